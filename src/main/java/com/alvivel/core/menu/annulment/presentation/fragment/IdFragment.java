package com.alvivel.core.menu.annulment.presentation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.navigation.fragment.NavHostFragment;

import com.alvivel.core.menu.annulment.presentation.AnnulmentStrings;
import com.alvivel.core.menu.annulment.presentation.AnnulmentViewModel;
import com.alvivel.core.menu.annulment.presentation.binding.KeyboardLayoutBinding;
import com.alvivel.core.presentation.domain.DialogContent;

import app.ui.util.ActivityExtensionsKt;
import app.dialog.lite.DialogConfirm;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Class Id Fragment.
 */
public final class IdFragment extends HiltBaseIdFragment {

    /** The fragment's binding. */
    private KeyboardLayoutBinding binding;

    /** The fragment's view model. */
    private final Lazy viewModel =  FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(AnnulmentViewModel.class),
            new Function0<ViewModelStore>() {
                // The store is activity-scoped, so this is the same AnnulmentViewModel instance
                // that other fragments of the host activity get.
                @Override
                public ViewModelStore invoke() {
                    final ComponentActivity activity = IdFragment.this.requireActivity();
                    return activity.getViewModelStore();
                }
            },
            new Function0<ViewModelProvider.Factory>() {
                @Override
                public ViewModelProvider.Factory invoke() {
                    // The activity's default factory is used, matching the activity store above.
                    final ComponentActivity activity = IdFragment.this.requireActivity();
                    return activity.getDefaultViewModelProviderFactory();
                }
            });

    /** The fragment's dialog. */
    private DialogConfirm dialog;

    /** Whether the host activity is finished in onPause. */
    private boolean finishOnDetach = true;

    /**
     * The finish-on-detach flag setter.
     *
     * @param finishOnDetach True, to finish the activity in onPause. False, otherwise.
     */
    public final void setFinishOnDetach(boolean finishOnDetach) {
        // This is public so the flag can also be set from outside. onPause reads it to decide whether
        // the host activity is finished.
        this.finishOnDetach = finishOnDetach;
    }

    /**
     * The view model's getter.
     *
     * @return the view model.
     */
    private AnnulmentViewModel getViewModel() {
        return (AnnulmentViewModel) viewModel.getValue();
    }

    /**
     * The binding's getter.
     *
     * @return the binding.
     */
    private KeyboardLayoutBinding getBinding() {
        // This throws until onCreateView has set the binding.
        final KeyboardLayoutBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    @Override
    public void onPause() {
        // The flag stays true unless a valid number was confirmed. The cancel button finishes the
        // activity directly.
        if (finishOnDetach) {
            requireActivity().finish();
        }
        super.onPause();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (binding != null) {
            /** The fragment's data label. */
            final String dataLabel = getString(AnnulmentStrings.id);

            // Only the label shows until the keyboard emits. After that, each emission shows the
            // label followed by the formatted number.
            getBinding().amountText.setText(dataLabel);
            getBinding().keyboard.getNumberValue().observe(getViewLifecycleOwner(), it -> {
                getBinding().amountText.setText(
                        String.format("%s%s", dataLabel, ActivityExtensionsKt.formatDecimalNumber(it)));
            });
            /** The back button click handler. */
            getBinding().cancelButton.setOnClickListener(v -> requireActivity().finish());

            // An invalid keyboard value only shows a dialog. The flag and view model are left
            // unchanged, so the user can retry.
            getBinding().confirmButton.setOnClickListener(v -> {
                if (!getBinding().keyboard.isValid()) {
                    dialog = DialogConfirm.Companion.create(
                            DialogContent.CONFIG_ERROR,
                            null,
                            getString(AnnulmentStrings.invalidField,
                                    getString(AnnulmentStrings.id)));
                    if (dialog != null) {
                        dialog.show(requireActivity().getSupportFragmentManager(), "viewModel.initMPOS");
                    }
                } else {
                    // The flag is cleared before navigating so onPause keeps the host activity. The
                    // entered number is stored before annul is called.
                    setFinishOnDetach(false);
                    getViewModel().setPendingDescription(getBinding().keyboard.getNumber());
                    getViewModel().annulment();
                    NavHostFragment.findNavController(IdFragment.this).navigate(IdFragmentDirections.Companion
                            .action(false));
                }
            });
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                   final Bundle savedInstanceState) {
        binding = KeyboardLayoutBinding.inflate(getLayoutInflater(), container, false);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
