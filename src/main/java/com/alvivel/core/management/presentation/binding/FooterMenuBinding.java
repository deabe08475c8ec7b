/*
 * Wraps the footer menu layout in an object that exposes its views as typed fields. inflate builds
 * the layout and passes it to bind. bind looks up each required view by ID in a fixed order, stops
 * at the first one absent, and throws with that view's resource name. The root view fills both the
 * root slot and the content layout slot. Two more fields are second names for the message text and
 * the confirm button, so each pair refers to one view.
 */
package com.alvivel.core.management.presentation.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.alvivel.core.management.presentation.Ids;
import com.alvivel.core.management.presentation.ManagementLayoutIds;

public final class FooterMenuBinding {

    /**
     * The inflated root, cast to ConstraintLayout in bind; contentLayout holds this same object
     * rather than a separate child.
     */
    private final ConstraintLayout rootView;

    public final ImageView logoImage;
    public final Button confirmButton;
    public final ConstraintLayout contentLayout;
    public final Guideline topGuideline;
    public final Guideline bottomGuideline;
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    public final TextView messageText;
    /**
     * StartReportFragment's names for the message text and the confirm button.
     */
    public final TextView titleText;
    public final Button startReportButton;

    /**
     * Receives views already found by bind. The last two assignments reuse messageText and
     * confirmButton, so titleText and startReportButton are never separate views, and text or
     * listeners set through either name land on the same widget.
     */
    private FooterMenuBinding(
            ConstraintLayout rootView,
            ImageView logoImage,
            Button confirmButton,
            ConstraintLayout contentLayout,
            Guideline topGuideline,
            Guideline bottomGuideline,
            Guideline startGuideline,
            Guideline endGuideline,
            TextView messageText) {
        this.rootView = rootView;
        this.logoImage = logoImage;
        this.confirmButton = confirmButton;
        this.contentLayout = contentLayout;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.messageText = messageText;
        this.titleText = messageText;
        this.startReportButton = confirmButton;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false so the parent only supplies layout parameters, then calls
     * addView when asked; parent must be non-null if attachToParent is true.
     */
    public static FooterMenuBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(ManagementLayoutIds.footerMenu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup first stores its ID in id, so when a check fails id still names the view that
     * was not found and control drops to the throw. For example, if the logo and confirm button
     * exist but the top guideline does not, the chain stops there and the message carries the
     * resource name of Ids.topGuideline.
     */
    public static FooterMenuBinding bind(View rootView) {
        int id = Ids.footerLogoImage;
        ImageView logoImage = rootView.findViewById(id);
        if (logoImage != null) {
            id = Ids.confirmButton;
            Button confirmButton = rootView.findViewById(id);
            if (confirmButton != null) {
                // The root must itself be a ConstraintLayout; this cast runs only after the first
                // two lookups succeed, so an earlier missing view is reported as missing and not
                // as a ClassCastException.
                ConstraintLayout root = (ConstraintLayout) rootView;
                id = Ids.topGuideline;
                Guideline topGuideline = rootView.findViewById(id);
                if (topGuideline != null) {
                    id = Ids.bottomGuideline;
                    Guideline bottomGuideline = rootView.findViewById(id);
                    if (bottomGuideline != null) {
                        id = Ids.startGuideline;
                        Guideline startGuideline = rootView.findViewById(id);
                        if (startGuideline != null) {
                            id = Ids.endGuideline;
                            Guideline endGuideline = rootView.findViewById(id);
                            if (endGuideline != null) {
                                id = Ids.messageText;
                                TextView messageText = rootView.findViewById(id);
                                if (messageText != null) {
                                    return new FooterMenuBinding(
                                            root,
                                            logoImage,
                                            confirmButton,
                                            root,
                                            topGuideline,
                                            bottomGuideline,
                                            startGuideline,
                                            endGuideline,
                                            messageText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing ID into its package:type/entry form for the message.
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missing);
    }
}
