/*
 * Gives typed access to one row of the annul_transaction_item layout: five TextViews, a
 * LinearLayout row and an ImageView icon under a ConstraintLayout root. TransactionAdapter creates
 * one binding per view holder through inflate and reads these fields while filling each row from a
 * Transaction. bind finds the seven views in a fixed order and throws a NullPointerException
 * naming the first missing ID, so it never returns a partial binding.
 */
package com.alvivel.core.menu.annulment.presentation.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvivel.core.menu.annulment.presentation.AnnulmentIds;
import com.alvivel.core.menu.annulment.presentation.R;

public final class TransactionItemBinding {
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView accountType;

    @NonNull
    public final TextView amount;

    @NonNull
    public final TextView date;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout row;

    @NonNull
    public final TextView reference;

    @NonNull
    public final TextView typeLabel;

    /**
     * The parameter order (accountType, amount, typeLabel, date, row, icon, reference) differs
     * from the field order, so the call in bind must match it.
     */
    private TransactionItemBinding(ConstraintLayout rootView, TextView accountType, TextView amount,
                                   TextView typeLabel, TextView date, LinearLayout row,
                                   ImageView icon, TextView reference) {
        this.rootView = rootView;
        this.accountType = accountType;
        this.amount = amount;
        this.typeLabel = typeLabel;
        this.date = date;
        this.row = row;
        this.icon = icon;
        this.reference = reference;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransactionItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the parent only supplies layout params; RecyclerView callers pass
        // attachToParent false because the RecyclerView attaches the row itself.
        View root = inflater.inflate(R.layout.annul_transaction_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransactionItemBinding bind(@NonNull View rootView) {


        // id tracks the view being searched for, and after a failed lookup it still holds that ID.
        // getResourceName below therefore reports the right view, for example rowId when only the
        // row is missing.
        int id = AnnulmentIds.accountTypeId;

        missingId: {
            TextView accountType = rootView.findViewById(id);
            if (accountType == null) {
                break missingId;
            }

            id = AnnulmentIds.amountId;

            TextView amount = rootView.findViewById(id);
            if (amount == null) {
                break missingId;
            }

            id = AnnulmentIds.typeLabelId;

            TextView typeLabel = rootView.findViewById(id);
            if (typeLabel == null) {
                break missingId;
            }

            id = AnnulmentIds.dateId;

            TextView date = rootView.findViewById(id);
            if (date == null) {
                break missingId;
            }

            id = AnnulmentIds.rowId;

            LinearLayout row = rootView.findViewById(id);
            if (row == null) {
                break missingId;
            }

            // The icon here is looked up by transactionIconId, a different constant from the
            // iconId that ListLayoutBinding uses.
            id = AnnulmentIds.transactionIconId;

            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = AnnulmentIds.referenceId;

            TextView reference = rootView.findViewById(id);
            if (reference == null) {
                break missingId;
            }

            return new TransactionItemBinding((ConstraintLayout) rootView, accountType, amount,
                    typeLabel, date, row, icon, reference);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(missingId));
    }
}
