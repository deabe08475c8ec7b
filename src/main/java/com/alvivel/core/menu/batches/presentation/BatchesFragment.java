/*
 * Shows the batch list for the current device. When a view binding exists, onViewCreated observes
 * the view model's device and batches LiveData and then asks it to load batches. Device updates
 * fill the title and merchant labels. Batch resources show a loading dialog, fill the
 * RecyclerView, or show an error dialog whose buttons close the activity. The view model lives in
 * the hosting activity's store, the binding exists only between onCreateView and onDestroyView,
 * and infoDialog keeps the last dialog shown so the next state can dismiss it.
 */
package com.alvivel.core.menu.batches.presentation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvivel.core.domain.Device;
import com.alvivel.core.domain.Resource;
import com.alvivel.core.menu.batches.presentation.m.BatchSummaryAdapter;
import com.alvivel.core.menu.batches.presentation.n.BatchesRecyclerBinding;
import com.alvivel.core.presentation.domain.DialogContent;

import app.dialog.lite.DialogConfirm;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.List;

public final class BatchesFragment extends HiltInjectedFragment {
    /**
     * Non-null only between onCreateView and onDestroyView; requireBinding throws outside that
     * window.
     */
    private BatchesRecyclerBinding binding;
    /**
     * Resolved on first getValue from the activity's ViewModelStore and default factory, so this
     * fragment shares the activity-scoped BatchesViewModel.
     */
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BatchesViewModel.class), new ViewModelStoreSupplier(this), new ViewModelFactorySupplier(this));
    /**
     * Holds the last dialog created: Loading and Error replace it, and Success and Error dismiss
     * it before anything new is shown.
     */
    private DialogConfirm infoDialog;

    private final void observeViewModel() {
        // Both observers follow the view lifecycle, so they stop when the view and its binding go
        // away; loadBatches is requested each time a view is created, after both are registered.
        getViewModel().getDeviceLiveData().observe(getViewLifecycleOwner(), device -> showDevice(this, device));
        getViewModel().getGetBatchesLiveData().observe(getViewLifecycleOwner(), resource -> showBatches(this, resource));
        getViewModel().loadBatches();
    }

    /**
     * Sets the fixed title and formats the merchant string with the device's merchant; a null
     * device makes checkNotNull throw before the merchant is read.
     */
    private static final void showDevice(BatchesFragment fragment, Device device) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        fragment.requireBinding().labelView.setText(fragment.getString(BatchesStrings.titleText));
        Intrinsics.checkNotNull(device);
        fragment.requireBinding().valueView.setText(fragment.getString(BatchesStrings.merchantText, device.getMerchant()));
    }

    /**
     * Picks its behavior from the resource subtype; a subtype other than Loading, Success or Error
     * leaves the screen unchanged.
     */
    private static final void showBatches(BatchesFragment fragment, Resource resource) {
        Function0 function0;
        DialogContent dialogContent;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        if (resource instanceof Resource.Loading) {
            // The loading dialog cannot be canceled, so the user cannot dismiss it before a result
            // arrives; it is kept in infoDialog so a later Success or Error can close it.
            DialogConfirm createDefault = DialogConfirm.Companion.create(DialogContent.LOADING_TRANSACTIONS);
            fragment.infoDialog = createDefault;
            if (createDefault != null) {
                createDefault.setCancelable(false);
            }
            DialogConfirm dialogConfirm = fragment.infoDialog;
            if (dialogConfirm == null) {
                return;
            }
            dialogConfirm.show(fragment.requireActivity().getSupportFragmentManager(), "batchesDialog");
        } else if (resource instanceof Resource.Success) {
            // Success closes the loading dialog and then builds a new adapter over the returned
            // list.
            DialogConfirm dialogConfirm2 = fragment.infoDialog;
            if (dialogConfirm2 != null) {
                dialogConfirm2.dismiss();
            }
            Resource.Success success = (Resource.Success) resource;
            Object data = success.getData();
            // Success data must be non-null; a null list throws here.
            Intrinsics.checkNotNull(data);
            List list = (List) data;
            Context requireContext = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            BatchSummaryAdapter batchSummaryAdapter = new BatchSummaryAdapter(list, requireContext, NoOpStringHandler.INSTANCE);
            RecyclerView recyclerView = fragment.requireBinding().recyclerView;
            Context context = recyclerView.getContext();
            // Every Success emission attaches a fresh vertical LinearLayoutManager and adapter,
            // replacing any earlier ones.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(batchSummaryAdapter);
            Object data2 = success.getData();
            Intrinsics.checkNotNull(data2);
            // The same list object is passed again through setBatches before notifyDataSetChanged
            // redraws all rows.
            batchSummaryAdapter.setBatches((List) data2);
            batchSummaryAdapter.notifyDataSetChanged();
        } else if (resource instanceof Resource.Error) {
            DialogConfirm dialogConfirm3 = fragment.infoDialog;
            if (dialogConfirm3 != null) {
                dialogConfirm3.dismiss();
            }
            // An error code equal to "-1" selects the empty-data message; any other code, null
            // included, selects the network-error message. For example, code "500" leads to
            // ERROR_NETWORK_CONECTION.
            if (Intrinsics.areEqual(((Resource.Error) resource).getCode(), "-1")) {
                dialogContent = DialogContent.EMPTY_DATA_TRANS;
            } else {
                dialogContent = DialogContent.ERROR_NETWORK_CONECTION;
            }
            // Both branches build a non-cancelable dialog whose two callbacks each finish the
            // activity, so an error of either kind ends the screen once the user taps a button.
            if (Intrinsics.areEqual(((Resource.Error) resource).getCode(), "-1")) {
                final class FinishEmptyDataPositive extends Lambda implements Function0 {
                    FinishEmptyDataPositive() {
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

                function0 = new FinishEmptyDataPositive();
                final class FinishEmptyDataNegative extends Lambda implements Function0 {
                    FinishEmptyDataNegative() {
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

                DialogConfirm createDefault2 = DialogConfirm.Companion.create(dialogContent, null, null, null, function0, new FinishEmptyDataNegative());
                fragment.infoDialog = createDefault2;
                if (createDefault2 != null) {
                    createDefault2.setCancelable(false);
                }
                DialogConfirm dialogConfirm4 = fragment.infoDialog;
                if (dialogConfirm4 == null) {
                    return;
                }
                // Shown under the tag last10Dialog, which differs from the loading dialog's tag
                // batchesDialog.
                dialogConfirm4.show(fragment.requireActivity().getSupportFragmentManager(), "last10Dialog");
            } else {
                final class FinishErrorPositive extends Lambda implements Function0 {
                    FinishErrorPositive() {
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

                function0 = new FinishErrorPositive();
                final class FinishErrorNegative extends Lambda implements Function0 {
                    FinishErrorNegative() {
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

                // Same dialog setup as the empty-data branch, but with the network-error content.
                DialogConfirm createDefault22 = DialogConfirm.Companion.create(dialogContent, null, null, null, function0, new FinishErrorNegative());
                fragment.infoDialog = createDefault22;
                if (createDefault22 != null) {
                    createDefault22.setCancelable(false);
                }
                DialogConfirm dialogConfirm42 = fragment.infoDialog;
                if (dialogConfirm42 == null) {
                    return;
                }
                dialogConfirm42.show(fragment.requireActivity().getSupportFragmentManager(), "last10Dialog");
            }
        }
    }

    private final BatchesViewModel getViewModel() {
        // The first call creates the view model, or fetches it from the activity store, and so
        // needs an attached activity.
        return (BatchesViewModel) this.viewModel.getValue();
    }

    private final BatchesRecyclerBinding requireBinding() {
        BatchesRecyclerBinding batchesRecyclerBinding = this.binding;
        // Throws when called before onCreateView or after onDestroyView.
        Intrinsics.checkNotNull(batchesRecyclerBinding);
        return batchesRecyclerBinding;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the view hierarchy while the fragment instance itself is
        // still kept.
        this.binding = null;
    }

    // Leaving this screen also closes the hosting activity.
    @Override
    public void onDestroy() {
        // The activity is not finished during a configuration change such as rotation, because it
        // is being recreated rather than left.
        if (!requireActivity().isChangingConfigurations()) {
            requireActivity().finish();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // onCreateView sets the binding, so this check normally passes; without it, the observers'
        // requireBinding calls would throw.
        if (this.binding != null) {
            observeViewModel();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates with the fragment's own getLayoutInflater, which the base class wraps for
        // injection, and does not attach the view to the container; the fragment manager adds the
        // returned root.
        BatchesRecyclerBinding inflate = BatchesRecyclerBinding.inflate(getLayoutInflater(), viewGroup, false);
        this.binding = inflate;
        return requireBinding().getRoot();
    }
}
