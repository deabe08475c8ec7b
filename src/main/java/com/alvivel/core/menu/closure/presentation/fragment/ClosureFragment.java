/*
 * Shows the filtered batch list for the closure screen and starts the closure through a view model
 * kept in the activity's store. onViewCreated wires the action button and two LiveData observers.
 * Device updates either fill the title and footer or end the activity. Batch resources move
 * through loading, success and error states, and each state swaps the one dialog held in a field.
 * The finishOnDestroy flag ties the fragment's end to the activity's: leaving by any route other
 * than the action button finishes the activity, while the button starts the closure and navigates
 * on.
 */
package com.alvivel.core.menu.closure.presentation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.NavHostFragment;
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

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Extending HiltClosureFragment makes member injection run at attach, before any lifecycle method
 * in this class.
 */
public final class ClosureFragment extends HiltClosureFragment {

    /**
     * The first read builds the view model through the activity's store and factory, so it must
     * not happen before attach.
     */
    private ClosureMenuViewModel getViewModel() {
        return (ClosureMenuViewModel) viewModel.getValue();
    }

    // View model shared with the hosting activity
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ClosureMenuViewModel.class), new ActivityViewModelStore(this), new ActivityViewModelProviderFactory(this));

    /**
     * This flag is cleared only in onCloseClick. While it is true, destroying this fragment
     * finishes the activity from requireActivity().
     */
    private boolean finishOnDestroy = true;
    /**
     * Holds the last dialog created for a batch state. Success and Error call dismiss() on it before
     * going on.
     */
    private DialogConfirm dialog;

    /**
     * Non-null only between onCreateView and onDestroyView, so no views are held after they are
     * gone.
     */
    private DebtListBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // getLayoutInflater() goes through HiltClosureFragment.onGetLayoutInflater, so inflated
        // views get the component-wrapped context. attachToParent is false because the fragment
        // manager adds the root view itself.
        binding = DebtListBinding.inflate(getLayoutInflater(), container, false);
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Observing with getViewLifecycleOwner removes the observers when the view is destroyed,
        // so a rebuilt view does not register them twice.
        if (this.binding != null) {
            getBinding().actionButton.setOnClickListener(__ -> onCloseClick(this, __));
            getViewModel().getDeviceLiveData().observe(getViewLifecycleOwner(), (device) -> onDeviceChanged(this, device) );
            getViewModel().getBatchLiveData().observe(getViewLifecycleOwner(), (batches) -> onBatchesChanged(this, batches));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onDestroy() {
        dialog = null;
        // isChangingConfigurations is true while the activity is being recreated, for example on
        // rotation. Finishing at that point would close a screen the user is still on. Example: a
        // back press with the flag true finishes the activity; a rotation with the flag true does
        // not.
        if (this.finishOnDestroy && !requireActivity().isChangingConfigurations()) {
            requireActivity().finish();
        }
        super.onDestroy();
    }

    /**
     * Call this only while the view exists. Intrinsics.checkNotNull checks for null.
     */
    private DebtListBinding getBinding(){
        DebtListBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    /**
     * The flag is cleared before navigate because navigating may destroy this fragment, and
     * onDestroy must then leave the activity running for the next destination.
     */
    private static final void onCloseClick(ClosureFragment fragment, View v) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        fragment.finishOnDestroy = false;
        fragment.getViewModel().startClosure();
        NavHostFragment.findNavController(fragment).navigate(ClosureNavIds.closureAction);
    }


    private static void onDeviceChanged(ClosureFragment d, Device device){
        Intrinsics.checkNotNullParameter(d, "fragment");
        // A null device ends the activity; otherwise the footer formats the device's merchant into
        // messageString.
        if (device == null) {
            d.requireActivity().finish();
        } else {
            d.getBinding().titleText.setText(d.requireContext().getString(StringIds.titleString));
            d.getBinding().footerText.setText(d.requireContext().getString(StringIds.messageString, device.getMerchant()));
        }
    }

    /**
     * Loading shows a dialog tagged closureDialog. Success calls dismiss() on the held dialog, then
     * rebuilds the list. Error does the same, then shows one of two dialogs.
     */
    private static void onBatchesChanged(ClosureFragment d, Resource<? extends List<Batch>> batch) {
        Intrinsics.checkNotNullParameter(d, "fragment");
        DialogConfirm toShow;
        if (batch instanceof Resource.Loading) {
            // The new dialog replaces the held reference. Making it non-cancelable keeps back
            // presses and outside taps from closing it, so it stays until a Success or Error
            // update dismisses it.
            toShow = DialogConfirm.Companion.create(DialogContent.LOADING_TRANSACTIONS);
            d.dialog = toShow;
            if (toShow != null) {
                toShow.setCancelable(false);
            }
            DialogConfirm dialog = d.dialog;
            if(dialog == null) return;
            // The dialog is shown on the activity's fragment manager rather than this fragment's
            // child manager.
            dialog.show(d.requireActivity().getSupportFragmentManager(), "closureDialog");
        } else {
            if (batch instanceof Resource.Success) {
                DialogConfirm dialog = d.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Success data must be non-null, and Intrinsics.checkNotNull checks this.
                Iterable data = (Iterable) batch.getData();
                Intrinsics.checkNotNull(data);
                Iterable list = data;
                Collection arrayList = new ArrayList();
                Iterator iterator = list.iterator();

                // Keep only batches that carry annulment totals or purchase totals
                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    // Example: a batch with purchaseAmount and purchaseCount set and every
                    // annulment field null passes on the right side. A batch with transactionType,
                    // annulmentAmount and purchaseAmount set, but no annulmentCount and no
                    // purchaseCount, is dropped.
                    boolean require = (((Batch) element).getTransactionType() != null &&
                            ((Batch) element).getAnnulmentAmount() != null &&
                            ((Batch) element).getAnnulmentCount() != null) || (((Batch) element).getPurchaseAmount() != null &&
                                    ((Batch) element).getPurchaseCount() != null);
                    if (require) {
                        arrayList.add(element);
                    }
                }

                List results = (List) arrayList;
                Context context = d.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");

                // Each Success sets a new adapter and layout manager, so the list is rebuilt in
                // full rather than updated in place.
                BatchAdapter adapter = new BatchAdapter(results, context);
                RecyclerView recyclerView = d.getBinding().recyclerView;

                Context recyclerContext = recyclerView.getContext();
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerContext));
                recyclerView.setAdapter(adapter);
            } else if(batch instanceof Resource.Error) {
                DialogConfirm dialog = d.dialog;
                boolean errorHasData = false;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Code "-1" gets the empty-data dialog, any other code the connection error dialog
                String code = ((Resource.Error)batch).getCode();
                // Intrinsics.areEqual accepts null, so a null code leads to the connection error
                // dialog.
                if (Intrinsics.areEqual(code, "-1")) {
                    errorHasData = true;
                }
                DialogContent content;
                Function0<Unit> onConfirm;
                Function0<Unit> onCancel;
                if (errorHasData) {
                    content = DialogContent.EMPTY_DATA_TRANS;
                    // In both dialogs, the confirm and cancel callbacks finish the activity, so
                    // whichever button the user presses, the error ends the screen.
                    onConfirm = new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            this.finishActivity();
                            return Unit.INSTANCE;
                        }

                        public final void finishActivity() {
                            d.requireActivity().finish();
                        }
                    };
                    onCancel = new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            this.finishActivity();
                            return Unit.INSTANCE;
                        }

                        public final void finishActivity() {
                            d.requireActivity().finish();
                        }
                    };
                    toShow = DialogConfirm.Companion.create(content, null, null, null, onConfirm, onCancel);
                    d.dialog = toShow;
                } else {
                    content = DialogContent.ERROR_NETWORK_CONECTION;
                    onConfirm = new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            this.finishActivity();
                            return Unit.INSTANCE;
                        }

                        public final void finishActivity() {
                            d.requireActivity().finish();
                        }
                    };
                    onCancel = new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            this.finishActivity();
                            return Unit.INSTANCE;
                        }

                        public final void finishActivity() {
                            d.requireActivity().finish();
                        }
                    };
                    toShow = DialogConfirm.Companion.create(content, null, null, null, onConfirm, onCancel);
                    d.dialog = toShow;
                }

                dialog = d.dialog;
                if (dialog != null) {
                    // Not cancelable, so back presses and outside taps do not close it.
                    dialog.setCancelable(false);
                }

                dialog = d.dialog;
                if (dialog != null) {
                    // The tag here differs from the loading dialog's closureDialog.
                    dialog.show(d.requireActivity().getSupportFragmentManager(), "last10Dialog");
                }
            }
        }
    }
}
