/*
 * Screen with three tappable panels; choosing one sets a flag and the loading state on the shared
 * PurchaseViewModel, requests a transaction for account type 1, 2 or 3 and navigates to the
 * loading screen with emvStep 2. The ViewModel comes from the activity's ViewModelStore and
 * factory, so other fragments of the same activity see the same instance. The binding lives from
 * onCreateView until onDestroyView, and onViewCreated wires the listeners and sets the loading
 * state to true only when a binding exists.
 */
package com.alvivel.core.menu.purchase.presentation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.NavHostFragment;

import com.alvivel.core.menu.purchase.presentation.PurchaseViewIds;
import com.alvivel.core.menu.purchase.presentation.PurchaseViewModel;
import com.alvivel.core.menu.purchase.presentation.binding.PurchaseGuidelinesBinding;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class AccountTypeFragment extends Hilt_AccountTypeFragment {

    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment holds no views after they
     * are destroyed.
     */
    private PurchaseGuidelinesBinding binding;
    /**
     * Resolved on the first getViewModel call; the two suppliers point it at the activity's store
     * and factory, so the instance is shared with the activity.
     */
    private final Lazy<PurchaseViewModel> viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PurchaseViewModel.class),
            new AccountTypeFragment$ViewModelStoreSupplier(this), new AccountTypeFragment$FactorySupplier(this));


    /**
     * This is usable only after inflation and before onDestroyView clears the field, while binding is
     * non-null.
     */
    private final PurchaseGuidelinesBinding getBinding() {
        PurchaseGuidelinesBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    private final PurchaseViewModel getViewModel() {
        // The first call creates or fetches the ViewModel, which needs the fragment attached
        // because both suppliers call requireActivity.
        return (PurchaseViewModel)viewModel.getValue();
    }


    private final void bindClickListeners() {
        AccountTypeFragment fragment = this;

        // One listener serves all three panels; handleClick tells them apart by view id.
        final View.OnClickListener listener = view -> handleClick(fragment, view);

        getBinding().footerPanel.setOnClickListener(listener);
        getBinding().headerPanel.setOnClickListener(listener);
        getBinding().contentPanel.setOnClickListener(listener);
    }

    // Maps the tapped option to its account type and moves on to the loading screen.
    private static final void handleClick(AccountTypeFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        int n;

        int viewId = it.getId();
        // The panels, top to bottom, map to account types 1, 2 and 3.
        if (viewId == PurchaseViewIds.headerPanel) {
            n = 1;
        } else if (viewId == PurchaseViewIds.contentPanel) {
            n = 2;
        } else if (viewId == PurchaseViewIds.footerPanel) {
            n = 3;
        } else {
            // Any other id falls back to account type 1, the same as the header.
            n = 1;
        }

        // Index 2 of the transaction flags is set before the transaction is requested, so the
        // array needs at least three entries.
        fragment.getViewModel().getTransactionFlags()[2] = true;
        // Turns the loading state off that onViewCreated turned on.
        fragment.getViewModel().getLoadingState().setValue(false);
        fragment.getViewModel().getTransaction(n);
        // Example: tapping contentPanel requests transaction 2 and then navigates with emvStep 2;
        // the step is 2 whichever panel was tapped.
        NavHostFragment.findNavController(fragment)
                .navigate(AccountTypeFragmentDirections.actions.toLoadingFragment(2)
                );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        PurchaseGuidelinesBinding purchaseGuidelinesBinding = binding;
        // Listeners and the loading state are set only when onCreateView produced a binding.
        if (purchaseGuidelinesBinding != null) {
            bindClickListeners();
            getViewModel().getLoadingState().setValue(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates with the fragment's own getLayoutInflater rather than the passed inflater;
        // attachToParent is false because the returned root is added to the container by the
        // fragment manager.
        binding = PurchaseGuidelinesBinding.inflate(getLayoutInflater(), container, false);
        // getBinding's non-null check holds here because binding was just assigned.
        return getBinding().getRoot();
    }
}
