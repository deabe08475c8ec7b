/*
 * Binds the batches activity layout, which holds an icon, a fragment container and a toolbar under
 * a ConstraintLayout root. inflate and inflateAndAttach load the layout, and bind checks that each
 * of the three views exists before building an instance. A missing view ends in a
 * NullPointerException that names its resource id.
 */
package com.alvivel.core.menu.batches.presentation.n;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.alvivel.core.menu.batches.presentation.BatchesIds;
import com.alvivel.core.menu.batches.presentation.BatchesLayouts;

public final class BatchesActivityBinding {
    private final ConstraintLayout rootView;

    public final ImageView icon;

    public final FragmentContainerView fragmentContainer;

    public final Toolbar toolbar;

    private BatchesActivityBinding(
            ConstraintLayout rootView,
            ImageView icon,
            FragmentContainerView fragmentContainer,
            Toolbar toolbar) {
        this.rootView = rootView;
        this.icon = icon;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    /**
     * Checks icon, then fragmentContainer, then toolbar, and stops at the first one that is
     * missing.
     */
    public static BatchesActivityBinding bind(View view) {
        int id;
        id = BatchesIds.icon;
        ImageView icon = ((ImageView) view.findViewById(id));
        if (icon == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));

        id = BatchesIds.fragmentContainer;
        FragmentContainerView fragmentContainer=((FragmentContainerView) view.findViewById(id));
        if (fragmentContainer == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));

        id = BatchesIds.toolbar;
        Toolbar toolbar = (Toolbar) view.findViewById(id);
        // For the toolbar the test is reversed: success returns here, and a null toolbar falls
        // through to the throw below with the toolbar id's name.
        if (toolbar != null) return new BatchesActivityBinding((ConstraintLayout) view, icon, fragmentContainer,toolbar);

        String msg = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    /**
     * With no parent and no attach, the root has no parent layout params, which suits passing it
     * to setContentView.
     */
    public static BatchesActivityBinding inflate(LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    /** Infla el xml y crea la instancia partiendo de su layout */
    public static BatchesActivityBinding inflateAndAttach(
        LayoutInflater inflater, ViewGroup parent,boolean attachToParent) {

        //Infla el layout de la clase --v
        View view = inflater.inflate(BatchesLayouts.activityLayout, parent,false);
        // Adding by hand lets inflation always run with attachToRoot false. A true flag needs a
        // non-null parent.
        if (attachToParent == true) parent.addView(view);
        return bind(view);
    }

    /**
     * Cast to ConstraintLayout in bind, so this is the layout's top view.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
