/*
 * Wraps an inflated registration list layout and holds typed references to its seven child views,
 * each found once by id. inflate builds the view tree from RegistrationFormLayouts.list and hands
 * it to bind, which resolves every id in a fixed order and throws through nullViewResult at the
 * first one that is absent. The root must itself be a ConstraintLayout, since bind casts it, and
 * placeList and recyclerView refer to one RecyclerView object.
 */
package com.alvivel.core.registration.presentation.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alvivel.core.registration.presentation.RegistrationFormLayouts;
import com.alvivel.core.registration.presentation.ViewIds;

public final class RegistrationListBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView countText;

    /** The recyclerView again, under the name the place list reads it by. */
    @NonNull
    public final RecyclerView placeList;

    private RegistrationListBinding(ConstraintLayout rootView,
                               @NonNull ImageView icon, @NonNull RecyclerView recyclerView,
                               @NonNull ConstraintLayout headerLayout, @NonNull TextView titleText,
                               @NonNull TextView subtitleText, @NonNull TextView emptyText,
                               @NonNull TextView countText) {
        this.rootView = rootView;
        this.icon = icon;
        this.recyclerView = recyclerView;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.emptyText = emptyText;
        this.countText = countText;
        this.placeList = recyclerView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RegistrationListBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so inflate returns the new layout rather than parent,
        // while parent still supplies the layout params of the root.
        View root = inflater.inflate(RegistrationFormLayouts.list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RegistrationListBinding bind(@NonNull View rootView) {
        int id;

        // Lookups run in this order, so if both icon and countText are absent, only icon is named
        // in the exception because the first miss throws.
        id = ViewIds.icon;
        ImageView icon = rootView.findViewById(id);
        if (icon == null) {
            return nullViewResult(rootView, id);
        }

        id = ViewIds.recyclerView;
        RecyclerView recyclerView = rootView.findViewById(id);
        if (recyclerView == null) {
            return nullViewResult(rootView, id);
        }

        id = ViewIds.headerLayout;
        ConstraintLayout headerLayout = rootView.findViewById(id);
        if (headerLayout == null) {
            return nullViewResult(rootView, id);
        }

        id = ViewIds.listTitleText;
        TextView titleText = rootView.findViewById(id);
        if (titleText == null) {
            return nullViewResult(rootView, id);
        }

        id = ViewIds.subtitleText;
        TextView subtitleText = rootView.findViewById(id);
        if (subtitleText == null) {
            return nullViewResult(rootView, id);
        }

        id = ViewIds.emptyText;
        TextView emptyText = rootView.findViewById(id);
        if (emptyText == null) {
            return nullViewResult(rootView, id);
        }

        id = ViewIds.countText;
        TextView countText = rootView.findViewById(id);
        if (countText == null) {
            return nullViewResult(rootView, id);
        }

        // The cast throws ClassCastException when the root is not a ConstraintLayout, even after
        // every child lookup has succeeded.
        return new RegistrationListBinding((ConstraintLayout) rootView, icon, recyclerView,
                headerLayout, titleText, subtitleText, emptyText, countText);
    }

    /**
     * Never returns normally, and the binding return type lets each check in bind read as a return
     * of this call.
     */
    @NonNull
    private static RegistrationListBinding nullViewResult(View rootView, int id) {
        // getResourceName turns the numeric id into its package:type/entry name for the message,
        // and throws Resources.NotFoundException itself if the id is unknown to these resources.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

}
