/*
 * Copies the R.id values of the batches activity, fragment and row layouts into public static
 * fields. Every resource name has the batches_ prefix, which keeps these ids apart from those of
 * other screens.
 */
package com.alvivel.core.menu.batches.presentation;

/**
 * View ids of the batches activity, fragment and row layouts.
 */
public final class BatchesIds {
    /**
     * The ids up to actionButton, and icon after it, belong to the batch row layout.
     */
    public static final int actorText = R.id.batches_actor_text;
    public static final int amountText = R.id.batches_amount_text;
    public static final int titleText = R.id.batches_title_text;
    public static final int dateText = R.id.batches_date_text;
    public static final int detailsLayout = R.id.batches_details_layout;
    public static final int actorIcon = R.id.batches_actor_icon;
    public static final int numberText = R.id.batches_number_text;
    public static final int actionButton = R.id.batches_action_button;
    public static final int icon = R.id.batches_icon;
    /**
     * These three ids belong to the activity and its fragment: the container, the toolbar and the
     * list.
     */
    public static final int fragmentContainer = R.id.batches_fragment_container;
    public static final int toolbar = R.id.batches_toolbar;
    public static final int recyclerView = R.id.batches_recycler_view;
    /**
     * labelView and valueView are a label and value pair, used where the layout shows one field of
     * a batch.
     */
    public static final int labelView = R.id.batches_label_view;
    public static final int valueView = R.id.batches_value_view;
}
