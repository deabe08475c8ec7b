/*
 * Wraps the registration spinner layout with typed references to a logo, a submit button, an inner
 * form layout, two Spinners and four labels. inflate builds the tree from
 * RegistrationFormLayouts.spinner and hands it to bind, which finds each view by id in a fixed
 * order and throws through nullViewResult at the first one missing. Unlike the progress and
 * step-one bindings, each field here comes from its own lookup and no aliases are kept.
 */
package com.alvivel.core.registration.presentation.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvivel.core.registration.presentation.RegistrationFormLayouts;
import com.alvivel.core.registration.presentation.ViewIds;

public final class RegistrationSpinnerBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final ConstraintLayout formLayout;

    @NonNull
    public final Spinner firstSpinner;

    @NonNull
    public final Spinner secondSpinner;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    /**
     * Plain field assignment with no checks of its own, so every non-null guarantee comes from
     * bind.
     */
    private RegistrationSpinnerBinding(ConstraintLayout rootView,
                               @NonNull ImageView logo, @NonNull Button submitButton,
                               @NonNull ConstraintLayout formLayout, @NonNull Spinner firstSpinner,
                               @NonNull Spinner secondSpinner, @NonNull TextView labelOne,
                               @NonNull TextView labelTwo, @NonNull TextView labelThree,
                               @NonNull TextView labelFour) {
        this.rootView = rootView;
        this.logo = logo;
        this.submitButton = submitButton;
        this.formLayout = formLayout;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RegistrationSpinnerBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the spinner layout rather than
        // parent, while parent still supplies its layout params.
        View root = inflater.inflate(RegistrationFormLayouts.spinner, parent, false);
        // attachToParent true requires a non-null parent for addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RegistrationSpinnerBinding bind(@NonNull View rootView) {
        int id;

        // Field names and ids differ here: logo is found by ViewIds.icon, submitButton by
        // secondaryButton, formLayout by sideLayout and labelOne by footer, so renaming an id in
        // the layout means editing these lookups, not the fields.
        id = ViewIds.icon;
        ImageView logo = rootView.findViewById(id);
        if (logo == null) {
            return nullViewResult(rootView, id);
        }

        id = ViewIds.secondaryButton;
        Button submitButton = rootView.findViewById(id);
        if (submitButton == null) {
            return nullViewResult(rootView, id);
        }

        id = ViewIds.sideLayout;
        ConstraintLayout formLayout = rootView.findViewById(id);
        if (formLayout == null) {
            return nullViewResult(rootView, id);
        }

        id = ViewIds.firstSpinner;
        Spinner firstSpinner = rootView.findViewById(id);
        if (firstSpinner == null) {
            return nullViewResult(rootView, id);
        }

        id = ViewIds.secondSpinner;
        Spinner secondSpinner = rootView.findViewById(id);
        if (secondSpinner == null) {
            return nullViewResult(rootView, id);
        }

        // labelOne through labelFour take footer, subtitleText, emptyText and hintText in that
        // order, and swapping two of these blocks swaps which label field holds which text view.
        id = ViewIds.footer;
        TextView labelOne = rootView.findViewById(id);
        if (labelOne == null) {
            return nullViewResult(rootView, id);
        }

        id = ViewIds.subtitleText;
        TextView labelTwo = rootView.findViewById(id);
        if (labelTwo == null) {
            return nullViewResult(rootView, id);
        }

        id = ViewIds.emptyText;
        TextView labelThree = rootView.findViewById(id);
        if (labelThree == null) {
            return nullViewResult(rootView, id);
        }

        id = ViewIds.hintText;
        TextView labelFour = rootView.findViewById(id);
        if (labelFour == null) {
            return nullViewResult(rootView, id);
        }

        // Reached only when all nine lookups succeeded, and the cast still throws
        // ClassCastException if the root is not a ConstraintLayout.
        return new RegistrationSpinnerBinding((ConstraintLayout) rootView, logo, submitButton,
                formLayout, firstSpinner, secondSpinner, labelOne,
                labelTwo, labelThree, labelFour);
    }

    @NonNull
    private static RegistrationSpinnerBinding nullViewResult(View rootView, int id) {
        // getResourceName supplies the readable id for the message and throws
        // Resources.NotFoundException itself for an id it does not know.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

}
