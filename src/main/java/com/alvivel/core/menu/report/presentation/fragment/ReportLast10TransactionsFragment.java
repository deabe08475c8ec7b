/*
 * Shows the last transactions for the current device in a list, driven by a
 * ReportTransactionViewModel kept in the activity's ViewModelStore. onCreateView inflates the
 * binding, and onViewCreated subscribes to the device and transaction streams on the view
 * lifecycle and starts loadTransactions. The device stream sets the header or finishes the
 * activity; the transaction stream moves through a loading dialog to either a fresh
 * TransactionAdapter or an error dialog. A single loadingDialog field holds whichever dialog is
 * current so the next state can dismiss it. Leaving the screen finishes the activity unless a
 * ticket was opened from a row.
 */
package com.alvivel.core.menu.report.presentation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.lite.DialogConfirm;

import androidx.core.os.BundleKt;

import com.alvivel.core.domain.Device;
import com.alvivel.core.domain.Resource;
import com.alvivel.core.menu.report.presentation.ReportDestinations;
import com.alvivel.core.menu.report.presentation.ReportStringIds;
import com.alvivel.core.menu.report.presentation.ReportTransactionViewModel;
import com.alvivel.core.menu.report.presentation.adapter.TransactionAdapter;
import com.alvivel.core.menu.report.presentation.binding.ReportListBinding;
import com.alvivel.core.presentation.domain.DialogContent;

import kotlin.Lazy;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.List;

public final class ReportLast10TransactionsFragment extends InjectableFragment {
    /**
     * Built on first getValue from the activity's store and default factory, so the view model is
     * shared with the activity and outlives this fragment's view; first access needs an attached
     * activity.
     */
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ReportTransactionViewModel.class), new ViewModelStoreSupplier(this), new ViewModelFactorySupplier(this));
    private ReportListBinding binding;
    /**
     * Holds the loading dialog and, after an error, the error dialog too; the next Success or
     * Error result dismisses whatever is stored here.
     */
    private DialogConfirm loadingDialog;
    /**
     * Stays true unless a ticket is opened; onPause ends the activity while it is still true.
     */
    private boolean shouldFinishActivity;

    public ReportLast10TransactionsFragment() {
        this.shouldFinishActivity = true;
    }

    private final ReportTransactionViewModel getViewModel() {
        return (ReportTransactionViewModel) viewModel.getValue();
    }

    /**
     * binding is set in onCreateView and cleared in onDestroyView, so call this only between those two.
     */
    private final ReportListBinding getBinding() {
        ReportListBinding reportListBinding = this.binding;
        Intrinsics.checkNotNull(reportListBinding);
        return reportListBinding;
    }

    private final void observeViewModel() {
        // Both observers use the view lifecycle owner, so callbacks stop with the view and
        // getBinding is not reached after onDestroyView.
        getViewModel().getCurrentDevice().observe(getViewLifecycleOwner(), device -> onDeviceChanged(this, device));
        getViewModel().getTransactions().observe(getViewLifecycleOwner(), resource -> onTransactionsChanged(this, resource));
    }

    private static final void onDeviceChanged(ReportLast10TransactionsFragment fragment, Device device) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // A null device finishes the whole activity; the header is left unset.
        if (device == null) {
            fragment.requireActivity().finish();
            return;
        }
        fragment.getBinding().titleText.setText(fragment.getString(ReportStringIds.headerStringId));
        fragment.getBinding().subtitleText.setText(fragment.getString(ReportStringIds.errorTitleStringId, device.getMerchant()));
    }

    private static final void onTransactionsChanged(final ReportLast10TransactionsFragment fragment, Resource resource) {
        DialogFragment dialogToShow;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // Each Loading result creates a new, non-cancelable dialog and overwrites loadingDialog;
        // if create returns null nothing is shown.
        if (resource instanceof Resource.Loading) {
            DialogConfirm dialog = DialogConfirm.Companion.create(DialogContent.LOADING_TRANSACTIONS);
            fragment.loadingDialog = dialog;
            if (dialog != null) {
                dialog.setCancelable(false);
            }
            dialogToShow = fragment.loadingDialog;
            if (dialogToShow == null) {
                return;
            }
        } else if (resource instanceof Resource.Success) {
            DialogFragment previousDialog = fragment.loadingDialog;
            if (previousDialog != null) {
                previousDialog.dismiss();
            }
            // Success must carry data: checkNotNull throws NullPointerException on null.
            Object data = resource.getData();
            Intrinsics.checkNotNull(data);
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            // Opens the purchase ticket of the tapped transaction
            final class TicketOpener extends Lambda implements Function1 {
                TicketOpener() {
                    super(1);
                }

                public final void openTicket(String reference) {
                    Intrinsics.checkNotNullParameter(reference, "reference");
                    // Cleared before navigating, so onPause does not end the activity while the ticket
                    // is on screen.
                    fragment.setShouldFinishActivity(false);
                    // Only ticketReference varies with the tapped row; the title, card type 0,
                    // credit-card flag and image flag are fixed.
                    FragmentKt.findNavController(fragment).navigate(ReportDestinations.ticket, BundleKt.bundleOf(TuplesKt.to("ticketTitle", "TICKET COMPRA"), TuplesKt.to("ticketReference", reference), TuplesKt.to("cardType", 0), TuplesKt.to("showCreditCardTicket", Boolean.TRUE), TuplesKt.to("enabledImage", Boolean.FALSE)));
                }

                @Override
                public Object invoke(Object value) {
                    openTicket((String) value);
                    return Unit.INSTANCE;
                }
            }
            // A new adapter and layout manager are installed on every Success, so the list is
            // rebuilt rather than updated.
            final TransactionAdapter transactionAdapter = new TransactionAdapter((List) data, context, new TicketOpener());
            RecyclerView recyclerView = fragment.getBinding().recyclerView;
            Context recyclerContext = recyclerView.getContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerContext));
            recyclerView.setAdapter(transactionAdapter);
            Object data2 = resource.getData();
            Intrinsics.checkNotNull(data2);
            // The same data is set again and notifyDataSetChanged forces every row to rebind.
            transactionAdapter.setItems((List) data2);
            transactionAdapter.notifyDataSetChanged();
            return;
        } else if (!(resource instanceof Resource.Error)) {
            return;
        } else {
            // The loading dialog is dismissed before loadingDialog is overwritten with the error
            // dialog, so it is not left on screen.
            DialogFragment previousDialog = fragment.loadingDialog;
            if (previousDialog != null) {
                previousDialog.dismiss();
            }
            // Code "-1" means there are no transactions to show
            if (Intrinsics.areEqual(((Resource.Error) resource).getCode(), "-1")) {
                DialogConfirm.Companion companion = DialogConfirm.Companion;
                DialogContent dialogContent = DialogContent.EMPTY_DATA_TRANS;
                final class EmptyDataFirstAction extends Lambda implements Function0 {
                    EmptyDataFirstAction() {
                        super(0);
                    }

                    public final void finishActivity() {
                        fragment.requireActivity().finish();
                    }

                    @Override
                    public Object invoke() {
                        finishActivity();
                        return Unit.INSTANCE;
                    }
                }
                EmptyDataFirstAction firstAction = new EmptyDataFirstAction();
                final class EmptyDataSecondAction extends Lambda implements Function0 {
                    EmptyDataSecondAction() {
                        super(0);
                    }

                    public final void finishActivity() {
                        fragment.requireActivity().finish();
                    }

                    @Override
                    public Object invoke() {
                        finishActivity();
                        return Unit.INSTANCE;
                    }
                }
                EmptyDataSecondAction secondAction = new EmptyDataSecondAction();
                // Both actions of the empty-data dialog finish the activity, so either button
                // leaves the screen.
                fragment.loadingDialog = DialogConfirm.Companion.create(dialogContent, null, null, null, firstAction, secondAction);
            } else {
                final class NetworkErrorFirstAction extends Lambda implements Function0 {
                    NetworkErrorFirstAction() {
                        super(0);
                    }

                    public final void finishActivity() {
                        fragment.requireActivity().finish();
                    }

                    @Override
                    public Object invoke() {
                        finishActivity();
                        return Unit.INSTANCE;
                    }
                }
                final class NetworkErrorSecondAction extends Lambda implements Function0 {
                    NetworkErrorSecondAction() {
                        super(0);
                    }

                    public final void finishActivity() {
                        fragment.requireActivity().finish();
                    }

                    @Override
                    public Object invoke() {
                        finishActivity();
                        return Unit.INSTANCE;
                    }
                }
                // Every code other than "-1", including null, gets the network-error dialog, whose
                // two actions also finish the activity.
                fragment.loadingDialog = DialogConfirm.Companion.create(DialogContent.ERROR_NETWORK_CONECTION, null, null, null, new NetworkErrorFirstAction(), new NetworkErrorSecondAction());
            }
            DialogConfirm errorDialog = fragment.loadingDialog;
            if (errorDialog != null) {
                // Non-cancelable, so back or an outside tap cannot dismiss it and the user must
                // pick one of the actions.
                errorDialog.setCancelable(false);
            }
            dialogToShow = fragment.loadingDialog;
            if (dialogToShow == null) {
                return;
            }
        }
        // Loading and both error paths reach here; the dialog is shown on the activity's fragment
        // manager under the tag "last10Dialog".
        dialogToShow.show(fragment.requireActivity().getSupportFragmentManager(), "last10Dialog");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment does not hold the view after it is destroyed; getBinding throws
        // until onCreateView runs again.
        this.binding = null;
    }

    @Override
    public void onPause() {
        // Whenever onPause runs with the flag still set, the whole activity is finished, not just this
        // screen.
        if (this.shouldFinishActivity) {
            // This also fires when the app goes to the background or another activity covers this
            // one, not only on back navigation.
            requireActivity().finish();
        }
        super.onPause();
    }

    /**
     * TicketOpener calls this with false before navigating; nothing in this class sets it back to
     * true.
     */
    public final void setShouldFinishActivity(boolean shouldFinishActivity) {
        this.shouldFinishActivity = shouldFinishActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Uses getLayoutInflater(), which comes through InjectableFragment.onGetLayoutInflater
        // with the component context, instead of the inflater argument.
        this.binding = ReportListBinding.inflate(getLayoutInflater(), container, false);
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Observers are registered before loadTransactions so the Loading state and later results
        // are delivered to them.
        if (this.binding != null) {
            observeViewModel();
            getViewModel().loadTransactions();
        }
    }
}
