/*
 * Gives typed access to the views of the annul_keyboard layout: two buttons, an amount text, a
 * LinearLayout container and an AlvivelKeyboardView under a ConstraintLayout root. inflate builds
 * the layout and passes its root to bind. bind finds each view by its AnnulmentIds constant in a
 * fixed order and builds the binding only when all five are found. Otherwise it throws a
 * NullPointerException that names the first missing ID.
 */
package com.alvivel.core.menu.annulment.presentation.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvivel.core.keyboard.presentation.AlvivelKeyboardView;
import com.alvivel.core.menu.annulment.presentation.AnnulmentIds;
import com.alvivel.core.menu.annulment.presentation.R;

public final class KeyboardLayoutBinding {
    private final ConstraintLayout rootView;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AlvivelKeyboardView keyboard;

    /**
     * The parameter order differs from the field order, with cancelButton last, so the call in
     * bind must pass the views in this order.
     */
    private KeyboardLayoutBinding(ConstraintLayout rootView, Button confirmButton,
                                  TextView amountText, LinearLayout container,
                                  AlvivelKeyboardView keyboard, Button cancelButton) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.amountText = amountText;
        this.container = container;
        this.keyboard = keyboard;
        this.cancelButton = cancelButton;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KeyboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; when attachToParent is true the root is added to parent afterwards,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.annul_keyboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeyboardLayoutBinding bind(@NonNull View rootView) {


        // id always holds the ID currently being looked up, so a failed lookup leaves it pointing
        // at that view. For example, if the confirm and amount views exist but the container does
        // not, id equals containerId and the message names the container.
        int id = AnnulmentIds.confirmButtonId;

        // Each failed lookup breaks out of this block to the shared error path below, and only a
        // run that finds every view reaches the return.
        missingId: {
            Button confirmButton = rootView.findViewById(id);
            if (confirmButton == null) {
                break missingId;
            }

            id = AnnulmentIds.amountTextId;

            TextView amountText = rootView.findViewById(id);
            if (amountText == null) {
                break missingId;
            }

            id = AnnulmentIds.containerId;

            LinearLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = AnnulmentIds.keyboardId;

            AlvivelKeyboardView keyboard = rootView.findViewById(id);
            if (keyboard == null) {
                break missingId;
            }

            id = AnnulmentIds.cancelButtonId;

            Button cancelButton = rootView.findViewById(id);
            if (cancelButton == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout.
            return new KeyboardLayoutBinding((ConstraintLayout) rootView, confirmButton, amountText,
                    container, keyboard, cancelButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(missingId));
    }
}
