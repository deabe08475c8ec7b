/*
 * Wraps the registration progress layout and exposes a button, a progress bar and eight text views
 * found by id. inflate builds the tree from RegistrationFormLayouts.progress and passes it to
 * bind, which looks each id up in a fixed order and throws through nullViewResult at the first
 * miss. The constructor then fills a second set of fields that alias the same view objects, so a
 * change made through percentText, for example, shows on valueText as well.
 */
package com.alvivel.core.registration.presentation.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvivel.core.registration.presentation.RegistrationFormLayouts;
import com.alvivel.core.registration.presentation.ViewIds;

public final class RegistrationProgressBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView footerText;

    /** The same views under the names the progress screen reads them by. */
    @NonNull
    public final TextView percentText;

    @NonNull
    public final TextView stepIcon;

    @NonNull
    public final TextView stepTitle;

    @NonNull
    public final TextView stepHint;

    @NonNull
    public final TextView summaryLabel;

    @NonNull
    public final TextView summaryTitle;

    @NonNull
    public final TextView summaryDetail;

    @NonNull
    public final Button nextButton;

    private RegistrationProgressBinding(ConstraintLayout rootView,
                               @NonNull Button cancelButton, @NonNull ProgressBar progressBar,
                               @NonNull TextView titleText, @NonNull TextView messageText,
                               @NonNull TextView detailText, @NonNull TextView statusText,
                               @NonNull TextView valueText, @NonNull TextView hintText,
                               @NonNull TextView noteText, @NonNull TextView footerText) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.messageText = messageText;
        this.detailText = detailText;
        this.statusText = statusText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.noteText = noteText;
        this.footerText = footerText;
        // Each alias is a plain reference copy: percentText is valueText, stepIcon is noteText,
        // stepTitle is titleText, stepHint is hintText, summaryLabel is messageText, summaryTitle
        // is detailText, summaryDetail is footerText and nextButton is cancelButton, while
        // statusText and progressBar have no second name.
        this.percentText = valueText;
        this.stepIcon = noteText;
        this.stepTitle = titleText;
        this.stepHint = hintText;
        this.summaryLabel = messageText;
        this.summaryTitle = detailText;
        this.summaryDetail = footerText;
        // nextButton and cancelButton are one Button, so a click listener set through either name
        // replaces the listener set through the other.
        this.nextButton = cancelButton;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RegistrationProgressBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and attached by hand so the return value is the progress layout rather
        // than parent, which is the view bind needs to search and cast to ConstraintLayout.
        View root = inflater.inflate(RegistrationFormLayouts.progress, parent, false);
        // With attachToParent true, parent must be non-null for addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RegistrationProgressBinding bind(@NonNull View rootView) {
        int id;

        // Ten lookups run in this order, and the first id not found in the tree ends bind with an
        // exception naming that id, so later ids are not checked.
        id = ViewIds.cancelButton;
        Button cancelButton = rootView.findViewById(id);
        if (cancelButton == null) {
            return nullViewResult(rootView, id);
        }

        id = ViewIds.progressBar;
        ProgressBar progressBar = rootView.findViewById(id);
        if (progressBar == null) {
            return nullViewResult(rootView, id);
        }

        // titleText is found by ViewIds.titleText, a different id from the ViewIds.listTitleText
        // that the list binding uses for its own titleText.
        id = ViewIds.titleText;
        TextView titleText = rootView.findViewById(id);
        if (titleText == null) {
            return nullViewResult(rootView, id);
        }

        id = ViewIds.messageText;
        TextView messageText = rootView.findViewById(id);
        if (messageText == null) {
            return nullViewResult(rootView, id);
        }

        id = ViewIds.detailText;
        TextView detailText = rootView.findViewById(id);
        if (detailText == null) {
            return nullViewResult(rootView, id);
        }

        id = ViewIds.statusText;
        TextView statusText = rootView.findViewById(id);
        if (statusText == null) {
            return nullViewResult(rootView, id);
        }

        id = ViewIds.valueText;
        TextView valueText = rootView.findViewById(id);
        if (valueText == null) {
            return nullViewResult(rootView, id);
        }

        id = ViewIds.hintText;
        TextView hintText = rootView.findViewById(id);
        if (hintText == null) {
            return nullViewResult(rootView, id);
        }

        id = ViewIds.noteText;
        TextView noteText = rootView.findViewById(id);
        if (noteText == null) {
            return nullViewResult(rootView, id);
        }

        id = ViewIds.footerText;
        TextView footerText = rootView.findViewById(id);
        if (footerText == null) {
            return nullViewResult(rootView, id);
        }

        // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
        return new RegistrationProgressBinding((ConstraintLayout) rootView, cancelButton,
                progressBar, titleText, messageText, detailText, statusText,
                valueText, hintText, noteText, footerText);
    }

    @NonNull
    private static RegistrationProgressBinding nullViewResult(View rootView, int id) {
        // Resolves the id to its resource name for the message, and an id unknown to the resources
        // makes getResourceName throw Resources.NotFoundException instead.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

}
