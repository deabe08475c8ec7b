/*
 * Runs the login screen: it authenticates the user, chooses one of their devices, validates it and
 * starts the mPOS, then moves on to the menu screen. Submit or a biometric unlock calls login. The
 * login-result observer either waits for biometric enrolment or passes the profile to
 * handleProfile, which selects a device directly or through a picker. The device, management and
 * init-status observers then carry the view model from device validation through management to
 * mPOS start-up. One shared dialog field is dismissed, replaced or updated at each step, and
 * failures call resetState and re-enable submit. The mode string "8" from the data source switches
 * the form to a single numeric field and changes how a device is matched.
 */
package com.alvivel.core.authentication.presentation;

import android.text.InputType;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.biometric.BiometricPrompt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import app.device.repository.LocalDataSource;
import app.mpos.data.LazyMposProvider;
import app.ui.util.ActivityExtensionsKt;
import app.ui.devices.DeviceSelectDialog;
import app.dialog.lite.DialogConfirm;
import app.presentation.toast.DialogToastKt;

import com.alvivel.core.authentication.presentation.biometric.BiometricAuthenticator;
import com.alvivel.core.domain.Device;
import com.alvivel.core.domain.EncryptedMessage;
import com.alvivel.core.domain.Resource;
import com.alvivel.core.menu.presentation.MenuActivity;
import com.alvivel.core.menu.presentation.MenuStringResources;
import com.alvivel.core.menu.presentation.binding.MenuContentBinding;
import com.alvivel.core.mpos.domain.MPOSStatus;
import com.alvivel.core.presentation.domain.DialogContent;
import com.alvivel.core.presentation.domain.DialogType;
import com.alvivel.core.registration.presentation.RegistrationActivity;
import com.alvivel.core.user.domain.Profile;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Objects;

import javax.crypto.Cipher;

public final class AuthenticationActivity extends Hilt_AuthenticationActivity {

    /**
     * Local store read for mode, app flavor, device serial, profile, version and biometric
     * credentials. It must be assigned before onCreate, because setupScreen reads it at once
     * through setupFields.
     */
    public LocalDataSource coreDataSource;
    /**
     * Holder of the current mPOS instance; resetState sets its instance to null after any failure
     * so a later attempt starts from nothing.
     */
    public LazyMposProvider mposFactory;

    // Binding
    private MenuContentBinding binding;

    // Dialogs
    private DialogConfirm dialog;
    /**
     * Device picker, created only when the profile lists more than one device. The field is kept
     * so a device error in observeDevice can close the picker as well as the main dialog.
     */
    private DeviceSelectDialog deviceDialog;

    // ViewModel
    private final Lazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AuthenticationViewModel.class),
            new ViewModelStoreProvider(this), new ViewModelStoreOwnerFactory(this));
    /**
     * ViewModelLazy builds the view model on the first call, using the store and factory supplied
     * by the two producer objects, and returns that same instance on every later call.
     */
    private AuthenticationViewModel getViewModel(){
        return (AuthenticationViewModel) this.viewModel.getValue();
    }

    // Logger
    private final Logger logger = LoggerFactory.getLogger(AuthenticationActivity.class);

    /*
        Code handlers of the selected device
     */
    private final Function1<Device, Unit> onDeviceSelected = device -> {
        // The picker calls this with the chosen device. If redirectToRegistration opens
        // registration, nothing else happens here. Otherwise a VALIDATE_DEVICE dialog replaces the
        // current one, the serial goes to selectDevice, and submit stays disabled until
        // observeDevice gets a Success or Error and re-enables it.
        if(!redirectToRegistration(device)){
            this.logger.debug("Position: " + device);
            if (this.dialog != null) {
                Objects.requireNonNull(this.dialog).dismiss();
            }
            this.dialog = DialogConfirm.Companion.create(DialogContent.VALIDATE_DEVICE);
            if (this.dialog != null) {
                Objects.requireNonNull(this.dialog).show(getSupportFragmentManager(), "deviceDialogCallback");
            }
            getViewModel().selectDevice(device.getSerial());
            binding.submitButton.setEnabled(false);
        }
        // Function1 from Kotlin must return a value, so Unit.INSTANCE is returned in every path.
        return Unit.INSTANCE;
    };

    /*
        Observable and logic for the device return depending on the active config
     */
    private void observeDevice(){

        // Handles the device lookup started by selectDevice. Loading does nothing. Success
        // re-enables submit and checks the device status. Error closes both dialogs, clears the
        // active device and mPOS holder, and shows an error.
        this.getViewModel().getDevice().observe(
                this,
                result->{
                    if(result instanceof Resource.Loading) {
                        // Do nothing
                    } else if(result instanceof Resource.Success){
                        binding.submitButton.setEnabled(true);
                        logger.debug(String.valueOf(result.getData()));
                        if (result.getData() != null) {
                            // A status of exactly "00", or any status starting with "A", is
                            // accepted. For example "A7" sets validation stage 2 and calls
                            // validateDevice with the serial. "B0" instead shows ERROR_STATUS with
                            // "B0" formatted into the errorStatus text.
                            if ("00".equals(((Device)result.getData()).getStatus()) || ((Device)result.getData()).getStatus().startsWith("A")) {
                                getViewModel().setValidationStage(2);
                                getViewModel().validateDevice(((Device)result.getData()).getSerial());
                            } else {
                                if (dialog != null) {
                                    Objects.requireNonNull(dialog).dismiss();
                                }
                                // The status text fills the third argument of create. resetState
                                // runs before the null check, so state is cleared even when no
                                // dialog is built.
                                dialog = DialogConfirm.Companion.create(DialogContent.ERROR_STATUS, null, getString(MenuStringResources.errorStatus, ((Device)result.getData()).getStatus()));
                                resetState();
                                if (dialog == null) {
                                    return;
                                }
                                Objects.requireNonNull(dialog).show(getSupportFragmentManager(), "viewModel.device Success");
                            }
                        }
                    } else if (result instanceof Resource.Error) {
                        if (dialog != null) {
                            Objects.requireNonNull(dialog).dismiss();
                        }
                        binding.submitButton.setEnabled(true);
                        resetState();
                        if (deviceDialog != null) {
                            Objects.requireNonNull(deviceDialog).dismiss();
                        }
                        // Error code "-1" shows NOT_INFO_DEVICE. Any other code, including a null
                        // one, shows ERROR_NETWORK_CONECTION, because the literal is compared
                        // against the code.
                        dialog = DialogConfirm.Companion.create(("-1".equals(((Resource.Error)result).getCode())) ? DialogContent.NOT_INFO_DEVICE : DialogContent.ERROR_NETWORK_CONECTION);
                        if (dialog == null) {
                            return;
                        }
                        Objects.requireNonNull(dialog).show(getSupportFragmentManager(), "viewModel.device Error");
                    }
                }
        );
    }

    /*
        Observer of the initial MPOS status
     */
    private void observeInitStatus() {
        // Handles the start-up status of the mPOS after initMPOS. INIT_FINISHED leaves for the
        // menu. The five loading errors all share the CONFIG_ERROR dialog. The Bluetooth and
        // battery cases build a dialog whose fifth-argument callback starts MenuActivity and
        // finishes this activity.
        getViewModel().getInitStatus().observe(this, status -> {
            // A null status is skipped. Statuses not listed in the switch also fall through
            // without any effect.
            if(status == null){
                return;
            }

            switch (status){
                case INIT_FINISHED:
                    navigateToMenu();
                    break;
                case ERROR_LOADING_AIDS:
                case ERROR_LOADING_DUKPT:
                case ERROR_LOADING_CAPKS:
                case ERROR_LOADING_DEVICE_CONFIG:
                case ERROR_LOADING_DEVICE_TIMERS:
                    {
                        if (dialog != null) {
                            Objects.requireNonNull(dialog).dismiss();
                        }
                        dialog = DialogConfirm.Companion.create(DialogContent.CONFIG_ERROR);
                        if (dialog == null) {
                            return;
                        }
                        Objects.requireNonNull(dialog).show(getSupportFragmentManager(), "viewModel.initMPOS CONFIG_ERROR");
                        break;
                    }
                case BLUETOOTH_NOT_FOUND:
                    {
                        if (dialog != null) {
                            Objects.requireNonNull(dialog).dismiss();
                        }
                        dialog = DialogConfirm.Companion.create(DialogContent.BLUETOOTH_NOT_FOUND);
                        if (dialog == null) {
                            return;
                        }
                        Objects.requireNonNull(dialog).show(getSupportFragmentManager(), "viewModel.initMPOS BLUETOOTH_NOT_FOUND");
                        break;
                    }
                case BLUETOOTH_DISABLED:
                    {
                        if (dialog != null) {
                            Objects.requireNonNull(dialog).dismiss();
                        }
                        // The three nulls leave the middle texts at their defaults. Only the
                        // callback that leads to the menu is supplied.
                        dialog = DialogConfirm.Companion.create(DialogContent.BLUETOOTH_DISABLED, null, null, null, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                ActivityExtensionsKt.startActivityAndFinish(AuthenticationActivity.this, MenuActivity.class);
                                return Unit.INSTANCE;
                            }
                        });
                        if (dialog == null) {
                            return;
                        }
                        Objects.requireNonNull(dialog).show(getSupportFragmentManager(), "viewModel.initMPOS BLUETOOTH_DISABLED");
                        break;
                    }
                case DEVICE_BATTERY_LOW:
                    {
                        if (dialog != null) {
                            Objects.requireNonNull(dialog).dismiss();
                        }
                        dialog = DialogConfirm.Companion.create(DialogContent.DEVICE_BATTERY_LOW, null, null, null, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                ActivityExtensionsKt.startActivityAndFinish(AuthenticationActivity.this, MenuActivity.class);
                                return Unit.INSTANCE;
                            }
                        });
                        if (dialog == null) {
                            return;
                        }
                        Objects.requireNonNull(dialog).show(getSupportFragmentManager(), "viewModel.initMPOS DEVICE_BATTERY_LOW");
                        break;
                    }
                case BLUETOOTH_PAIRED_AND_NOT_CONNECTED:
                    {
                        if (dialog != null) {
                            Objects.requireNonNull(dialog).dismiss();
                        }
                        // Here the device text from status.getText() fills the fourth argument of
                        // create. In the BLUETOOTH_NOT_PAIRED case below it fills the third, so
                        // the two dialogs place it differently.
                        dialog = DialogConfirm.Companion.create(DialogContent.BLUETOOTH_PAIRED_AND_NOT_CONNECTED, null, null, getString(MenuStringResources.bluetoothPairedNotConnected, status.getText()), new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                ActivityExtensionsKt.startActivityAndFinish(AuthenticationActivity.this, MenuActivity.class);
                                return Unit.INSTANCE;
                            }
                        });
                        if (dialog == null) {
                            return;
                        }
                        Objects.requireNonNull(dialog).show(getSupportFragmentManager(), "viewModel.initMPOS BLUETOOTH_PAIRED_AND_NOT_CONNECTED");
                        break;
                    }
                case BLUETOOTH_NOT_PAIRED:
                    {
                        if (dialog != null) {
                            Objects.requireNonNull(dialog).dismiss();
                        }
                        dialog = DialogConfirm.Companion.create(DialogContent.BLUETOOTH_NOT_PAIRED, null, getString(MenuStringResources.bluetoothNotPaired, status.getText()), null, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                ActivityExtensionsKt.startActivityAndFinish(AuthenticationActivity.this, MenuActivity.class);
                                return Unit.INSTANCE;
                            }
                        });
                        if (dialog == null) {
                            return;
                        }
                        Objects.requireNonNull(dialog).show(getSupportFragmentManager(), "viewModel.initMPOS BLUETOOTH_NOT_PAIRED");
                        break;
                    }
                case BLUETOOTH_CONNECTED:
                    {
                        // BLUETOOTH_CONNECTED updates the dialog in place instead of replacing it.
                        // If no dialog is held, for example after onPause cleared the field, this
                        // status shows nothing.
                        if (dialog == null) {
                            return;
                        }
                        // The first callback leads to the menu. The trailing lambda does nothing
                        // and only returns Unit.
                        Objects.requireNonNull(dialog).updateDialog(DialogContent.BLUETOOTH_CONNECTED, null, getString(MenuStringResources.deviceConnected, status.getText()), null, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                ActivityExtensionsKt.startActivityAndFinish(AuthenticationActivity.this, MenuActivity.class);
                                return Unit.INSTANCE;
                            }
                        }, () -> Unit.INSTANCE);
                        break;
                    }
            }
        });
    }

    /*
        Observer of the MPOS management status
     */
    private void observeManagementStatus() {
        // Handles the management phase. START turns the open dialog into CONNECTING. SUCCESS
        // replaces it with a connecting message and starts mPOS initialisation. ERROR re-enables
        // submit, resets state and shows an error dialog.
        getViewModel().getManagementStatus().observe(this, status -> {
            if(status == null) {
                return;
            }
            if (status == MPOSStatus.MANAGEMENT_START) {
                if(dialog != null) {
                    dialog.updateDialog(DialogContent.CONNECTING, null, null, null);
                }
            } else if (status == MPOSStatus.MANAGEMENT_SUCCESS) {
                if(dialog != null) {
                    Objects.requireNonNull(dialog).dismiss();
                }
                binding.submitButton.setEnabled(true);
                // In mode "8" the dialog is CONNECTING with the deviceConnected text. Every other
                // mode uses BLUETOOTH_CONECTING with the bluetoothConnecting text. Both format the
                // device serial held in the data source.
                dialog = (Intrinsics.areEqual("8", getCoreDataSource().getMode()))
                        ? DialogConfirm.Companion
                            .create(
                                DialogContent.CONNECTING, null,
                                getString(MenuStringResources.deviceConnected, getCoreDataSource().getDeviceSerial()))
                        : DialogConfirm.Companion
                            .create(
                                DialogContent.BLUETOOTH_CONECTING, null,
                                getString(MenuStringResources.bluetoothConnecting, getCoreDataSource().getDeviceSerial()));

                if(dialog != null) {
                    Objects.requireNonNull(dialog).show(getSupportFragmentManager(), "managementData MANAGEMENT_SUCCESS");
                }
                // The connecting dialog is shown before initMPOS is called. The
                // BLUETOOTH_CONNECTED case in observeInitStatus only updates an existing dialog,
                // and this order gives it one to update.
                this.getViewModel().initMPOS(this.getViewModel().getManagementData());
            } else if (status == MPOSStatus.MANAGEMENT_ERROR) {
                if(dialog != null) {
                    Objects.requireNonNull(dialog).dismiss();
                }
                binding.submitButton.setEnabled(true);
                // A description of exactly "TO" shows COMUNICATION_ERROR. Any other description is
                // formatted into ERROR_STATUS. In both dialogs both callbacks only re-enable
                // submit.
                dialog = Intrinsics.areEqual("TO", status.getDescription())
                        ? DialogConfirm.Companion
                            .create(
                                DialogContent.COMUNICATION_ERROR,
                                null, null, null, new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        binding.submitButton.setEnabled(true);
                                        return Unit.INSTANCE;
                                    }
                                },
                                new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        binding.submitButton.setEnabled(true);
                                        return Unit.INSTANCE;
                                    }
                                })
                        : DialogConfirm.Companion
                            .create(
                                DialogContent.ERROR_STATUS, null,
                                getString(MenuStringResources.errorStatus, status.getDescription()),
                                null, new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        binding.submitButton.setEnabled(true);
                                        return Unit.INSTANCE;
                                    }
                                },
                                new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        binding.submitButton.setEnabled(true);
                                        return Unit.INSTANCE;
                                    }
                                });
                // Clears the active device and mPOS holder before the error dialog appears, so a
                // retry has to select a device again.
                resetState();
                if(dialog != null) {
                    Objects.requireNonNull(dialog).show(getSupportFragmentManager(), "managementData MANAGEMENT_ERROR");
                }
            }
        });
    }

    /*
        User and password input fields filter according to the active configuration
     */
    private void setupFields(){
        // Typing in emailInput toggles the hint on passwordLayout. Empty text restores the
        // username hint, or the numeric username hint in mode "8". Any text clears the hint.
        binding.emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Not required
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Not required
            }
            @Override
            public void afterTextChanged(Editable s) {
                if (s == null || s.length() == 0) {
                    binding.passwordLayout.setHint((Intrinsics.areEqual("8", getCoreDataSource().getMode()))
                            ? getString(MenuStringResources.numericUsernameHint)
                            : getString(MenuStringResources.usernameHint)
                    );
                } else {
                    binding.passwordLayout.setHint("");
                }
            }
        });

        // Mode "8" keeps only the username, with numeric input, and hides the password and options
        // row. Submit then requires only the username.
        if (Intrinsics.areEqual("8", getCoreDataSource().getMode())) {
            binding.optionsRow.setVisibility(View.GONE);
            binding.emailInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            binding.passwordInput.setVisibility(View.GONE);
            binding.passwordLayout.setHint(getString(MenuStringResources.numericUsernameHint));
        }

        // The registration button is visible only when the app flavor equals this literal. The
        // same literal gates the redirect in redirectToRegistration.
        if (Intrinsics.areEqual("alvivel-papaya", getCoreDataSource().getAppFlavor())) {
            binding.firstButton.setVisibility(View.VISIBLE);
        } else {
            binding.firstButton.setVisibility(View.GONE);
        }

        // Typing in passwordInput toggles the hint on emailLayout: empty text shows passwordHint,
        // any text clears it.
        binding.passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Not required
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Not required
            }
            @Override
            public void afterTextChanged(Editable s) {
                if (s == null || s.length() == 0) {
                    binding.emailLayout.setHint(getString(MenuStringResources.passwordHint));
                } else {
                    binding.emailLayout.setHint("");
                }
            }
        });

        // The footer formats the current calendar year and the app version from the data source
        // into one string.
        binding.titleText.setText(getString(
                MenuStringResources.footer,
                Calendar.getInstance().get(Calendar.YEAR),
                getCoreDataSource().getAppVersion())
        );
    }

    /*
        Observer for login
     */
    private void observeLogin(){
        // Handles the login result. Success re-enables submit and sets awaitingBiometric before
        // any branch. A null profile then stops here and leaves that flag set.
        getViewModel().getLoginResult().observe(this, result->{
            if (result instanceof Resource.Loading) {
                return;
            }
            if (result instanceof Resource.Success) {
                binding.submitButton.setEnabled(true);
                getViewModel().setAwaitingBiometric(true);
                final Profile body = (Profile) result.getData();
                if(body == null) return;
                // Proceed when the app is valid or in mode 8
                if( body.getConfiguration().getAppValid() || Intrinsics.areEqual("8", getCoreDataSource().getMode())  ) {
                    // Biometric enrolment is offered only when the device supports it and it is
                    // not yet enabled. If validateBiometricKey(null) returns true, the second
                    // button is shown and handleProfile is deferred: onSucceeded, or a "Cancelar"
                    // error in setupBiometric, resumes it later. If it returns false, the button
                    // is hidden and the flow goes straight to handleProfile.
                    if (BiometricAuthenticator.instance.canAuthenticate(this) &&  !getCoreDataSource().isBiometricEnabled()) {
                        // If the key is valid then show the biometric button and wait for it
                        if(validateBiometricKey(null)) {
                            binding.secondButton.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            binding.secondButton.setVisibility(View.GONE);
                        }
                    } else {
                        // With no enrolment pending, the flag is cleared so that a later prompt
                        // error only shows a toast and does not re-run handleProfile.
                        getViewModel().setAwaitingBiometric(false);
                    }
                    handleProfile(body);
                } else {
                    if (dialog != null) {
                        Objects.requireNonNull(dialog).dismiss();
                    }
                    dialog = DialogConfirm.Companion.create(DialogContent.APP_NOT_VALID, null, null, null, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            openPlayStore();
                            return Unit.INSTANCE;
                        }
                    }, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            openPlayStore();
                            return Unit.INSTANCE;
                        }
                    });
                    if (dialog == null) {
                        return;
                    }
                    Objects.requireNonNull(dialog).show(getSupportFragmentManager(), "initMPOS");
                }
            } else if (result instanceof Resource.Error) {
                if (dialog != null) {
                    Objects.requireNonNull(dialog).dismiss();
                }
                getViewModel().setAwaitingBiometric(false);
                binding.submitButton.setEnabled(true);
                final Resource.Error error = (Resource.Error) result;
                // Error code "-1" shows INVALID_DATA. Any other code, including null, shows
                // COMUNICATION_ERROR.
                this.dialog = DialogConfirm.Companion.create(("-1".equals(error.getCode()))
                        ? DialogContent.INVALID_DATA
                        : DialogContent.COMUNICATION_ERROR );
                if (dialog == null) {
                    return;
                }
                Objects.requireNonNull(dialog).show(getSupportFragmentManager(), "ErrorLoginDialog");
            }
        });

        binding.firstButton.setOnClickListener(view -> ActivityExtensionsKt.startActivityFromContext(this,
                RegistrationActivity.class));

        // && binds tighter than ||, so the check is "username empty, or (not mode 8 and password
        // empty)". For example, mode "8" with "123" and no password passes. Any other mode with a
        // username but no password shows INCOMPLETE_DATA_LOGIN.
        binding.submitButton.setOnClickListener(view -> {
            if (TextUtils.isEmpty(binding.emailInput.getText())
                    || !Intrinsics.areEqual("8", getCoreDataSource().getMode())
                    && TextUtils.isEmpty(binding.passwordInput.getText())) {
                if (dialog != null) {
                    Objects.requireNonNull(dialog).dismiss();
                }
                dialog = DialogConfirm.Companion.create(DialogContent.INCOMPLETE_DATA_LOGIN);
                if (dialog == null) {
                    return;
                }
                Objects.requireNonNull(dialog).show(getSupportFragmentManager(), "binding login");
            } else {
                // Mode "8" sends the single field as the first login argument with null username
                // and password. Other modes send username and password with a null first argument.
                if (!Intrinsics.areEqual("8", getCoreDataSource().getMode())) {
                    login(null, String.valueOf(binding.emailInput.getText()), String.valueOf(binding.passwordInput.getText()));
                } else {
                    login(String.valueOf(binding.emailInput.getText()), null, null);
                }
            }
        });
    }

    /*
        Handle the profile according to the active configuration
     */
    private void handleProfile(Profile body) {
        // Picks the device to validate. A null or empty device list shows NO_DEVICES. Mode "8"
        // needs the stored serial to be in the list. A single device is selected directly unless
        // registration takes over. Several devices open the picker, which sends a choice to
        // onDeviceSelected and a cancel to resetState.
        getViewModel().setAppValid(body.getConfiguration().getAppValid());

        if (!(body.getUser().getDevices() != null && !body.getUser().getDevices().isEmpty())) {
            showNoDevices();
        } else if (Intrinsics.areEqual("8", getCoreDataSource().getMode())) {
            // The comparison is on exact serial text. For example, stored serial "X" with devices
            // "Y", "X" selects "X" on the second pass. With no match the loop ends and
            // showNoDevices runs.
            for(Device device: body.getUser().getDevices()) {
                if (Intrinsics.areEqual(device.getSerial(), getCoreDataSource().getDeviceSerial())) {
                    if(dialog != null) {
                        dialog.updateDialog(DialogContent.VALIDATE_DEVICE, null, null, null);
                    }
                    this.getViewModel().selectDevice(getCoreDataSource().getDeviceSerial());
                    return;
                }
            }
            showNoDevices();
        } else if (body.getUser().getDevices().size() == 1) {
            // With null, redirectToRegistration checks device 0 of the profile held in the data
            // source, not the body passed in here.
            if(!redirectToRegistration(null)) {
                if (dialog != null) {
                    dialog.updateDialog(DialogContent.VALIDATE_DEVICE, null, null, null);
                }
                // selectDevice's result arrives in observeDevice, which continues the validation
                // chain.
                this.getViewModel().selectDevice(body.getUser().getDevices().get(0).getSerial());
            }
        } else {
            if (dialog != null) {
                Objects.requireNonNull(dialog).dismiss();
            }
            deviceDialog
                    = DeviceSelectDialog.COMPANION.newInstance(body.getUser().getDevices(), onDeviceSelected, () -> {
                        resetState();
                        return Unit.INSTANCE;
                    });
            if (deviceDialog != null) {
                // With setCancelable(false), back presses and outside taps do not close the
                // picker.
                Objects.requireNonNull(deviceDialog).setCancelable(false);
            }
            if (deviceDialog == null) {
                return;
            }
            Objects.requireNonNull(deviceDialog).show(getSupportFragmentManager(), "DeviceDialog");
        }
    }

    /*
        Navigate to final activity (Menu)
     */
    private void navigateToMenu() {
        // Shows a success toast and then leaves through startActivityAndFinish with MenuActivity.
        DialogToastKt.makeResourceToast$default(this, MenuStringResources.initFinishedTitle, MenuStringResources.initFinishedMessage, DialogType.SUCCESS, 0, 0, 0, 56, null);
        ActivityExtensionsKt.startActivityAndFinish(this, MenuActivity.class);
    }

    /*
        Open the update link, falling back to the second link when no app handles the first one
     */
    private void openPlayStore() {
        // Sends an ACTION_VIEW intent for updateUri. Only ActivityNotFoundException triggers the
        // fallback URI, and an exception from the fallback start is not caught here.
        try {
            startActivity(new Intent(
                    "android.intent.action.VIEW",
                    Uri.parse(getString(MenuStringResources.updateUri))));
        } catch (ActivityNotFoundException e2) {
            startActivity(new Intent(
                    "android.intent.action.VIEW",
                    Uri.parse(getString(MenuStringResources.updateFallbackUri))));
        }
    }

    /*
        Validate cipher to allow biometric access
     */
    private boolean validateBiometricKey(final byte[] cipherIV) {
        // Maps the code from authenticate. -2 shows the key error toast and -1 the authentication
        // error toast; both clear the stored biometric state and return false. Any other value
        // returns true, and the caller then shows or keeps the biometric button.
        switch (BiometricAuthenticator.instance.authenticate(cipherIV)){
            case -2:
                DialogToastKt.makeResourceToast$default(this, MenuStringResources.biometricErrorTitle, MenuStringResources.biometricKeyError, DialogType.ERROR, 0, 0, 0, 56, null);
                clearBiometricState();
                return false;
            case -1:
                DialogToastKt.makeResourceToast$default(this, MenuStringResources.biometricErrorTitle, MenuStringResources.biometricAuthError, DialogType.ERROR, 0, 0, 0, 56, null);
                clearBiometricState();
                return false;
            default:
                return true;
        }
    }

    /*
        Reset coreDataSource local source and provider states of mPOS
     */
    private void resetState() {
        // Both clears are needed before a retry, because a device is selected and validated again
        // from the start.
        getCoreDataSource().setActiveDevice(null);
        getMposFactory().setMpos(null);
    }

    /**
     * Disables biometric login, drops the stored encrypted credentials and hides the biometric
     * button. After this the next successful prompt takes the enrolment branch in onSucceeded.
     */
    private void clearBiometricState() {
        getCoreDataSource().setBiometricEnabled(false);
        getCoreDataSource().setEncryptedCredentials(null);
        binding.secondButton.setVisibility(View.GONE);
    }
    /*
        Set view if the user does not have assigned devices
     */
    private void showNoDevices() {
        // Clears state and turns the current dialog into NO_DEVICES, made cancelable so the user
        // can close it. If no dialog is held, only the reset happens.
        resetState();
        if (dialog != null) {
            dialog.updateDialog(DialogContent.NO_DEVICES, null, null, null);
        }
        if (dialog != null) {
            Objects.requireNonNull(dialog).setCancelable(true);
        }
    }

    /*
    * Redirects to the registration screen if the device
    * registration is not complete
    *
    * @return boolean
    *         true if the device is not registered fully,
    *         false otherwise
    * */
    private boolean redirectToRegistration(Device device) {
        // Applies only for the flavor literal also checked in setupFields. A device whose
        // affProcess is not 100 opens RegistrationActivity and returns true. The extras are its
        // step, its message, and its name and address joined by a newline. For example, an
        // affProcess of 40 is passed on as step 40.
        boolean b = false;
        final Profile profile = this.getCoreDataSource().getProfile();

        // A null device falls back to device 0 of the stored profile, so that profile must list at
        // least one device.
        if(device == null)
            device = profile.getUser().getDevices().get(0);

        if (Intrinsics.areEqual(getCoreDataSource().getAppFlavor(), "alvivel-papaya") && device.getAffProcess() != 100) {
            final Bundle bundle = new Bundle();
            bundle.putInt("step", device.getAffProcess());
            bundle.putString("stepDescription", device.getAffMessage());
            bundle.putString("stepAddress", device.getAffName() + "\n" + device.getAffAddress());

            ActivityExtensionsKt.startActivityWithExtras(this, RegistrationActivity.class, bundle);
            return true;
        }
        return b;
    }

    /*
        Set login form data, perform login to authenticate user
     */
    private void login(final String secureMisterAlias, final String username, final String password) {
        // Submit stays disabled until a login, device or management outcome re-enables it. The
        // LOGIN dialog replaces the field's current dialog before the view model call; the
        // observer for the result was registered in observeLogin.
        binding.submitButton.setEnabled(false);
        dialog = DialogConfirm.Companion.create(DialogContent.LOGIN);

        if (dialog != null) {
            Objects.requireNonNull(dialog).show(getSupportFragmentManager(), "login");
        }
        getViewModel().login(secureMisterAlias, username, password);
    }

    /*
        Screen init code
     */
    private void setupScreen(){
        // Runs once from onCreate, after binding is inflated, because every step reads binding.
        // setupFields comes first, so the form is set for the current mode before any listener
        // fires.
        setupFields();
        setupBiometric();
        observeLogin();
        observeDevice();
        observeManagementStatus();
        observeInitStatus();
    }

    /*
        Code related to biometric data
     */
    private void setupBiometric() {
        // While awaitingBiometric is set, an error whose text equals "Cancelar" skips biometric
        // and continues with the stored profile. Any other error, or any error once the flag is
        // cleared, only shows a toast.
        final Function1<String, Unit> onError = new Function1<String, Unit>() {
            @Override
            public Unit invoke(String errString) {
                if (getViewModel().isAwaitingBiometric() && Intrinsics.areEqual(errString, "Cancelar")) {
                    getViewModel().setAwaitingBiometric(false);
                    handleProfile(getCoreDataSource().getProfile());
                } else {
                    Toast.makeText(getApplicationContext(),
                            "Authentication error: " + errString, Toast.LENGTH_SHORT).show();
                }
                return Unit.INSTANCE;
            }
        };

        final Function0<Unit> onFailed = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // The prompt stays open after a finger it does not recognise, so the biometric step
                // is still awaited and a later "Cancelar" resumes the flow.
                Toast.makeText(getApplicationContext(), "Authentication failed", Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            }
        };

        // On success the awaiting flag is cleared first. If biometric is not yet enabled, the
        // stored profile's username and password are encrypted with the prompt's cipher and saved
        // only when encryption returns data. Otherwise the stored credentials are decrypted and
        // used to log in.
        final Function1<BiometricPrompt.AuthenticationResult, Unit> onSucceeded =
                new Function1<BiometricPrompt.AuthenticationResult, Unit>() {
            @Override
            public Unit invoke(BiometricPrompt.AuthenticationResult result) {
                Toast.makeText(getApplicationContext(), "Authentication succeeded!", Toast.LENGTH_SHORT).show();
                getViewModel().setAwaitingBiometric(false);
                if (!getCoreDataSource().isBiometricEnabled()) {
                    // Store the credentials encrypted with the authenticated cipher
                    String username = getCoreDataSource().getProfile().getUser().getUsername();
                    String password = getCoreDataSource().getProfile().getUser().getPassword();
                    BiometricPrompt.CryptoObject cryptoObject = result.getCryptoObject();
                    Cipher cipher = cryptoObject == null ? null : cryptoObject.getCipher();
                    EncryptedMessage encryptData = BiometricAuthenticator.instance.encrypt(username, password, cipher);
                    if (encryptData != null) {
                        getCoreDataSource().setEncryptedCredentials(encryptData);
                        getCoreDataSource().setBiometricEnabled(true);
                    }
                } else {
                    // Decrypt the stored credentials and log in with them
                    EncryptedMessage encryptData = getCoreDataSource().getEncryptedCredentials();
                    BiometricPrompt.CryptoObject cryptoObject = result.getCryptoObject();
                    Cipher cipher = cryptoObject == null ? null : cryptoObject.getCipher();
                    HashMap<String, String> credentials = BiometricAuthenticator.instance.decrypt(encryptData, cipher);
                    // A non-empty map logs in, and a missing entry becomes an empty string. An
                    // empty map falls through to handleProfile with the stored profile.
                    if (!credentials.isEmpty()) {
                        String username = credentials.get("USERNAME");
                        String password = credentials.get("PASSWORD");
                        login(null, username == null ? "" : username, password == null ? "" : password);
                        return Unit.INSTANCE;
                    }
                }
                handleProfile(getCoreDataSource().getProfile());
                return Unit.INSTANCE;
            }
        };

        // When the device can authenticate, the prompt callbacks are installed. If biometric is
        // enabled, the stored IV is checked: a valid key shows the button, while a missing IV or
        // an invalid key hides it and clears the stored state.
        if (BiometricAuthenticator.instance.canAuthenticate(this)) {
            BiometricAuthenticator.instance.showPrompt(this, onSucceeded, onError, onFailed);
            if (getCoreDataSource().isBiometricEnabled()) {
                EncryptedMessage encryptData = getCoreDataSource().getEncryptedCredentials();
                byte[] cipherIV = encryptData == null ? null : encryptData.getCipherIV();

                if (cipherIV != null
                        && BiometricAuthenticator.instance.isKeyValid(cipherIV)) {
                    binding.secondButton.setVisibility(View.VISIBLE);
                } else {
                    binding.secondButton.setVisibility(View.GONE);
                    clearBiometricState();
                }
            }
        }

        // Each click reads the current IV, which is null before enrolment, and passes it to
        // validateBiometricKey. The boolean result is not used here, because failures are handled
        // inside that method.
        binding.secondButton.setOnClickListener(view -> {
            final EncryptedMessage encryptData = getCoreDataSource().getEncryptedCredentials();
            byte[] cipherIV = encryptData == null ? null : encryptData.getCipherIV();
            validateBiometricKey(cipherIV);
        });
    }

    public final LocalDataSource getCoreDataSource() {
        return coreDataSource;
    }

    public final LazyMposProvider getMposFactory() {
        return mposFactory;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Inflates the binding and sets it as full-screen content, then runs setupScreen, which
        // must follow because it reads binding.
        super.onCreate(savedInstanceState);

        // Initiate and get layout
        binding = MenuContentBinding.inflate(getLayoutInflater());
        ConstraintLayout v = binding.getRoot();

        ActivityExtensionsKt.setupFullScreenContent(this, v);
        // Start APP activity logic
        setupScreen();
    }

    @Override
    protected void onPause() {
        // Drops both dialog references without dismissing them. Afterwards, steps that only update
        // an existing dialog, such as BLUETOOTH_CONNECTED, see null and skip, while the other
        // steps create new dialogs.
        deviceDialog = null;
        dialog = null;
        super.onPause();
    }
}
