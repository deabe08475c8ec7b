/*
 * Wraps the first registration step layout: three buttons, an image, three text views, an inner
 * side layout and the root, which also serves as contentLayout. inflate builds the tree from
 * RegistrationFormLayouts.stepOne and passes it to bind, which finds the views by id in a fixed
 * order and throws through nullViewResult at the first miss. The constructor then stores a second
 * name for six of those views, so both names reach the same objects.
 */
package com.alvivel.core.registration.presentation.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvivel.core.registration.presentation.RegistrationFormLayouts;
import com.alvivel.core.registration.presentation.ViewIds;

public final class RegistrationStepOneBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final ConstraintLayout sideLayout;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView footer;

    /** The same views under the names the place screen reads them by. */
    @NonNull
    public final TextView placeInfoText;

    @NonNull
    public final TextView scanTitle;

    @NonNull
    public final TextView scanHint;

    @NonNull
    public final Button scanButton;

    @NonNull
    public final Button selectPlaceButton;

    @NonNull
    public final Button backButton;

    private RegistrationStepOneBinding(ConstraintLayout rootView,
                               @NonNull Button primaryButton, @NonNull ConstraintLayout contentLayout,
                               @NonNull ImageView image, @NonNull TextView title, @NonNull Button secondaryButton,
                               @NonNull ConstraintLayout sideLayout, @NonNull TextView subtitle,
                               @NonNull Button actionButton, @NonNull TextView footer) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.contentLayout = contentLayout;
        this.image = image;
        this.title = title;
        this.secondaryButton = secondaryButton;
        this.sideLayout = sideLayout;
        this.subtitle = subtitle;
        this.actionButton = actionButton;
        this.footer = footer;
        // Aliases copy references: placeInfoText is title, scanTitle is subtitle, scanHint is
        // footer, scanButton is actionButton, selectPlaceButton is primaryButton and backButton is
        // secondaryButton, so setting text or a click listener through one name changes what the
        // other shows or does.
        this.placeInfoText = title;
        this.scanTitle = subtitle;
        this.scanHint = footer;
        this.scanButton = actionButton;
        this.selectPlaceButton = primaryButton;
        this.backButton = secondaryButton;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RegistrationStepOneBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // A detached inflate plus a manual addView keeps the return value the step layout itself
        // rather than parent, and with attachToParent true, parent must be non-null.
        View root = inflater.inflate(RegistrationFormLayouts.stepOne, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RegistrationStepOneBinding bind(@NonNull View rootView) {
        int id;

        // Lookups run in this order, and the first id not found ends bind with an exception naming
        // only that id.
        id = ViewIds.primaryButton;
        Button primaryButton = rootView.findViewById(id);
        if (primaryButton == null) {
            return nullViewResult(rootView, id);
        }

        // contentLayout is not looked up by id but is the root itself, so getRoot() and
        // contentLayout return the same object, and a root that is not a ConstraintLayout throws
        // ClassCastException here before the image lookup runs.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;

        id = ViewIds.image;
        ImageView image = rootView.findViewById(id);
        if (image == null) {
            return nullViewResult(rootView, id);
        }

        id = ViewIds.title;
        TextView title = rootView.findViewById(id);
        if (title == null) {
            return nullViewResult(rootView, id);
        }

        id = ViewIds.secondaryButton;
        Button secondaryButton = rootView.findViewById(id);
        if (secondaryButton == null) {
            return nullViewResult(rootView, id);
        }

        id = ViewIds.sideLayout;
        ConstraintLayout sideLayout = rootView.findViewById(id);
        if (sideLayout == null) {
            return nullViewResult(rootView, id);
        }

        id = ViewIds.subtitle;
        TextView subtitle = rootView.findViewById(id);
        if (subtitle == null) {
            return nullViewResult(rootView, id);
        }

        id = ViewIds.actionButton;
        Button actionButton = rootView.findViewById(id);
        if (actionButton == null) {
            return nullViewResult(rootView, id);
        }

        id = ViewIds.footer;
        TextView footer = rootView.findViewById(id);
        if (footer == null) {
            return nullViewResult(rootView, id);
        }

        // The cast is repeated here and always matches contentLayout, because both come from the
        // same rootView.
        return new RegistrationStepOneBinding((ConstraintLayout) rootView, primaryButton,
                contentLayout, image, title, secondaryButton,
                sideLayout, subtitle, actionButton, footer);
    }

    @NonNull
    private static RegistrationStepOneBinding nullViewResult(View rootView, int id) {
        // Builds the message from the resource name of the id, and getResourceName throws
        // Resources.NotFoundException itself if the id is unknown.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

}
