package com.alvivel.core.menu.report.presentation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.a0;
import androidx.navigation.fragment.a;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.lite.DialogConfirm;

import c.g.j.b_2;

import com.alvivel.core.domain.Device;
import com.alvivel.core.domain.Resource;
import com.alvivel.core.menu.report.presentation.ReportDestinations;
import com.alvivel.core.menu.report.presentation.ReportStringIds;
import com.alvivel.core.menu.report.presentation.ReportTransactionViewModel;
import com.alvivel.core.menu.report.presentation.adapter.TransactionAdapter;
import com.alvivel.core.menu.report.presentation.binding.ReportListBinding;
import com.alvivel.core.presentation.domain.DialogContent;

import g.a0.c.l_2;
import g.a0.c.m;
import g.a0.c.q;
import g.u;

import java.util.List;

/**
 * Shows the list of recent transactions from the view model. A loading dialog appears while they
 * load, and an error or empty-data dialog ends the activity.
 */
public final class ReportLast10TransactionsFragment extends InjectableFragment {
    /**
     * The view model lives in the activity's ViewModelStore and is built by the activity's
     * factory, so it is held at activity scope rather than by this fragment.
     */
    private final g.h_2 viewModel = a0.a(this, q.b(ReportTransactionViewModel.class), new ViewModelStoreSupplier(this), new ViewModelFactorySupplier(this));
    private ReportListBinding binding;
    private DialogConfirm loadingDialog;
    /**
     * Stays true unless a ticket is opened; J0 ends the activity while it is still true.
     */
    private boolean shouldFinishActivity;

    public ReportLast10TransactionsFragment() {
        this.shouldFinishActivity = true;
    }

    private final ReportTransactionViewModel getViewModel() {
        return (ReportTransactionViewModel) viewModel.getValue();
    }

    /**
     * binding is set in onCreateView and cleared in A0, so call this only between those two.
     */
    private final ReportListBinding getBinding() {
        ReportListBinding reportListBinding = this.binding;
        l_2.c(reportListBinding);
        return reportListBinding;
    }

    private final void observeViewModel() {
        getViewModel().getCurrentDevice().h(Z(), device -> onDeviceChanged(this, device));
        getViewModel().getTransactions().h(Z(), resource -> onTransactionsChanged(this, resource));
    }

    /**
     * A null device ends the activity. Otherwise the header and the merchant subtitle are filled
     * in.
     */
    private static final void onDeviceChanged(ReportLast10TransactionsFragment this$0, Device device) {
        l_2.e(this$0, "this$0");
        if (device == null) {
            this$0.v1().finish();
            return;
        }
        this$0.getBinding().titleText.setText(this$0.U(ReportStringIds.header));
        this$0.getBinding().subtitleText.setText(this$0.V(ReportStringIds.errorTitle, device.getMerchant()));
    }

    /**
     * loadingDialog always holds the dialog created last. The Success and Error branches call U1
     * on it before anything replaces it.
     */
    private static final void onTransactionsChanged(final ReportLast10TransactionsFragment this$0, Resource resource) {
        DialogFragment dialogToShow;
        l_2.e(this$0, "this$0");
        if (resource instanceof Resource.Loading) {
            // A new loading dialog is created for every Loading state and stored so the later
            // Success or Error branch can reach it.
            DialogConfirm dialog = DialogConfirm.Companion.createDefault$default(DialogConfirm.Companion, DialogContent.LOADING_TRANSACTIONS, null, null, null, null, null, null, 126, null);
            this$0.loadingDialog = dialog;
            if (dialog != null) {
                dialog.e2(false);
            }
            dialogToShow = this$0.loadingDialog;
            if (dialogToShow == null) {
                return;
            }
        } else if (resource instanceof Resource.Success) {
            DialogFragment previousDialog = this$0.loadingDialog;
            if (previousDialog != null) {
                previousDialog.U1();
            }
            Object data = resource.getData();
            l_2.c(data);
            Context context = this$0.w1();
            l_2.d(context, "requireContext()");
            // Opens the purchase ticket of the tapped transaction
            final class TicketOpener extends m implements g.a0.b.l_2 {
                TicketOpener() {
                    super(1);
                }

                public final void openTicket(String reference) {
                    l_2.e(reference, "reference");
                    // Cleared before navigating, so J0 does not end the activity while the ticket
                    // is on screen.
                    this$0.setShouldFinishActivity(false);
                    // The ticket destination gets the tapped reference plus fixed arguments: the
                    // title, cardType 0, showCreditCardTicket true and enabledImage false.
                    a.a(this$0).l(ReportDestinations.ticket, b_2.a(g.q.a("ticketTitle", "TICKET COMPRA"), g.q.a("ticketReference", reference), g.q.a("cardType", 0), g.q.a("showCreditCardTicket", Boolean.TRUE), g.q.a("enabledImage", Boolean.FALSE)));
                }

                @Override
                public Object l(Object value) {
                    openTicket((String) value);
                    return u.a;
                }
            }
            // A new adapter and layout manager are set on every Success, so the list is rebuilt
            // each time instead of updated.
            final TransactionAdapter transactionAdapter = new TransactionAdapter((List) data, context, new TicketOpener());
            RecyclerView recyclerView = this$0.getBinding().recyclerView;
            Context recyclerContext = recyclerView.getContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerContext));
            recyclerView.setAdapter(transactionAdapter);
            Object data2 = resource.getData();
            l_2.c(data2);
            // The adapter already holds this list from its constructor. setItems stores the same
            // data again, then h() is called.
            transactionAdapter.setItems((List) data2);
            transactionAdapter.h();
            return;
        } else if (!(resource instanceof Resource.Error)) {
            return;
        } else {
            DialogFragment previousDialog = this$0.loadingDialog;
            if (previousDialog != null) {
                previousDialog.U1();
            }
            // Code "-1" means there are no transactions to show
            if (l_2.a(((Resource.Error) resource).getCode(), "-1")) {
                DialogConfirm.Companion companion = DialogConfirm.Companion;
                DialogContent dialogContent = DialogContent.EMPTY_DATA_TRANS;
                final class EmptyDataFirstAction extends m implements g.a0.b.a {
                    EmptyDataFirstAction() {
                        super(0);
                    }

                    public final void finishActivity() {
                        this$0.v1().finish();
                    }

                    @Override
                    public Object b() {
                        finishActivity();
                        return u.a;
                    }
                }
                EmptyDataFirstAction firstAction = new EmptyDataFirstAction();
                final class EmptyDataSecondAction extends m implements g.a0.b.a {
                    EmptyDataSecondAction() {
                        super(0);
                    }

                    public final void finishActivity() {
                        this$0.v1().finish();
                    }

                    @Override
                    public Object b() {
                        finishActivity();
                        return u.a;
                    }
                }
                EmptyDataSecondAction secondAction = new EmptyDataSecondAction();
                // Both actions of the empty-data dialog end the activity.
                this$0.loadingDialog = DialogConfirm.Companion.createDefault$default(companion, dialogContent, null, null, null, firstAction, secondAction, null, 78, null);
            } else {
                final class NetworkErrorFirstAction extends m implements g.a0.b.a {
                    NetworkErrorFirstAction() {
                        super(0);
                    }

                    public final void finishActivity() {
                        this$0.v1().finish();
                    }

                    @Override
                    public Object b() {
                        finishActivity();
                        return u.a;
                    }
                }
                final class NetworkErrorSecondAction extends m implements g.a0.b.a {
                    NetworkErrorSecondAction() {
                        super(0);
                    }

                    public final void finishActivity() {
                        this$0.v1().finish();
                    }

                    @Override
                    public Object b() {
                        finishActivity();
                        return u.a;
                    }
                }
                // Any code other than "-1" gets the network-error dialog, and both of its actions
                // also end the activity.
                this$0.loadingDialog = DialogConfirm.Companion.createDefault$default(DialogConfirm.Companion, DialogContent.ERROR_NETWORK_CONECTION, null, null, null, new NetworkErrorFirstAction(), new NetworkErrorSecondAction(), null, 78, null);
            }
            // The error dialog replaces the loading dialog in loadingDialog, so the next state
            // acts on it.
            DialogConfirm errorDialog = this$0.loadingDialog;
            if (errorDialog != null) {
                errorDialog.e2(false);
            }
            dialogToShow = this$0.loadingDialog;
            if (dialogToShow == null) {
                return;
            }
        }
        // Every dialog shown from this method uses the tag "last10Dialog".
        dialogToShow.h2(this$0.v1().x(), "last10Dialog");
    }

    @Override
    public void A0() {
        super.A0();
        this.binding = null;
    }

    @Override
    public void J0() {
        // Whenever J0 runs with the flag still set, the whole activity is finished, not just this
        // screen.
        if (this.shouldFinishActivity) {
            v1().finish();
        }
        super.J0();
    }

    public final void setShouldFinishActivity(boolean shouldFinishActivity) {
        this.shouldFinishActivity = shouldFinishActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        l_2.e(inflater, "inflater");
        this.binding = ReportListBinding.inflateAttached(D(), container, false);
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        l_2.e(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Observing and loading happen only once the binding exists. Observers are attached before
        // loadTransactions is requested.
        if (this.binding != null) {
            observeViewModel();
            getViewModel().loadTransactions();
        }
    }
}
