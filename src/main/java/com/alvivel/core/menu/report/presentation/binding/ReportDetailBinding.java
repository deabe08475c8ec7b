/*
 * Holds typed references to the views of one inflated layout, so callers reach them as fields
 * instead of repeating lookups. bind searches a given root for each required view by its
 * ReportDestinations id. It either returns a filled instance or throws, naming the first id it
 * could not find. inflate builds the view tree from ReportLayoutIds.contentLayoutId and passes it
 * to bind. The fields never change after construction.
 */
package com.alvivel.core.menu.report.presentation.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvivel.core.menu.report.presentation.ReportDestinations;
import com.alvivel.core.menu.report.presentation.ReportLayoutIds;

public final class ReportDetailBinding {
    /**
     * Kept private and exposed only through getRoot; it is the very view passed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final TextView tertiaryText;

    @NonNull
    public final TextView quaternaryText;

    @NonNull
    public final LinearLayout detailsLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView footerText;

    /**
     * Private, so each instance comes from bind, which has already checked that every argument was
     * found.
     */
    private ReportDetailBinding(@NonNull ConstraintLayout root, @NonNull Button actionButton,
            @NonNull TextView primaryText, @NonNull TextView secondaryText,
            @NonNull TextView tertiaryText, @NonNull TextView quaternaryText,
            @NonNull LinearLayout detailsLayout, @NonNull ImageView iconImage,
            @NonNull TextView footerText) {
        this.root = root;
        this.actionButton = actionButton;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.quaternaryText = quaternaryText;
        this.detailsLayout = detailsLayout;
        this.iconImage = iconImage;
        this.footerText = footerText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Looks views up in a fixed order and stops at the first absent one; later views are not
     * searched. The cast to ConstraintLayout runs only after all lookups succeed, so a root of
     * another type passes the lookups and then fails with ClassCastException.
     */
    public static ReportDetailBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives every failed lookup one shared error path. The block can only be
        // left by return or by break, and at a break id holds the id of the lookup that just
        // failed.
        missingId: {
            id = ReportDestinations.actionButton;
            Button actionButton = rootView.findViewById(id);
            if (actionButton == null) {
                break missingId;
            }

            id = ReportDestinations.primaryText;
            TextView primaryText = rootView.findViewById(id);
            if (primaryText == null) {
                break missingId;
            }

            id = ReportDestinations.secondaryText;
            TextView secondaryText = rootView.findViewById(id);
            if (secondaryText == null) {
                break missingId;
            }

            id = ReportDestinations.tertiaryText;
            TextView tertiaryText = rootView.findViewById(id);
            if (tertiaryText == null) {
                break missingId;
            }

            id = ReportDestinations.quaternaryText;
            TextView quaternaryText = rootView.findViewById(id);
            if (quaternaryText == null) {
                break missingId;
            }

            id = ReportDestinations.detailsLayout;
            LinearLayout detailsLayout = rootView.findViewById(id);
            if (detailsLayout == null) {
                break missingId;
            }

            id = ReportDestinations.iconImage;
            ImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }

            id = ReportDestinations.footerText;
            TextView footerText = rootView.findViewById(id);
            if (footerText == null) {
                break missingId;
            }

            return new ReportDetailBinding((ConstraintLayout) rootView, actionButton, primaryText,
                    secondaryText, tertiaryText, quaternaryText, detailsLayout, iconImage,
                    footerText);
        }
        // Turns the numeric id back into its resource name, in the package:type/entry form that
        // Resources.getResourceName returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ReportDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes attachToRoot false even when attaching, so the call returns the layout's own root
        // rather than the parent; a non-null parent still supplies layout params for it.
        View root = inflater.inflate(ReportLayoutIds.contentLayoutId, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException. The view is added before bind runs, so a layout missing a view is
        // reported only after it is already in the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
