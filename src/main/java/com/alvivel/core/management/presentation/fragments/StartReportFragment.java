/*
 * Shows the screen for starting a report, titled with the current serial; its single button
 * navigates with NavigationDirections' start action. It uses the same activity-scoped
 * ManagementActViewModel as the other fragments and clears its in-menu flag when the view is
 * created. The binding lives from onCreateView to onDestroyView.
 */
package com.alvivel.core.management.presentation.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.NavHostFragment;

import com.alvivel.core.management.presentation.ManagementActViewModel;
import com.alvivel.core.management.presentation.R;
import com.alvivel.core.management.presentation.binding.FooterMenuBinding;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class StartReportFragment extends StartReportInjectingFragment {

    /**
     * Null outside the view's lifetime; getBinding throws while it is null.
     */
    private FooterMenuBinding binding;
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ManagementActViewModel.class), new StartReportViewModelStoreProvider(this), new StartReportViewModelFactoryProvider(this));

    private FooterMenuBinding getBinding() {
        FooterMenuBinding footerMenuBinding = this.binding;
        Intrinsics.checkNotNull(footerMenuBinding);
        return footerMenuBinding;
    }

    private ManagementActViewModel getViewModel() {
        return (ManagementActViewModel) this.viewModel.getValue();
    }

    private static final void onStartReportClick(StartReportFragment fragment, View it) {
        // A new NavDirections object is built on every click.
        NavHostFragment.findNavController(fragment).navigate(NavigationDirections.Companion.getStartAction());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FooterMenuBinding.inflate(getLayoutInflater(), container, false);
        // Cleared here as well as by the menu's third option, so the flag is false however this
        // screen is reached.
        getViewModel().setInMenu(false);
        // Unlike the menu title, only a single line break comes before the serial.
        getBinding().titleText.setText(getString(R.string.startReportTitle) + "\nSerial Actual: " + getViewModel().getSerial());
        getBinding().startReportButton.setOnClickListener(view -> {
            onStartReportClick(this, view);
        });
        return getBinding().getRoot();
    }

}
