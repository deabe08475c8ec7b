/*
 * Binds the batches list layout: a RecyclerView plus label and value TextViews under a
 * ConstraintLayout root. inflate loads the layout and passes it to bind. bind finds each view by
 * id, throws naming the first missing id, and otherwise wraps all of them.
 */
package com.alvivel.core.menu.batches.presentation.n;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alvivel.core.menu.batches.presentation.BatchesIds;
import com.alvivel.core.menu.batches.presentation.BatchesLayouts;

public final class BatchesRecyclerBinding {
    private final ConstraintLayout rootView;

    public final RecyclerView recyclerView;

    public final TextView labelView;

    public final TextView valueView;


    private BatchesRecyclerBinding(
        ConstraintLayout rootView,
        RecyclerView recyclerView,
        TextView labelView,
        TextView valueView) {
            this.rootView = rootView;
            this.recyclerView = recyclerView;
            this.labelView = labelView;
            this.valueView = valueView;
    }

    /**
     * Order is recyclerView, labelView, valueView, and a failure stops the checks there.
     */
    public static BatchesRecyclerBinding bind(View view) {
        int id = BatchesIds.recyclerView;
        RecyclerView recyclerView = view.findViewById(id);
        if (recyclerView == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));

        id = BatchesIds.labelView;
        TextView labelView = view.findViewById(id);
        if (labelView == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));

        id = BatchesIds.valueView;
        TextView valueView = view.findViewById(id);
        // Success returns inside this test, so reaching the throw below means valueView was not
        // found.
        if (valueView != null) return new BatchesRecyclerBinding((ConstraintLayout) view, recyclerView,labelView, valueView);

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /** Infla el xml y crea la instancia partiendo de su layout */
    public static BatchesRecyclerBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent only supplies layout params here. It is attached only through addView when
        // requested, which needs a non-null parent.
        View view = inflater.inflate(BatchesLayouts.fragmentLayout, parent,false);
        if (attachToParent == true) parent.addView(view);
        return bind(view);
    }

    /**
     * The root view to hand to a fragment or activity.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
