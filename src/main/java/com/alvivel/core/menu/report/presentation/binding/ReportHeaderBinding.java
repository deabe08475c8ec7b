/*
 * Wraps the layout from ReportLayoutIds.emptyLayoutId, exposing an image, a fragment container and
 * a toolbar as fields. bind finds each view by id, in order, and throws, naming the first missing
 * id. inflate builds the tree, optionally adds it to a parent, and then binds it. The one-argument
 * inflate delegates to the three-argument form.
 */
package com.alvivel.core.menu.report.presentation.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.alvivel.core.menu.report.presentation.ReportDestinations;
import com.alvivel.core.menu.report.presentation.ReportLayoutIds;

public final class ReportHeaderBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Filled from the view whose id is ReportDestinations.logoImage, the same id ReportMainBinding
     * reads into logoImage.
     */
    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final Toolbar toolbar;

    private ReportHeaderBinding(@NonNull ConstraintLayout root, @NonNull ImageView iconImage,
            @NonNull FragmentContainerView fragmentContainer, @NonNull Toolbar toolbar) {
        this.root = root;
        this.iconImage = iconImage;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Three lookups in order; if the toolbar is absent, id equals ReportDestinations.toolbar at
     * the break and the message names it.
     */
    public static ReportHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ReportDestinations.logoImage;
            ImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }

            id = ReportDestinations.fragmentContainer;
            FragmentContainerView fragmentContainer = rootView.findViewById(id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = ReportDestinations.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            return new ReportHeaderBinding((ConstraintLayout) rootView, iconImage, fragmentContainer,
                    toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates without a parent, so the root gets no layout params from one and is not attached;
     * the caller must add it to a container itself.
     */
    public static ReportHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ReportHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false and added by hand, so the returned binding's root is
        // the layout root, not the parent.
        View root = inflater.inflate(ReportLayoutIds.emptyLayoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
