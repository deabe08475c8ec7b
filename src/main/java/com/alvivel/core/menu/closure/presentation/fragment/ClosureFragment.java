package com.alvivel.core.menu.closure.presentation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.a0;
import androidx.navigation.fragment.a;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.common.menu.resources.ClosureNavIds;
import app.resources.StringIds;
import app.ui.binding.DebtListBinding;
import app.dialog.lite.DialogConfirm;

import com.alvivel.core.domain.Device;
import com.alvivel.core.domain.Resource;
import com.alvivel.core.menu.closure.presentation.ClosureMenuViewModel;
import com.alvivel.core.menu.closure.presentation.e.BatchAdapter;
import com.alvivel.core.presentation.domain.DialogContent;
import com.alvivel.core.transaction.domain.Batch;

import g.h_2;
import g.u;
import g.a0.c.l_2;
import g.a0.c.q;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ClosureFragment extends HiltClosureFragment {

    private ClosureMenuViewModel getViewModel() {
        return (ClosureMenuViewModel) viewModel.getValue();
    }

    // View model shared with the hosting activity
    private final h_2 viewModel = a0.a(this, q.b(ClosureMenuViewModel.class), new ActivityViewModelStore(this), new ActivityViewModelProviderFactory(this));

    /**
     * This flag is cleared only in onCloseClick. While it is true, destroying this fragment
     * finishes the activity from v1().
     */
    private boolean finishOnDestroy = true;
    /**
     * Holds the last dialog created for a batch state. Success and Error call U1() on it before
     * going on.
     */
    private DialogConfirm dialog;

    private DebtListBinding binding;

    @Override
    public View x0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        l_2.e(inflater, "inflater");
        binding = DebtListBinding.inflate(D(), container, false);
        return getBinding().getRoot();
    }

    @Override
    public void S0(View view, Bundle savedInstanceState) {
        l_2.e(view, "view");
        super.S0(view, savedInstanceState);

        // Clicks and observers are set up only when a binding exists, because getBinding fails on
        // null.
        if (this.binding != null) {
            getBinding().actionButton.setOnClickListener(__ -> onCloseClick(this, __));
            getViewModel().getDeviceLiveData().h(Z(), (device) -> onDeviceChanged(this, device) );
            getViewModel().getBatchLiveData().h(Z(), (batches) -> onBatchesChanged(this, batches));
        }
    }

    @Override
    public void A0() {
        super.A0();
        // Once this is null, getBinding() fails until a new view is inflated.
        binding = null;
    }

    @Override
    public void J0() {
        // The dialog reference is dropped first so it does not outlive the fragment.
        dialog = null;
        if (this.finishOnDestroy) {
            v1().finish();
        }
        super.J0();
    }

    /**
     * Call this only while the view exists. l_2.c checks for null.
     */
    private DebtListBinding getBinding(){
        DebtListBinding binding = this.binding;
        l_2.c(binding);
        return binding;
    }

    /**
     * The flag is cleared before navigating, so the destruction that follows moving to the closure
     * action leaves the activity running. The view model starts the closure before that move.
     */
    private static final void onCloseClick(ClosureFragment fragment, View v) {
        l_2.e(fragment, "this$0");
        fragment.finishOnDestroy = false;
        fragment.getViewModel().startClosure();
        a.a(fragment).k(ClosureNavIds.closureAction);
    }


    private static void onDeviceChanged(ClosureFragment d, Device device){
        l_2.e(d, "this$0");
        // A null device finishes the activity. Otherwise the title and the merchant footer are
        // filled.
        if (device == null) {
            d.v1().finish();
        } else {
            d.getBinding().titleText.setText(d.w1().getString(StringIds.titleString));
            d.getBinding().footerText.setText(d.w1().getString(StringIds.messageString, device.getMerchant()));
        }
    }

    /**
     * Loading shows a dialog tagged closureDialog. Success calls U1() on the held dialog, then
     * rebuilds the list. Error does the same, then shows one of two dialogs.
     */
    private static void onBatchesChanged(ClosureFragment d, Resource<? extends List<Batch>> batch) {
        l_2.e(d, "this$0");
        DialogConfirm toShow;
        if (batch instanceof Resource.Loading) {
            toShow = DialogConfirm.DialogConfirmFactory.createDefault$default(DialogConfirm.factory, DialogContent.LOADING_TRANSACTIONS, null, null, null, null, null, null, 126, null);
            d.dialog = toShow;
            if (toShow != null) {
                toShow.e2(false);
            }
            DialogConfirm dialog = d.dialog;
            // If the factory returns no dialog, nothing is shown.
            if(dialog == null) return;
            dialog.h2(d.v1().x(), "closureDialog");
        } else {
            if (batch instanceof Resource.Success) {
                DialogConfirm dialog = d.dialog;
                if (dialog != null) {
                    dialog.U1();
                }
                // Success data must be non-null, and l_2.c checks this.
                Iterable data = (Iterable) batch.getData();
                l_2.c(data);
                Iterable list = data;
                Collection arrayList = new ArrayList();
                Iterator iterator = list.iterator();

                // Keep only batches that carry annulment totals or purchase totals
                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    // For example, a batch with purchase amount and count but null annulment
                    // fields is kept. A batch with a transaction type but no annulment count and
                    // no purchase count is dropped. The transaction type matters only for the
                    // annulment side.
                    boolean require = (((Batch) element).getTransactionType() != null &&
                            ((Batch) element).getAnnulmentAmount() != null &&
                            ((Batch) element).getAnnulmentCount() != null) || (((Batch) element).getPurchaseAmount() != null &&
                                    ((Batch) element).getPurchaseCount() != null);
                    if (require) {
                        arrayList.add(element);
                    }
                }

                List results = (List) arrayList;
                Context context = d.w1();
                l_2.d(context, "requireContext()");

                BatchAdapter adapter = new BatchAdapter(results, context);
                RecyclerView recyclerView = d.getBinding().recyclerView;

                Context recyclerContext = recyclerView.getContext();
                // A new layout manager and adapter are set on every Success, so earlier rows are
                // replaced, not appended. An empty filtered list shows no rows.
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerContext));
                recyclerView.setAdapter(adapter);
            } else if(batch instanceof Resource.Error) {
                DialogConfirm dialog = d.dialog;
                boolean errorHasData = false;
                if (dialog != null) {
                    dialog.U1();
                }
                // Code "-1" gets the empty-data dialog, any other code the connection error dialog
                String code = ((Resource.Error)batch).getCode();
                if (l_2.a(code, "-1")) {
                    errorHasData = true;
                }
                DialogConfirm.DialogConfirmFactory factory;
                DialogContent content;
                g.a0.b.a onConfirm;
                g.a0.b.a onCancel;
                // In both branches, either button finishes the activity. Only the dialog content
                // differs.
                if (errorHasData) {
                    factory = DialogConfirm.factory;
                    content = DialogContent.EMPTY_DATA_TRANS;
                    onConfirm = new g.a0.b.a() {
                        @Override
                        public Object b() {
                            this.finishActivity();
                            return u.a;
                        }

                        public final void finishActivity() {
                            d.v1().finish();
                        }
                    };
                    onCancel = new g.a0.b.a() {
                        @Override
                        public Object b() {
                            this.finishActivity();
                            return u.a;
                        }

                        public final void finishActivity() {
                            d.v1().finish();
                        }
                    };
                    toShow = DialogConfirm.DialogConfirmFactory.createDefault$default(factory, content, null, null, null, onConfirm, onCancel, null, 78, null);
                    d.dialog = toShow;
                } else {
                    factory = DialogConfirm.factory;
                    content = DialogContent.ERROR_NETWORK_CONECTION;
                    onConfirm = new g.a0.b.a() {
                        @Override
                        public Object b() {
                            this.finishActivity();
                            return u.a;
                        }

                        public final void finishActivity() {
                            d.v1().finish();
                        }
                    };
                    onCancel = new g.a0.b.a() {
                        @Override
                        public Object b() {
                            this.finishActivity();
                            return u.a;
                        }

                        public final void finishActivity() {
                            d.v1().finish();
                        }
                    };
                    toShow = DialogConfirm.DialogConfirmFactory.createDefault$default(factory, content, null, null, null, onConfirm, onCancel, null, 78, null);
                    d.dialog = toShow;
                }

                dialog = d.dialog;
                if (dialog != null) {
                    dialog.e2(false);
                }

                dialog = d.dialog;
                if (dialog != null) {
                    // Error dialogs use the tag last10Dialog, and the loading dialog uses
                    // closureDialog.
                    dialog.h2(d.v1().x(), "last10Dialog");
                }
            }
        }
    }
}
