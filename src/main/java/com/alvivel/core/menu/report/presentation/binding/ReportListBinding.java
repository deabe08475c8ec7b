/*
 * Wraps the layout from ReportLayoutIds.loadingLayoutId: a title, a subtitle and a RecyclerView.
 * bind looks each one up by id and throws with the first missing id's resource name. inflate
 * optionally attaches the new tree to a parent before binding it.
 */
package com.alvivel.core.menu.report.presentation.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alvivel.core.menu.report.presentation.ReportDestinations;
import com.alvivel.core.menu.report.presentation.ReportLayoutIds;

public final class ReportListBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final RecyclerView recyclerView;

    private ReportListBinding(@NonNull ConstraintLayout root, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Lookups run title, subtitle, then list; if only the RecyclerView is missing, both text views
     * are found first and id holds ReportDestinations.recyclerView at the break.
     */
    public static ReportListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ReportDestinations.listTitleText;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = ReportDestinations.listSubtitleText;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ReportDestinations.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast runs only after all three views are found, so a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new ReportListBinding((ConstraintLayout) rootView, titleText, subtitleText,
                    recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * This class has only the three-argument form; callers wanting a detached view pass null and
     * false.
     */
    public static ReportListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent true with a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(ReportLayoutIds.loadingLayoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
