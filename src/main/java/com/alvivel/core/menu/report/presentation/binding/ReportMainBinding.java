/*
 * Wraps the layout from ReportLayoutIds.listItemLayoutId, holding fifteen views plus the root.
 * bind looks each one up by id in declaration order and throws, naming the first id it cannot
 * find. Several fields are filled from ids whose names differ from the field names, and
 * ReportDetailBinding reads the same ids, so renaming one of those ids affects both classes.
 * inflate builds the tree, optionally adds it to a parent, and returns the result of bind.
 */
package com.alvivel.core.menu.report.presentation.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.alvivel.core.menu.report.presentation.ReportDestinations;
import com.alvivel.core.menu.report.presentation.ReportLayoutIds;

public final class ReportMainBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; reachable only through getRoot.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * A Guideline draws nothing; it is a ConstraintLayout helper whose position can be changed at
     * runtime with setGuidelinePercent or setGuidelineBegin.
     */
    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Filled from ReportDestinations.primaryText, which ReportDetailBinding also reads into its
     * primaryText field.
     */
    @NonNull
    public final TextView subtitleText;

    /**
     * Filled from ReportDestinations.secondaryText.
     */
    @NonNull
    public final TextView amountText;

    /**
     * Filled from ReportDestinations.tertiaryText.
     */
    @NonNull
    public final TextView dateText;

    /**
     * Filled from ReportDestinations.quaternaryText.
     */
    @NonNull
    public final TextView statusText;

    @NonNull
    public final ImageView iconImage;

    /**
     * Filled from ReportDestinations.footerText, which ReportDetailBinding reads into footerText.
     */
    @NonNull
    public final TextView hintText;

    private ReportMainBinding(@NonNull ConstraintLayout root, @NonNull Button confirmButton,
            @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout headerLayout,
            @NonNull ConstraintLayout footerLayout, @NonNull Guideline startGuideline,
            @NonNull Guideline endGuideline, @NonNull ImageView logoImage, @NonNull TextView titleText,
            @NonNull Toolbar toolbar, @NonNull TextView subtitleText, @NonNull TextView amountText,
            @NonNull TextView dateText, @NonNull TextView statusText, @NonNull ImageView iconImage,
            @NonNull TextView hintText) {
        this.root = root;
        this.confirmButton = confirmButton;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.iconImage = iconImage;
        this.hintText = hintText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Fifteen lookups in fixed order. If the toolbar is absent, the seven views before it are
     * found, id equals ReportDestinations.toolbar at the break, and the later views are never
     * searched.
     */
    public static ReportMainBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ReportDestinations.confirmButton;
            Button confirmButton = rootView.findViewById(id);
            if (confirmButton == null) {
                break missingId;
            }

            id = ReportDestinations.contentLayout;
            // findViewById searches rootView and all of its descendants, so views inside the
            // nested layouts are found at any depth.
            ConstraintLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ReportDestinations.headerLayout;
            ConstraintLayout headerLayout = rootView.findViewById(id);
            if (headerLayout == null) {
                break missingId;
            }

            id = ReportDestinations.footerLayout;
            ConstraintLayout footerLayout = rootView.findViewById(id);
            if (footerLayout == null) {
                break missingId;
            }

            id = ReportDestinations.startGuideline;
            Guideline startGuideline = rootView.findViewById(id);
            if (startGuideline == null) {
                break missingId;
            }

            id = ReportDestinations.endGuideline;
            Guideline endGuideline = rootView.findViewById(id);
            if (endGuideline == null) {
                break missingId;
            }

            id = ReportDestinations.logoImage;
            ImageView logoImage = rootView.findViewById(id);
            if (logoImage == null) {
                break missingId;
            }

            id = ReportDestinations.titleText;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = ReportDestinations.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = ReportDestinations.primaryText;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ReportDestinations.secondaryText;
            TextView amountText = rootView.findViewById(id);
            if (amountText == null) {
                break missingId;
            }

            id = ReportDestinations.tertiaryText;
            TextView dateText = rootView.findViewById(id);
            if (dateText == null) {
                break missingId;
            }

            id = ReportDestinations.quaternaryText;
            TextView statusText = rootView.findViewById(id);
            if (statusText == null) {
                break missingId;
            }

            id = ReportDestinations.iconImage;
            ImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }

            id = ReportDestinations.footerText;
            TextView hintText = rootView.findViewById(id);
            if (hintText == null) {
                break missingId;
            }

            // The cast runs only after every lookup succeeds, so a root of another type throws
            // ClassCastException rather than the missing-view exception.
            return new ReportMainBinding((ConstraintLayout) rootView, confirmButton, contentLayout,
                    headerLayout, footerLayout, startGuideline, endGuideline, logoImage, titleText,
                    toolbar, subtitleText, amountText, dateText, statusText, iconImage, hintText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent and does not attach; the root gets no layout params from a parent.
     */
    public static ReportMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ReportMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false and the view is added by hand, so the binding's root is the
        // inflated layout. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(ReportLayoutIds.listItemLayoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
