/*
 * Wraps a layout whose root is a ConstraintLayout holding one FragmentContainerView, and gives
 * typed access to both. Both inflate overloads build the annul_fragment_container layout and pass
 * its root to bind. bind finds the container by AnnulmentIds.fragmentContainerId and throws at
 * once if it is absent. Callers then show getRoot and use fragmentContainer to host child
 * fragments.
 */
package com.alvivel.core.menu.annulment.presentation.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.alvivel.core.menu.annulment.presentation.AnnulmentIds;
import com.alvivel.core.menu.annulment.presentation.R;

public final class FragmentContainerBinding {
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    private FragmentContainerBinding(ConstraintLayout rootView,
                                     FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root takes no layout params from a parent and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Always inflates detached, so a given parent only supplies layout params and attaching
        // happens below. attachToParent true with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.annul_fragment_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContainerBinding bind(@NonNull View rootView) {


        int id = AnnulmentIds.fragmentContainerId;

        FragmentContainerView fragmentContainer = rootView.findViewById(id);
        if (fragmentContainer == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: "
                    .concat(missingId));
        }
        // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
        return new FragmentContainerBinding((ConstraintLayout) rootView, fragmentContainer);
    }
}
