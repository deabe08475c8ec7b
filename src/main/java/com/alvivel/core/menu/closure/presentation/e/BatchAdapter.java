/*
 * Shows a list of Batch entries in a RecyclerView, with each row bound through a
 * DeviceDetailBinding. For each row, onBindViewHolder maps the transaction type code to a label
 * and sets the row icons. It then fills a purchase block and an annulment block, each with a
 * formatted amount and a count. Each block's views are hidden when that block's amount is null.
 * The list is fixed at construction and held by reference.
 */
package com.alvivel.core.menu.closure.presentation.e;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alvivel.core.transaction.domain.Batch;

import app.ui.binding.DeviceDetailBinding;
import app.ui.util.ReportDrawables;
import app.ui.util.ReportStrings;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BatchAdapter extends RecyclerView.Adapter<BatchAdapter.BatchViewHolder> {
    private final Context context;
    private List<Batch> batches;

    /**
     * A null argument makes the checks throw. The list is not copied, so later edits by the caller
     * show on the next count or bind.
     */
    public BatchAdapter(List<Batch> dataSet, Context context) {
        super();
        Intrinsics.checkNotNullParameter(dataSet, "dataSet");
        Intrinsics.checkNotNullParameter(context, "context");
        this.batches = dataSet;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return this.getBatches().size();
    }

    public final List<Batch> getBatches() {
        return batches;
    }

    @Override
    public void onBindViewHolder(BatchAdapter.BatchViewHolder viewHolder, int position) {

        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");

        // A switch on a String throws NullPointerException if getTransactionType returns null.
        // Codes "0", "1" and "2" pick their label. Any other code leaves labelText7 with whatever
        // text it already had.
        switch (getBatches().get(position).getTransactionType()) {
            case "0":
                viewHolder.getBinding().labelText7.setText(context.getString(ReportStrings.transactionType0Label));
                break;
            case "1":
                viewHolder.getBinding().labelText7.setText(context.getString(ReportStrings.transactionType1Label));
                break;
            case "2":
                viewHolder.getBinding().labelText7.setText(context.getString(ReportStrings.transactionType2Label));
                break;
            default:
                break;
        }

        // Icons are set on every bind: checkIcon and arrowIcon both get purchaseIcon, and
        // statusIcon and iconImage both get annulmentIcon.
        viewHolder.getBinding().checkIcon.setImageResource(ReportDrawables.purchaseIcon);
        viewHolder.getBinding().arrowIcon.setImageResource(ReportDrawables.purchaseIcon);
        viewHolder.getBinding().statusIcon.setImageResource(ReportDrawables.annulmentIcon);
        viewHolder.getBinding().iconImage.setImageResource(ReportDrawables.annulmentIcon);
        // The purchase block is filled only when there is a purchase amount. A missing count shows
        // as "0". For example, amount 12.5 with a null count sets labelText2 to "0" and formats
        // 12.5 into labelText1 with amountFormat.
        if (getBatches().get(position).getPurchaseAmount() != null) {
            String purchaseCount = getBatches().get(position).getPurchaseCount();
            if (purchaseCount == null) {
                purchaseCount = "0";
            }

            viewHolder.getBinding().labelText2.setText(purchaseCount);
            Object purchaseAmount = getBatches().get(position).getPurchaseAmount();
            if (purchaseAmount == null) {
                purchaseAmount = Float.valueOf(0.0F);
            }
            viewHolder.getBinding().labelText1.setText(this.context.getString(ReportStrings.amountFormat, purchaseAmount));
        } else {
            // This branch only sets views to GONE, and nothing in this method sets them back to
            // VISIBLE.
            viewHolder.getBinding().labelText2.setVisibility(View.GONE);
            viewHolder.getBinding().labelText1.setVisibility(View.GONE);
            viewHolder.getBinding().checkIcon.setVisibility(View.GONE);
            viewHolder.getBinding().arrowIcon.setVisibility(View.GONE);
            viewHolder.getBinding().labelText6.setVisibility(View.GONE);
            viewHolder.getBinding().labelText5.setVisibility(View.GONE);
        }

        // Mirrors the purchase block: the amount goes to titleText through amountFormat, and the
        // count, defaulting to "0", goes to subtitleText.
        if (getBatches().get(position).getAnnulmentAmount() != null) {
            Object annulmentAmount = getBatches().get(position).getAnnulmentAmount();
            if (annulmentAmount == null) {
                annulmentAmount = Float.valueOf(0.0F);
            }
            viewHolder.getBinding().titleText.setText(this.context.getString(ReportStrings.amountFormat, annulmentAmount));
            String annulmentCount = getBatches().get(position).getAnnulmentCount();
            if (annulmentCount == null) {
                annulmentCount = "0";
            }

            viewHolder.getBinding().subtitleText.setText(annulmentCount);
        } else {
            // Hides all six annulment-block views when there is no annulment amount, again without
            // any later reset to VISIBLE.
            viewHolder.getBinding().titleText.setVisibility(View.GONE);
            viewHolder.getBinding().subtitleText.setVisibility(View.GONE);
            viewHolder.getBinding().statusIcon.setVisibility(View.GONE);
            viewHolder.getBinding().iconImage.setVisibility(View.GONE);
            viewHolder.getBinding().labelText3.setVisibility(View.GONE);
            viewHolder.getBinding().labelText4.setVisibility(View.GONE);
        }

    }

    @Override
    public BatchAdapter.BatchViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // The parent gives the row its layout params, and false leaves attaching to the
        // RecyclerView.
        DeviceDetailBinding binding = DeviceDetailBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026ntext), viewGroup, false)");
        return new BatchAdapter.BatchViewHolder(binding);
    }

    /**
     * Holds the row binding so each bind reuses the views already found.
     */
    public static final class BatchViewHolder extends RecyclerView.ViewHolder {
        private final DeviceDetailBinding binding;

        public BatchViewHolder(DeviceDetailBinding view) {
            super(view.getRoot());
            this.binding = view;
        }

        public final DeviceDetailBinding getBinding() {
            return this.binding;
        }
    }
}
