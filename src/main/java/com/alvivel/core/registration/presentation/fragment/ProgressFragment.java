/*
 * Shows how far the registration has advanced, using the step stored in the view model that is
 * shared at activity scope. onViewCreated turns the step into a percentage label and two progress
 * bar values, and it switches to a final summary layout when the step is 80. The next button
 * branches on the same step: it continues to the address flow, moves on after payment, or closes
 * the activity. The step is written by other screens, such as the place-info screen that sets 80
 * after a successful registration, and it is read here only when the view is created.
 */
package com.alvivel.core.registration.presentation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.navigation.fragment.FragmentKt;

import app.dialog.lite.DialogConfirm;

import com.alvivel.core.registration.presentation.RegistrationActivity;
import com.alvivel.core.registration.presentation.RegistrationViewModel;
import com.alvivel.core.registration.presentation.StringResources;
import com.alvivel.core.registration.presentation.binding.RegistrationProgressBinding;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * All content is fixed at view creation from the shared step; later step changes are not observed
 * here.
 */
public final class ProgressFragment extends HiltProgressFragment {
    /**
     * Valid only between onCreateView and onDestroyView; getBinding throws NullPointerException
     * outside that window.
     */
    private RegistrationProgressBinding binding;
    private DialogConfirm loadingDialog;
    /**
     * Assigned in the constructor and resolved against the host activity's store on first use.
     */
    private final Lazy viewModel;

    private final RegistrationProgressBinding getBinding() {
        RegistrationProgressBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    private final RegistrationViewModel getViewModel() {
        return (RegistrationViewModel)this.viewModel.getValue();
    }
    

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes observers from all three shared LiveData for this view before dropping the
        // binding, because the view model outlives the view.
        this.getViewModel().getPlacesResult().removeObservers(this.getViewLifecycleOwner());
        this.getViewModel().getStepResult().removeObservers(this.getViewLifecycleOwner());
        this.getViewModel().getRegistrationResult().removeObservers(this.getViewLifecycleOwner());
        this.binding = null;
    }

    @Override
    public void onStop() {
        super.onStop();
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }

        this.loadingDialog = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Marks the shared view model as being in progress mode; the place screens set this back
        // to false.
        this.getViewModel().setProgressMode(true);
        Integer step = this.getViewModel().getStep();
        if (step == null) {
            // A missing step is shown as the starting value of 10.
            step = 10;
        }
        // For example, step 30 shows "30 %", with a primary progress of 20 and a secondary
        // progress of 30, so the secondary bar is always 10 ahead.
        this.getBinding().percentText.setText(step + " %");
        this.getBinding().progressBar.setProgress(step - 10);
        this.getBinding().progressBar.setSecondaryProgress(step);

        if (step != 80) {
            // Step 30 means payment was confirmed; every other non-final step uses the pendingStep
            // format filled with a fixed label.
            this.getBinding().statusText.setText((step == 30) ? "PAGO VALIDADO" : getString(StringResources.pendingStep, "daTOS"));
        }
        int resourceId;
        // Step 80 is the final screen: the step details are hidden and the summary block is shown
        // in their place.
        if(step == 80){
            getBinding().stepIcon.setVisibility(View.GONE);
            getBinding().stepTitle.setVisibility(View.GONE);
            getBinding().statusText.setVisibility(View.GONE);
            getBinding().stepHint.setVisibility(View.GONE);
            getBinding().summaryLabel.setVisibility(View.VISIBLE);
            getBinding().summaryTitle.setVisibility(View.VISIBLE);
            getBinding().summaryDetail.setVisibility(View.VISIBLE);
            getBinding().percentText.setTextColor(this.requireActivity().getColor(android.R.color.white));
            // A null or empty summary title selects the summaryMissing message, and the summary
            // views keep their layout text.
            if (getViewModel().getSummaryTitle() == null || getViewModel().getSummaryTitle().length() == 0){
                resourceId = StringResources.summaryMissing;
            }else {
                // With a title present, the label, title and detail are filled from the view model
                // and the summaryReady message is chosen.
                this.getBinding().summaryLabel.setText(getString(StringResources.summaryHeader));
                this.getBinding().summaryTitle.setText(getViewModel().getSummaryTitle());
                this.getBinding().summaryDetail.setText(getViewModel().getSummaryDetail());
                resourceId = StringResources.summaryReady;
            }
            this.getBinding().statusText.setText(getString(resourceId));
        }

        // The click handler reads the step again when clicked rather than using this method's
        // local copy.
        this.getBinding().nextButton.setOnClickListener(clicked -> onNextClick(this, clicked));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((RegistrationActivity)this.requireActivity()).setPrimaryToolbar();
        // Inflated with attachToParent false, because the fragment framework attaches the returned
        // root.
        this.binding = RegistrationProgressBinding.inflate(this.getLayoutInflater(), container, false);
        return this.getBinding().getRoot();
    }

    private static final void onNextClick(ProgressFragment fragment, View it) {
        Integer step = fragment.getViewModel().getStep();
        // A null step is treated like step 20: the step is set to 20 and the address flow
        // continues.
        if (step!= null) {
            if (step == 20) {
                fragment.getViewModel().setStep(20);
                FragmentKt.findNavController(fragment).navigate(RegistrationAddressDirections.RegistrationAddressActions.actionContinue());
            }else if (step == 30) {
                // Step 30 leads to the screen that follows a validated payment.
                FragmentKt.findNavController(fragment).navigate(RegistrationAddressDirections.RegistrationAddressActions.actionPaymentValidated());
            }else if (step == 80) {
                // Step 80 ends the flow by finishing the host activity, not by navigating.
                fragment.requireActivity().finish();
            }
        }else{
            fragment.getViewModel().setStep(20);
            FragmentKt.findNavController(fragment).navigate(RegistrationAddressDirections.RegistrationAddressActions.actionContinue());
        }
    }


    /**
     * Returns the activity's default factory, so the instance matches what the activity and the
     * other registration fragments get.
     */
    static final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        final Fragment fragment;

        ViewModelFactoryProvider(final Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            ComponentActivity activity = this.fragment.requireActivity();
            return activity.getDefaultViewModelProviderFactory();
        }
    }

    /**
     * Returns the activity's store, which shares one RegistrationViewModel across this activity's
     * fragments.
     */
    static final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        final Fragment fragment;

        ViewModelStoreProvider(final Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final ViewModelStore invoke() {
            ComponentActivity activity = this.fragment.requireActivity();
            return activity.getViewModelStore();
        }
    }

    public ProgressFragment() {
        super();
        final Fragment fragment = this;
        ViewModelStoreProvider storeProvider = new ViewModelStoreProvider(fragment);
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(fragment);
        // Only builds the lazy here; nothing is resolved until getViewModel is first called, after
        // the fragment is attached.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(RegistrationViewModel.class), storeProvider, factoryProvider);
    }
}
