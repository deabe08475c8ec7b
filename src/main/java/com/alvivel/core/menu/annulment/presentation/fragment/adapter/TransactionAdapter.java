/*
 * Shows a list of Transaction objects in a RecyclerView, one TransactionItemBinding row per item.
 * onCreateViewHolder inflates a row and wraps its binding in a TransactionViewHolder.
 * onBindViewHolder fills the icon, type label, background colour, account type, amount, date and
 * reference from the transaction at that position. It also sets a click listener that passes the
 * row root and position to onItemClick. setTransactions swaps the list reference, and getItemCount
 * reads the current list's size.
 */
package com.alvivel.core.menu.annulment.presentation.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.util.ReportDrawables;
import app.ui.util.ReportStrings;
import app.ui.util.ResourceIds;

import com.alvivel.core.menu.annulment.presentation.binding.TransactionItemBinding;
import com.alvivel.core.transaction.domain.Transaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder> {

    private List<Transaction> transactions;
    private final Context context;
    /**
     * Called with the clicked row's root view and its position; its Unit result is ignored.
     */
    private final Function2<View, Integer, Unit> onItemClick;

    public TransactionAdapter(
            List<Transaction> dataSet,
            Context context,
            Function2<? super View, ? super Integer, Unit> callback) {
        super();
        transactions = dataSet;
        this.context = context;
        onItemClick = (Function2<View,Integer,Unit>) callback;
    }

    /**
     * Only replaces the reference; nothing here tells the RecyclerView to redraw, so the caller
     * must notify the adapter after changing the list.
     */
    public final void setTransactions(List<Transaction> transactions) {
        this.transactions = transactions;
    }

    @Override
    public int getItemCount() {
        // A null list from the constructor or setTransactions throws NullPointerException here.
        return transactions.size();
    }

    public final Function2<View,Integer, Unit> getOnItemClick() {
        return onItemClick;
    }

    public final List<Transaction> getTransactions() {
        return transactions;
    }

    @Override
    public void onBindViewHolder(final TransactionViewHolder viewHolder, final int position) {
        // Only the exact string "1" selects the first style; any other type, including null, takes
        // the else branch. Both branches set the icon, the label and the background, so a recycled
        // row never keeps the style of a previous item.
        if ("1".equals(transactions.get(position).getTransactionType())) {
            viewHolder.getBinding().icon.setImageResource(ReportDrawables.iconTypeOne);
            viewHolder.getBinding().typeLabel.setText(context.getString(ReportStrings.typeOneLabel));
            viewHolder.getBinding().row.setBackgroundColor(context.getColor(ResourceIds.bannerResId));
        } else {
            viewHolder.getBinding().icon.setImageResource(ReportDrawables.iconDefault);
            viewHolder.getBinding().typeLabel.setText(context.getString(ReportStrings.typeOtherLabel));
            viewHolder.getBinding().row.setBackgroundColor(context.getColor(ResourceIds.logoResId));
        }

        // Values other than "0" to "3" clear the text. A null account type
        // throws NullPointerException in the switch.
        switch (transactions.get(position).getAccountType()) {
            case "0":
                viewHolder.getBinding().accountType.setText(context.getString(ReportStrings.accountType0));
                break;
            case "1":
                viewHolder.getBinding().accountType.setText(context.getString(ReportStrings.accountType1));
                break;
            case "2":
                viewHolder.getBinding().accountType.setText(context.getString(ReportStrings.accountType2));
                break;
            case "3":
                viewHolder.getBinding().accountType.setText(context.getString(ReportStrings.accountType3));
                break;
            default:
                viewHolder.getBinding().accountType.setText("");
        }

        // The amount and the reference are placed into format strings through Context.getString
        // with a format argument, while the date is shown as returned.
        viewHolder.getBinding().amount.setText(context.getString(ReportStrings.amountFormat, transactions.get(position).getAmount()));
        viewHolder.getBinding().date.setText(transactions.get(position).getDate());
        viewHolder.getBinding().reference.setText(context.getString(ReportStrings.referenceFormat, transactions.get(position).getReference()));
        // Each bind sets a new listener in place of the old one. The position passed to the
        // callback is the one captured at this bind, not looked up again at click time.
        viewHolder.getBinding().getRoot().setOnClickListener((view) -> {
            Function2<View, Integer, Unit> callback = TransactionAdapter.this.getOnItemClick();
            ConstraintLayout root = viewHolder.getBinding().getRoot();
            callback.invoke(root, position);
        });
    }

    @Override
    public TransactionAdapter.TransactionViewHolder onCreateViewHolder(ViewGroup viewGroup,
                                                                       int viewType) {
        // attachToParent is false because RecyclerView adds the item view to its parent itself.
        TransactionItemBinding binding =
                TransactionItemBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        return new TransactionAdapter.TransactionViewHolder(binding);
    }

    /**
     * Holds the binding so that onBindViewHolder reaches the row's views through fields without
     * new lookups.
     */
    public static final class TransactionViewHolder extends RecyclerView.ViewHolder {
        private final TransactionItemBinding binding;

        public TransactionViewHolder(TransactionItemBinding view) {
            super(view.getRoot());
            binding = view;
        }

        public final TransactionItemBinding getBinding() {
            return binding;
        }
    }
}
