/*
 * Binds the batch summary row layout, whose root must be a ConstraintLayout. inflate loads the
 * layout and hands it to bind. bind finds eight child views by id, throwing if any is absent, and
 * wraps them with the root in an instance. The public final view fields let callers such as
 * BatchSummaryAdapter set content directly.
 */
package com.alvivel.core.menu.batches.presentation.n;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvivel.core.menu.batches.presentation.BatchesIds;
import com.alvivel.core.menu.batches.presentation.BatchesLayouts;

public final class BatchSummaryItemBinding {
    private final ConstraintLayout rootView;

    public final TextView actorText;

    public final TextView amountText;

    public final TextView titleText;

    public final TextView dateText;

    public final LinearLayout detailsLayout;

    public final ImageView actorIcon;

    public final TextView numberText;

    public final Button actionButton;


    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private BatchSummaryItemBinding(
            ConstraintLayout rootView,
            TextView actorText,
            TextView amountText,
            TextView titleText,
            TextView dateText,
            LinearLayout detailsLayout,
            ImageView actorIcon,
            TextView numberText,
            Button actionButton
    ) {
            this.rootView = rootView;
            this.actorText = actorText;
            this.amountText = amountText;
            this.titleText = titleText;
            this.dateText = dateText;
            this.detailsLayout = detailsLayout;
            this.actorIcon = actorIcon;
            this.numberText = numberText;
            this.actionButton = actionButton;

    }

    /**
     * Looks views up in a fixed order and reuses id for each lookup. The first lookup that returns
     * null throws a NullPointerException whose message carries that id's resource name. For
     * example, if actorText, amountText and titleText are found but dateText is not, the message
     * names the dateText id and later views are never checked.
     */
    public static BatchSummaryItemBinding bind(View view) {
        int id = BatchesIds.actorText;
        TextView actorText = view.findViewById(id);
        if (actorText == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));

        id = BatchesIds.amountText;
        TextView amountText = view.findViewById(id);
        if (amountText == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));

        id = BatchesIds.titleText;
        TextView titleText = view.findViewById(id);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));

        id = BatchesIds.dateText;
        TextView dateText = view.findViewById(id);
        if (dateText == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));

        id = BatchesIds.detailsLayout;
        LinearLayout detailsLayout = view.findViewById(id);
        if (detailsLayout == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));

        id = BatchesIds.actorIcon;
        ImageView actorIcon = view.findViewById(id);
        if (actorIcon == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));


        id = BatchesIds.numberText;
        TextView numberText = view.findViewById(id);
        if (numberText == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));


        id = BatchesIds.actionButton;
        Button actionButton = view.findViewById(id);
        if (actionButton == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));

        // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
        return new BatchSummaryItemBinding((ConstraintLayout) view,actorText, amountText, titleText,dateText,detailsLayout,actorIcon,numberText,actionButton);
    }

    /** Infla el xml y crea la instancia partiendo de su layout */
    public static BatchSummaryItemBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater is always told not to attach, and parent only supplies layout params. When
        // attachToParent is true, parent must be non-null, because the view is then added with
        // addView.
        View view = inflater.inflate(BatchesLayouts.itemLayout, parent,false);
        if (attachToParent == true) parent.addView(view);
        return bind(view);
    }

    /**
     * The row holder passes this root to RecyclerView.ViewHolder as the item view.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
