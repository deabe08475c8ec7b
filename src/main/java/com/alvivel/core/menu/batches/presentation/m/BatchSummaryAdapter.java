/*
 * Shows a list of BatchSummary items in a RecyclerView, one row per item. onCreateViewHolder
 * inflates a BatchSummaryItemBinding row and keeps it in a BatchSummaryViewHolder.
 * onBindViewHolder then fills that row's amount, date, batch number and actor label from the list
 * entry at the row's position. The list is held by reference and can be swapped with setBatches,
 * and getItemCount always reads whichever list is current.
 */
package com.alvivel.core.menu.batches.presentation.m;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alvivel.core.menu.batches.presentation.n.BatchSummaryItemBinding;
import com.alvivel.core.transaction.domain.BatchSummary;

import app.ui.util.ReportStrings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BatchSummaryAdapter
        extends RecyclerView.Adapter<BatchSummaryAdapter.BatchSummaryViewHolder> {

    private final Function1<String, Unit> onItemClick;
    private final Context context;
    private List<BatchSummary> batches;

    /**
     * A null argument makes the Intrinsics checks throw before any field is set. The list is
     * stored by reference, so later edits by the caller reach getItemCount and the next bind.
     */
    public BatchSummaryAdapter(List<BatchSummary> dataSet,
            Context context,
            Function1<? super String, Unit> callback) {
        super();
        Intrinsics.checkNotNullParameter(dataSet, "dataSet");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callback, "callback");
        batches = dataSet;
        this.context = context;
        onItemClick = (Function1<String, Unit>) callback;
    }

    @Override
    public int getItemCount() {
        // The count comes from the current list, so an empty list gives zero rows.
        return getBatches().size();
    }

    public final List<BatchSummary> getBatches() {
        return batches;
    }

    @Override
    public void onBindViewHolder(BatchSummaryViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        viewHolder.getBinding()
                .amountText
                .setText(context.getString(ReportStrings.amountFormat, getBatches().get(position)
                        .getAmount()));
        // The date is shown exactly as the item's getDate returns it, with no formatting resource.
        viewHolder.getBinding().dateText.setText(getBatches().get(position).getDate());
        viewHolder.getBinding().numberText.setText(context.getString(ReportStrings.batchNumberFormat,
                getBatches().get(position).getNumber()));
        // areEqual also accepts a null actor. Only the exact string "POS" selects posActorLabel;
        // any other value, including null or "pos", selects otherActorLabel.
        viewHolder.getBinding().actorText.setText(Intrinsics.areEqual(getBatches().get(position)
                .getActor(), "POS")
                ? context.getString(ReportStrings.posActorLabel)
                : context.getString(ReportStrings.otherActorLabel));
    }

    @Override
    public BatchSummaryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // The parent is passed so the row gets its layout params. Passing false leaves attaching
        // to the RecyclerView, which adds the row itself.
        BatchSummaryItemBinding binding = BatchSummaryItemBinding.inflate(LayoutInflater.from(
                context), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding,
                "inflate(\n               \u2026      false\n            )");
        return new BatchSummaryViewHolder(binding);
    }

    /**
     * This only replaces the reference. No notify call is made here, so rows already on screen
     * stay as they are until the adapter is refreshed.
     */
    public final void setBatches(List<BatchSummary> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        batches = list;
    }

    /**
     * Holds the binding so each bind sets text on views that were already looked up.
     */
    public static final class BatchSummaryViewHolder extends RecyclerView.ViewHolder {
        private final BatchSummaryItemBinding binding;

        public BatchSummaryViewHolder(BatchSummaryItemBinding view) {
            super(view.getRoot());
            binding = view;
        }

        public final BatchSummaryItemBinding getBinding() {
            return binding;
        }
    }
}
