/*
 * Lets the user confirm the chosen place or, later in the flow, scan a device barcode to register
 * it. bindView reads the step from the view model shared with the host activity: below 20 it shows
 * the selected place, and from 20 up it shows a summary with a scan button. A scanned serial of at
 * least 10 characters is stored on the registration and sent with the profile's rif through
 * registerMarriage. The result LiveData then drives a loading dialog, error toasts, or a success
 * toast that sets step 80 and navigates on. The processing flag gates that observer, and the
 * loading dialog reference is shared between the observer and onStop.
 */
package com.alvivel.core.registration.presentation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.navigation.fragment.FragmentKt;

import app.device.repository.LocalDataSource;
import app.dialog.lite.DialogConfirm;
import app.presentation.toast.DialogToastKt;

import com.alvivel.core.domain.Resource;
import com.alvivel.core.domain.ResponseData;
import com.alvivel.core.presentation.domain.DialogContent;
import com.alvivel.core.presentation.domain.DialogType;
import com.alvivel.core.registration.domain.RegistrationMarriage;
import com.alvivel.core.registration.presentation.RegistrationActivity;
import com.alvivel.core.registration.presentation.RegistrationViewModel;
import com.alvivel.core.registration.presentation.StringResources;
import com.alvivel.core.registration.presentation.binding.RegistrationStepOneBinding;
import com.alvivel.core.user.domain.Profile;
import com.alvivel.core.user.domain.User;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanIntentResult;
import com.journeyapps.barcodescanner.ScanOptions;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.Locale;

/**
 * Which controls are visible depends only on the step held in the shared RegistrationViewModel
 * when the view is created.
 */
public final class PlaceInfoFragment
        extends HiltPlaceInfoFragment {

    /**
     * Non-null only between onCreateView and onDestroyView; getBinding is the only reader.
     */
    private RegistrationStepOneBinding binding;
    /**
     * Set when a Loading result arrives; dismissed when a Success or Error follows, and dismissed
     * and cleared in onStop.
     */
    private DialogConfirm loadingDialog;
    /**
     * Must be assigned in the constructor, because AndroidX requires result launchers to be
     * registered before the fragment is created.
     */
    private final ActivityResultLauncher<ScanOptions> scannerLauncher;
    /**
     * Read only through getCoreDataSource, which throws while it is still unset; the scan callback
     * uses it to find the user's rif.
     */
    public LocalDataSource coreDataSource;
    /**
     * Both providers resolve to the host activity, so this is the activity-scoped instance, the
     * same one ProgressFragment and SelectPlaceFragment obtain.
     */
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RegistrationViewModel.class), new PlaceInfoFragment.ViewModelStoreProvider(this), new PlaceInfoFragment.ViewModelFactoryProvider(this));
    /**
     * Starts true. The scan callback sets it to false just before it sends the registration
     * request.
     */
    private boolean processing = true;

    private final RegistrationStepOneBinding getBinding() {
        RegistrationStepOneBinding binding = this.binding;
        // Throws NullPointerException if called before onCreateView or after onDestroyView has
        // cleared the binding.
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    private final RegistrationViewModel getViewModel() {
        // The first call needs the fragment attached, because both providers call requireActivity.
        return (RegistrationViewModel) this.viewModel.getValue();
    }

    private final void startScan() {
        ScanOptions options = new ScanOptions();
        // Limits decoding to one-dimensional barcodes, so QR and other 2D codes are not read.
        options.setDesiredBarcodeFormats(ScanOptions.ONE_D_CODE_TYPES);
        options.setPrompt("Escanear Dispositivo");
        options.setOrientationLocked(false);
        options.setBeepEnabled(false);
        options.setBarcodeImageEnabled(true);
        // The result comes back asynchronously to the callback registered in the constructor, not
        // to this method.
        this.scannerLauncher.launch(options);
    }

    private final void observeRegistration() {
        // Uses the view lifecycle so the observer goes away with the view. LiveData hands a new
        // observer its current value at once, and the processing gate keeps such a replayed result
        // from acting before a scan.
        this.getViewModel().getRegistrationResult().observe(this.getViewLifecycleOwner(), resource -> onRegistrationResource(this, resource));
    }
    
    private final void bindView() {
        // Tells the shared view model that this is not the progress screen; ProgressFragment sets
        // it back to true.
        this.getViewModel().setProgressMode(false);
        this.setupClickListeners();
        ((RegistrationActivity) this.requireActivity()).setWhiteToolbar();
        RegistrationViewModel model = this.getViewModel();
        // A null step counts as the early phase. For example, step 10 shows the selected place and
        // hides scanning, while step 20 or 30 shows the summary and allows scanning.
        if ((model.getStep() == null) || model.getStep() < 20) {
            // Requires a selected aggregate in the view model. Its name and address go on two
            // lines into the placeInfo format string.
            this.getBinding().placeInfoText.setText(getString(StringResources.placeInfo, getViewModel().getSelectedAggregate().getName() + "\n" + getViewModel().getSelectedAggregate().getAddress()));
            this.getBinding().scanTitle.setVisibility(View.GONE);
            this.getBinding().scanHint.setVisibility(View.GONE);
            this.getBinding().scanButton.setVisibility(View.GONE);
        } else {
            this.getBinding().placeInfoText.setText(getViewModel().getSummaryTitle() + "\n" + getViewModel().getSummaryDetail());
            // Once past step 20 the place can no longer be changed or navigated back from here, so
            // only the scan path stays visible.
            this.getBinding().selectPlaceButton.setVisibility(View.GONE);
            this.getBinding().backButton.setVisibility(View.GONE);
        }
    }

    private final void setupClickListeners() {
        this.getBinding().scanButton.setOnClickListener(view -> onScanClick(this, view));
        this.getBinding().selectPlaceButton.setOnClickListener(view -> onSelectPlaceClick(this, view));
        this.getBinding().backButton.setOnClickListener(view -> onBackClick(this, view));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears observers on all three shared LiveData for this view's owner before the binding
        // is dropped. The view model outlives the view, so this keeps stale callbacks from
        // touching a null binding.
        this.getViewModel().getPlacesResult().removeObservers(this.getViewLifecycleOwner());
        this.getViewModel().getStepResult().removeObservers(this.getViewLifecycleOwner());
        this.getViewModel().getRegistrationResult().removeObservers(this.getViewLifecycleOwner());
        this.binding = null;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismissing here keeps a loading dialog from outliving the visible fragment; the
        // reference is then dropped so a later result does not dismiss it again.
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
        this.loadingDialog = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners and texts are set before the result observer is attached.
        this.bindView();
        this.observeRegistration();
    }

    public final LocalDataSource getCoreDataSource() {
        LocalDataSource coreDataSource = this.coreDataSource;
        if (coreDataSource == null) {
            // This call always throws UninitializedPropertyAccessException, so the null assignment
            // after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("coreDataSource");
            coreDataSource = null;
        }

        return coreDataSource;
    }

    public final boolean isProcessing() {
        return this.processing;
    }

    public final void setProcessing(boolean processing) {
        this.processing = processing;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToParent false, because the fragment framework adds the returned
        // root to the container itself.
        this.binding = RegistrationStepOneBinding.inflate(this.getLayoutInflater(), container, false);
        return this.getBinding().getRoot();
    }

    private static final void onScanClick(PlaceInfoFragment fragment, View it) {
        fragment.startScan();
    }

    private static final void onSelectPlaceClick(PlaceInfoFragment fragment, View it) {
        // Goes to the place list; SelectPlaceFragment then stores the new choice in the shared
        // view model.
        FragmentKt.findNavController(fragment).navigate(RegistrationLastStepDirections.RegistrationLastStepActions.actionSelectPlace());
    }

    private static final void onBackClick(PlaceInfoFragment fragment, View it) {
        FragmentKt.findNavController(fragment).popBackStack();
    }

    // Results are ignored until a device serial has been scanned.
    private static final void onRegistrationResource(PlaceInfoFragment fragment, Resource resource) {
        if (!fragment.isProcessing()) {

            if (resource instanceof Resource.Success) {
                DialogToastKt.makeResourceToast$default(fragment.requireActivity(), StringResources.registrationSuccess, StringResources.registrationSuccess, DialogType.SUCCESS, 0, 0, 0, 56, null);
                // The device is joined: the progress screen shows its final step.
                fragment.getViewModel().setStep(80);
                // Navigates only after the step is set, so the next screen reads 80 from the
                // shared view model.
                FragmentKt.findNavController(fragment).navigate(RegistrationLastStepDirections.RegistrationLastStepActions.actionRegistrationDone());
            } else if (resource instanceof Resource.Error) {
                // Code "-1" shows the server's own text. For example, data message "Denied" and
                // resource message "Bad rif" give "Denied \n\n -Bad rif".
                if (Intrinsics.areEqual(((Resource.Error) resource).getCode(), "-1")) {
                    ResponseData data = (ResponseData) resource.getData();
                    StringBuilder message = (new StringBuilder()).append(data == null ? null : data.getMessage());
                    DialogToastKt.makeTextToast$default(fragment.requireActivity(), "ALGO SALIO MAL", message.append(" \n\n -").append(resource.getMessage()).toString(), DialogType.ERROR, 0, 0, 0, 56, null);
                } else {
                    // Any other error code gets the generic error title and message resources.
                    DialogToastKt.makeResourceToast$default(fragment.requireActivity(), StringResources.errorTitle, StringResources.errorMessage, DialogType.ERROR, 0, 0, 0, 56, null);
                }
            } else if (resource instanceof Resource.Loading) {
                // Each Loading result creates a fresh dialog and replaces the stored reference.
                DialogConfirm dialog = DialogConfirm.Companion.create(DialogContent.REGISTRATION);
                fragment.loadingDialog = dialog;
                Intrinsics.checkNotNull(dialog);
                // Not cancelable, so the user cannot close it while the request is running; only a
                // later result or onStop removes it.
                dialog.setCancelable(false);
                dialog.show(fragment.requireActivity().getSupportFragmentManager(), "LoadData");

                // Returns early so the dismissal below does not close the dialog it has just
                // shown.
                return;
            } else {
                // Any other Resource subtype is ignored and leaves the dialog as it is.
                return;
            }

            // The reference is not cleared here. onStop clears it later.
            if (fragment.loadingDialog != null) {
                // Reached only after a Success or Error has been handled.
                fragment.loadingDialog.dismiss();
            }
        }
    }

    /**
     * Supplies the activity's default factory so the view model is built the same way the activity
     * would build it.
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
     * Supplies the activity's store, which is what makes the view model shared across the
     * registration screens.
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

    public PlaceInfoFragment() {
        final PlaceInfoFragment fragment = this;
        // Registered here because AndroidX requires registerForActivityResult to be called during
        // construction or initialization.
        ActivityResultLauncher<ScanOptions> launcher = this.registerForActivityResult(new ScanContract(), new ActivityResultCallback<ScanIntentResult>() {
            @Override
            public void onActivityResult(ScanIntentResult result) {
                // Null or empty contents mean the user backed out of the scanner, which is
                // reported as cancelled.
                if (result.getContents() != null && result.getContents().length() != 0) {
                    // Serials shorter than 10 characters are rejected. For example, "AB12345" (7
                    // characters) gets the invalid-serial toast, while "ab12345678" (10
                    // characters) is accepted.
                    if (result.getContents().length() >= 10) {
                        Toast.makeText(fragment.requireContext(), "SERIAL DE DISPOSITIVO " + result.getContents(), Toast.LENGTH_LONG).show();
                        final RegistrationViewModel vModel = fragment.getViewModel();
                        // Uses Locale.ROOT so the stored serial does not depend on the device
                        // language; "ab12345678" is stored as "AB12345678".
                        vModel.getRegistration().setDeviceSerial(result.getContents().toUpperCase(Locale.ROOT));
                        Profile profile = fragment.getCoreDataSource().getProfile();
                        User user = profile != null ? profile.getUser() : null;
                        // Each step of this chain may be null: no profile, no user, or no rif all
                        // yield a null rif.
                        String rif = user != null ? user.getRif() : null;
                        // Opens the gate before the request, so the Loading result that
                        // registerMarriage emits is already handled and shows the dialog.
                        fragment.setProcessing(false);
                        // Requires the stored profile to carry a rif, or this throws
                        // NullPointerException before any request is made.
                        Intrinsics.checkNotNull(rif);
                        String deviceSerial = vModel.getRegistration().getDeviceSerial();
                        Intrinsics.checkNotNull(deviceSerial);
                        // Sends the rif and the uppercased serial. The outcome arrives through the
                        // registration result observer, not as a return value.
                        vModel.registerMarriage(new RegistrationMarriage(rif, deviceSerial));
                    } else {
                        Toast.makeText(fragment.requireContext(), "SERIAL ESCANEADO INVALIDO, PORFAVOR ESCANEE UN SERIAL VALIDO.", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(fragment.requireContext(), "Cancelado", Toast.LENGTH_LONG).show();
                }

            }
        });
        this.scannerLauncher = launcher;
    }
}
