/*
 * Binds each Transaction in the list to a ReportDetailBinding row. Each row gets a status icon,
 * label and background chosen from the transaction type and response code, plus an account label,
 * amount, date, an optional reference footer and, for some approved purchases, a ticket button.
 * The owning fragment builds it with the list, a Context for strings and colors, and a callback.
 * Tapping the button passes that row's reference to the callback. The list is held by reference
 * and replaced through setItems, which does not notify the RecyclerView itself.
 */
package com.alvivel.core.menu.report.presentation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.util.ReportDrawables;
import app.ui.util.ReportStrings;
import app.ui.util.ResourceIds;

import com.alvivel.core.menu.report.presentation.binding.ReportDetailBinding;
import com.alvivel.core.ticket.presentation.TicketFragment;
import com.alvivel.core.transaction.domain.Transaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder> {
    /**
     * Receives a transaction reference when a row's ticket button is tapped.
     */
    private final Function1<String, Unit> callback;
    private final Context context;
    /**
     * Read by index on every bind and every click, so it must match what the RecyclerView was last
     * told; replace it through setItems and then notify.
     */
    private List<Transaction> items;

    public TransactionAdapter(List<Transaction> dataSet, Context context, Function1<? super String, Unit> callback) {
        Intrinsics.checkNotNullParameter(dataSet, "dataSet");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.items = dataSet;
        this.context = context;
        // The wildcard can be narrowed because a function that accepts any supertype of String
        // also accepts a String.
        this.callback = (Function1<String, Unit>) callback;
    }

    /**
     * Swaps the list reference only; the caller must call a notify method afterwards, as the
     * fragment does with notifyDataSetChanged.
     */
    public final void setItems(List<Transaction> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.items = list;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final Function1<String, Unit> getCallback() {
        return this.callback;
    }

    public final List<Transaction> getItems() {
        return this.items;
    }

    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // attachToParent is false because RecyclerView adds the row view to itself.
        ReportDetailBinding binding = ReportDetailBinding.inflate(LayoutInflater.from(this.context), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026ntext), viewGroup, false)");
        return new TransactionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(TransactionViewHolder viewHolder, int i) {
        TextView textView;
        String string;
        int backgroundColor;
        TextView accountText;
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Reversals and declined transactions share the error icon and background
        if (Intrinsics.areEqual(this.items.get(i).getTransactionType(), "1")) {
            viewHolder.getBinding().iconImage.setImageResource(ReportDrawables.errorIcon);
            textView = viewHolder.getBinding().tertiaryText;
            string = this.context.getString(ReportStrings.reversalLabel);
            backgroundColor = ResourceIds.bannerResId;
        } else if (Intrinsics.areEqual(this.items.get(i).getResponse(), "00")) {
            viewHolder.getBinding().iconImage.setImageResource(ReportDrawables.successIcon);
            textView = viewHolder.getBinding().tertiaryText;
            string = this.context.getString(ReportStrings.approvedLabel);
            backgroundColor = ResourceIds.logoResId;
        } else {
            viewHolder.getBinding().iconImage.setImageResource(ReportDrawables.errorIcon);
            textView = viewHolder.getBinding().tertiaryText;
            // Any other response is shown inside the error label, e.g. response "51" on a type "0"
            // transaction formats errorLabel with "51".
            string = this.context.getString(ReportStrings.errorLabel, this.items.get(i).getResponse());
            backgroundColor = ResourceIds.bannerResId;
        }
        textView.setText(string);
        // backgroundColor holds a color resource id, resolved here through the Context.
        viewHolder.getBinding().detailsLayout.setBackgroundColor(this.context.getColor(backgroundColor));
        // Account types "0" to "3" pick the primary label; any other value leaves primaryText as
        // it is.
        switch (this.items.get(i).getAccountType()) {
            case "0":
                accountText = viewHolder.getBinding().primaryText;
                string = this.context.getString(ReportStrings.checkingLabel);
                accountText.setText(string);
                break;
            case "1":
                accountText = viewHolder.getBinding().primaryText;
                string = this.context.getString(ReportStrings.savingsLabel);
                accountText.setText(string);
                break;
            case "2":
                accountText = viewHolder.getBinding().primaryText;
                string = this.context.getString(ReportStrings.creditLabel);
                accountText.setText(string);
                break;
            case "3":
                accountText = viewHolder.getBinding().primaryText;
                string = this.context.getString(ReportStrings.thirdAccountLabel);
                accountText.setText(string);
                break;
            default:
                break;
        }
        // The ticket button appears only when all four hold, checked in order: account type "3",
        // transaction type "0", response "00", and TicketFragment allows a ticket for this
        // reference. For example, the same purchase with response "05" hides it. Visibility is set
        // on both branches because rows are recycled.
        if (Intrinsics.areEqual(this.items.get(i).getAccountType(), "3") && Intrinsics.areEqual(this.items.get(i).getTransactionType(), "0") && Intrinsics.areEqual(this.items.get(i).getResponse(), "00") && TicketFragment.Companion.canShowTicket(this.context, this.items.get(i).getReference())) {
            viewHolder.getBinding().actionButton.setVisibility(View.VISIBLE);
            // The click handler captures the bound position i and looks the item up again when
            // tapped.
            viewHolder.getBinding().actionButton.setOnClickListener(view -> onTicketClicked(this, i, view));
        } else {
            viewHolder.getBinding().actionButton.setVisibility(View.GONE);
        }
        viewHolder.getBinding().secondaryText.setText(this.context.getString(ReportStrings.amountLabel, this.items.get(i).getAmount()));
        viewHolder.getBinding().quaternaryText.setText(this.items.get(i).getDate());
        String reference = this.items.get(i).getReference();
        TextView footerText = viewHolder.getBinding().footerText;
        // A null reference hides the footer, so a recycled row does not keep another transaction's
        // reference.
        if (reference != null) {
            footerText.setVisibility(View.VISIBLE);
            footerText.setText(this.context.getString(ReportStrings.referenceLabel, this.items.get(i).getReference()));
        } else {
            footerText.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the reference from the adapter's current list at position i at click time.
     */
    private static final void onTicketClicked(TransactionAdapter adapter, int i, View view) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        adapter.getCallback().invoke(adapter.getItems().get(i).getReference());
    }

    /**
     * Holds the inflated binding so onBindViewHolder can reach its views without lookups; the
     * binding's root becomes the item view.
     */
    public static final class TransactionViewHolder extends RecyclerView.ViewHolder {
        private final ReportDetailBinding binding;

        public TransactionViewHolder(ReportDetailBinding view) {
            super(view.getRoot());
            Intrinsics.checkNotNullParameter(view, "view");
            this.binding = view;
        }

        public final ReportDetailBinding getBinding() {
            return this.binding;
        }
    }
}
