/*
 * Shows a fullscreen splash, then either resumes a stored session or hands control to the
 * permission flow, and drives the device through login, management data and MPOS initialization.
 * After one second, a timer reads the stored profile; a valid session goes to startSession, whose
 * login result reaches setProfile through a LiveData observer. setProfile checks the devices and
 * their status, then either opens the menu at once or, for device model "8", asks the view model
 * for management data or MPOS init. Three observers react to login, management and init status and
 * share the single dialog field; INIT_FINISHED ends the chain by opening MenuActivity.
 */
package com.alvivel.core.splash.screen.presentation;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelLazy;

import app.device.repository.LocalDataSource;
import app.mpos.data.LazyMposProvider;
import app.ui.util.ActivityExtensionsKt;
import app.dialog.lite.DialogConfirm;
import app.presentation.toast.DialogToastKt;

import com.alvivel.core.authentication.presentation.AuthenticationActivity;
import com.alvivel.core.authentication.presentation.AuthenticationViewModel;
import com.alvivel.core.domain.Device;
import com.alvivel.core.domain.Resource;
import com.alvivel.core.menu.presentation.MenuActivity;
import com.alvivel.core.menu.presentation.MenuStringResources;
import com.alvivel.core.mpos.domain.MPOSStatus;
import com.alvivel.core.presentation.domain.DialogContent;
import com.alvivel.core.presentation.domain.DialogType;
import com.alvivel.core.splash.screen.presentation.databinding.SplashBinding;
import com.alvivel.core.user.domain.Profile;
import com.alvivel.core.user.domain.User;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import java.util.Calendar;
import java.util.Collection;
import java.util.Timer;
import java.util.TimerTask;

/**
 * A fullscreen activity to configure the MPOS state
 *
 * @property binding view binding
 * @property permissionLauncher launcher for permission callback
 * @property dialog for showing alerts
 * @property viewModel for settings store and MPOS management state
 * @property splashScreenConfiguration model for requesting permissions
 * @property mposFactory provider of the MPOS configuration
 * @property coreDataSource local storage
 * @see SplashScreenBaseActivity
 */
public final class SplashScreenActivity extends SplashScreenBaseActivity {

    /**
     * Inflated in onCreate; only onCreate reads it, to set the title and subtitle texts.
     */
    private SplashBinding binding;
    private ActivityResultLauncher<Intent> permissionLauncher;
    /**
     * The one dialog this screen tracks. Handlers that show a new dialog dismiss the held one
     * first, while BLUETOOTH_CONNECTED, MANAGEMENT_START and the no-devices case only update it
     * and do nothing when it is null. onPause reads it to decide whether to finish.
     */
    private DialogConfirm dialog;
    /**
     * Runs the one-second startup check and is cancelled in onDestroy.
     */
    private Timer timer;
    /**
     * On first access, resolves AuthenticationViewModel from this activity's ViewModelStore using
     * the default factory, so the same instance survives configuration changes.
     */
    private final Lazy<AuthenticationViewModel> viewModel$delegate;

    /**
     * These three must be assigned before onCreate runs, because their getters throw while a field
     * is still null.
     */
    public LocalDataSource coreDataSource;
    public LazyMposProvider mposFactory;
    public PermissionRequester splashScreenConfiguration;

    public SplashScreenActivity() {
        viewModel$delegate = new ViewModelLazy<AuthenticationViewModel>(Reflection.getOrCreateKotlinClass(AuthenticationViewModel.class), new ViewModelStoreProvider(this), new DefaultViewModelFactoryProvider(this));
        // Registered in the constructor because the Activity Result API needs launchers registered
        // before the activity is started. Whatever the launched activity returns, the callback
        // just runs the permission check again.
        ActivityResultLauncher<Intent> registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> this.getSplashScreenConfiguration().checkPermissions());
        this.permissionLauncher = registerForActivityResult;
    }

    private final AuthenticationViewModel getViewModel() {
        return this.viewModel$delegate.getValue();
    }

    public final LocalDataSource getCoreDataSource() {
        LocalDataSource localDataSource = this.coreDataSource;
        if (localDataSource != null) {
            return localDataSource;
        }
        // This call throws, so the return below is never reached; the same guard protects
        // mposFactory and splashScreenConfiguration.
        Intrinsics.throwUninitializedPropertyAccessException("coreDataSource");
        return null;
    }

    public final LazyMposProvider getMposFactory() {
        LazyMposProvider lazyMposProvider = this.mposFactory;
        if (lazyMposProvider != null) {
            return lazyMposProvider;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mposFactory");
        return null;
    }

    public final PermissionRequester getSplashScreenConfiguration() {
        PermissionRequester permissionRequester = this.splashScreenConfiguration;
        if (permissionRequester != null) {
            return permissionRequester;
        }
        Intrinsics.throwUninitializedPropertyAccessException("splashScreenConfiguration");
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashBinding splashBinding = SplashBinding.inflate(this.getLayoutInflater());
        this.binding = splashBinding;
        ConstraintLayout constraintLayout = splashBinding.getRoot();
        ActivityExtensionsKt.setupFullScreenContent(this, constraintLayout);
        // Give the requester this activity, AuthenticationActivity.class and the launcher before
        // the timer or any observer can call requestPermissions or checkPermissions.
        this.getSplashScreenConfiguration().setActivity(this);
        this.getSplashScreenConfiguration().setActivityClass(AuthenticationActivity.class);
        this.getSplashScreenConfiguration().setResultLauncher(this.permissionLauncher);
        this.binding.subtitleText.setText(this.getCoreDataSource().getAppLabel());
        this.binding.titleText.setText(this.getString(SplashStringResources.copyright_format, Calendar.getInstance().get(Calendar.YEAR)));
        // Receives the result of the login started by startSession. Loading is ignored; Success
        // checks the app and the profile; Error shows a toast, drops the stored profile and
        // restarts the permission flow.
        this.getViewModel().getLoginResult().observe(this, resource -> {
            if (resource instanceof Resource.Loading) {
                return;
            }
            if (resource instanceof Resource.Success) {
                Profile profile = (Profile) resource.getData();
                // A success without data does nothing, which leaves any STARTING dialog on screen.
                if (profile == null) return;
                // The profile goes on to setProfile when its configuration marks the app valid,
                // or, when the stored device model equals "8", whatever that flag says.
                if (profile.getConfiguration().getAppValid() || Intrinsics.areEqual(this.getCoreDataSource().getDeviceModel(), "8")) {
                    this.setProfile(profile);
                    return;
                }
                DialogConfirm dialogConfirm = this.dialog;
                if (dialogConfirm != null) {
                    dialogConfirm.dismiss();
                }
                // Otherwise the held dialog is replaced with APP_NOT_VALID. Both of its callbacks
                // open the store through launchStoreIntent and finish this activity, so setup does
                // not continue.
                this.dialog = DialogConfirm.Companion.create(DialogContent.APP_NOT_VALID, null, null, null, () -> {
                    this.launchStoreIntent();
                    this.finish();
                    return Unit.INSTANCE;
                }, () -> {
                    this.launchStoreIntent();
                    this.finish();
                    return Unit.INSTANCE;
                });
                DialogConfirm dialogConfirm2 = this.dialog;
                if (dialogConfirm2 == null) return;
                dialogConfirm2.show(this.getSupportFragmentManager(), "initMPOS");
                return;
            }
            if (!(resource instanceof Resource.Error)) return;
            int titleId;
            int messageId;
            // Error code "-1" selects the network error title and message; any other code, null
            // included, selects the generic pair.
            if (Intrinsics.areEqual(((Resource.Error) resource).getCode(), "-1")) {
                titleId = SplashStringResources.network_error_title;
                messageId = SplashStringResources.network_error_message;
            } else {
                titleId = SplashStringResources.error_title;
                messageId = SplashStringResources.error_message;
            }
            DialogToastKt.makeResourceToast$default(this, titleId, messageId, DialogType.ERROR, 0, 0, 0, 56, null);
            // The profile is dropped so a later startup check does not resume with these
            // credentials.
            this.getCoreDataSource().saveProfile(null);
            this.getSplashScreenConfiguration().requestPermissions();
        });
        // Both status observers are attached here, before any login can start, so the management
        // and init statuses that setProfile triggers reach them.
        this.observeManagementStatus();
        this.observeMposStatus();
        // After a short delay, resume a stored session or fall back to the permission flow
        this.timer = new Timer();
        // The task runs on the Timer's background thread, so its work is posted to the UI thread
        // before it touches views, fragments or the view model.
        this.timer.schedule(new TimerTask() {
            @Override
            public void run() {
                SplashScreenActivity activity = SplashScreenActivity.this;
                activity.runOnUiThread(() -> {
                    Profile profile = activity.getCoreDataSource().getProfile();
                    // A stored DEVICE_RESTART of 1 forces a fresh start. The flag is rewritten to
                    // -1 so it acts only once, and the profile and the MPOS device are cleared
                    // before the permission flow runs.
                    if (activity.getCoreDataSource().readInt("DEVICE_RESTART") == 1) {
                        activity.getCoreDataSource().saveInt("DEVICE_RESTART", -1);
                        activity.getCoreDataSource().saveProfile(null);
                        activity.getMposFactory().setDevice(null);
                    } else if (profile != null && profile.getUser().getCurrentDevice() != null
                            && (Intrinsics.areEqual(activity.getCoreDataSource().getDeviceModel(), "8") || profile.getUser().getUsername() != null && profile.getUser().getPassword() != null)
                            && (!Intrinsics.areEqual(activity.getCoreDataSource().getDeviceModel(), "8") || profile.getUser().getRif() != null)) {
                        // Reached when the profile has a current device and the credentials its
                        // model needs: a non-null rif for model "8", a non-null username and
                        // password for any other model. For example, model "8" with a rif and a
                        // null username resumes, while another model with a null password falls
                        // through to requestPermissions and keeps its profile stored. A valid
                        // session logs in again and skips the permission flow.
                        if (activity.getCoreDataSource().isSessionValid()) {
                            activity.startSession(profile.getUser());
                            return;
                        }
                        // An expired session drops the profile and the device, so the permission
                        // flow starts clean.
                        activity.getCoreDataSource().saveProfile(null);
                        activity.getMposFactory().setDevice(null);
                    }
                    // Reached after a restart, an expired session or an incomplete profile.
                    activity.getSplashScreenConfiguration().requestPermissions();
                });
            }
        }, 1000L);
    }

    /**
     * Reacts to the MPOS init status that initMPOS produces, called from setProfile or after a
     * management success. Null and unlisted statuses are ignored.
     */
    private final void observeMposStatus() {
        this.getViewModel().getInitStatus().observe(this, mPOSStatus -> {
            if (mPOSStatus == null) {
                return;
            }
            switch (mPOSStatus) {
                // The five loading failures share one CONFIG_ERROR dialog, created without
                // callbacks.
                case ERROR_LOADING_AIDS:
                case ERROR_LOADING_DUKPT:
                case ERROR_LOADING_CAPKS:
                case ERROR_LOADING_DEVICE_CONFIG:
                case ERROR_LOADING_DEVICE_TIMERS: {
                    DialogConfirm dialogConfirm = this.dialog;
                    if (dialogConfirm != null) {
                        dialogConfirm.dismiss();
                    }
                    this.dialog = DialogConfirm.Companion.create(DialogContent.CONFIG_ERROR);
                    DialogConfirm dialogConfirm2 = this.dialog;
                    if (dialogConfirm2 == null) return;
                    dialogConfirm2.show(this.getSupportFragmentManager(), "viewModel.initMPOS CONFIG_ERROR");
                    return;
                }
                // Also created without callbacks, like the configuration errors.
                case BLUETOOTH_NOT_FOUND: {
                    DialogConfirm dialogConfirm = this.dialog;
                    if (dialogConfirm != null) {
                        dialogConfirm.dismiss();
                    }
                    this.dialog = DialogConfirm.Companion.create(DialogContent.BLUETOOTH_NOT_FOUND);
                    DialogConfirm dialogConfirm2 = this.dialog;
                    if (dialogConfirm2 == null) return;
                    dialogConfirm2.show(this.getSupportFragmentManager(), "viewModel.initMPOS BLUETOOTH_NOT_FOUND");
                    return;
                }
                // Not paired, paired but not connected, disabled and low battery each replace the
                // dialog with one whose callback opens MenuActivity; the first two put the status
                // text into their message.
                case BLUETOOTH_NOT_PAIRED: {
                    DialogConfirm dialogConfirm = this.dialog;
                    if (dialogConfirm != null) {
                        dialogConfirm.dismiss();
                    }
                    this.dialog = DialogConfirm.Companion.create(DialogContent.BLUETOOTH_NOT_PAIRED, null, this.getString(MenuStringResources.bluetooth_not_paired_message, mPOSStatus.getText()), null, () -> {
                        ActivityExtensionsKt.startActivityWithExtras(this, MenuActivity.class, null);
                        return Unit.INSTANCE;
                    });
                    DialogConfirm dialogConfirm2 = this.dialog;
                    if (dialogConfirm2 == null) return;
                    dialogConfirm2.show(this.getSupportFragmentManager(), "viewModel.initMPOS BLUETOOTH_NOT_PAIRED");
                    return;
                }
                case BLUETOOTH_PAIRED_AND_NOT_CONNECTED: {
                    DialogConfirm dialogConfirm = this.dialog;
                    if (dialogConfirm != null) {
                        dialogConfirm.dismiss();
                    }
                    this.dialog = DialogConfirm.Companion.create(DialogContent.BLUETOOTH_PAIRED_AND_NOT_CONNECTED, null, null, this.getString(MenuStringResources.bluetooth_not_connected_message, mPOSStatus.getText()), () -> {
                        ActivityExtensionsKt.startActivityWithExtras(this, MenuActivity.class, null);
                        return Unit.INSTANCE;
                    });
                    DialogConfirm dialogConfirm2 = this.dialog;
                    if (dialogConfirm2 == null) return;
                    dialogConfirm2.show(this.getSupportFragmentManager(), "viewModel.initMPOS BLUETOOTH_PAIRED_AND_NOT_CONNECTED");
                    return;
                }
                case BLUETOOTH_DISABLED: {
                    DialogConfirm dialogConfirm = this.dialog;
                    if (dialogConfirm != null) {
                        dialogConfirm.dismiss();
                    }
                    this.dialog = DialogConfirm.Companion.create(DialogContent.BLUETOOTH_DISABLED, null, null, null, () -> {
                        ActivityExtensionsKt.startActivityWithExtras(this, MenuActivity.class, null);
                        return Unit.INSTANCE;
                    });
                    DialogConfirm dialogConfirm2 = this.dialog;
                    if (dialogConfirm2 == null) return;
                    dialogConfirm2.show(this.getSupportFragmentManager(), "viewModel.initMPOS BLUETOOTH_DISABLED");
                    return;
                }
                case DEVICE_BATTERY_LOW: {
                    DialogConfirm dialogConfirm = this.dialog;
                    if (dialogConfirm != null) {
                        dialogConfirm.dismiss();
                    }
                    this.dialog = DialogConfirm.Companion.create(DialogContent.DEVICE_BATTERY_LOW, null, null, null, () -> {
                        ActivityExtensionsKt.startActivityWithExtras(this, MenuActivity.class, null);
                        return Unit.INSTANCE;
                    });
                    DialogConfirm dialogConfirm2 = this.dialog;
                    if (dialogConfirm2 == null) return;
                    dialogConfirm2.show(this.getSupportFragmentManager(), "viewModel.initMPOS DEVICE_BATTERY_LOW");
                    return;
                }
                // Updates the held dialog in place, for example the connecting dialog from a
                // management success. With no dialog held, nothing changes.
                case BLUETOOTH_CONNECTED: {
                    DialogConfirm dialogConfirm = this.dialog;
                    if (dialogConfirm == null) {
                        return;
                    }
                    dialogConfirm.updateDialog(DialogContent.BLUETOOTH_CONNECTED, null, this.getString(MenuStringResources.device_connected_message, mPOSStatus.getText()), null, () -> {
                        ActivityExtensionsKt.startActivityWithExtras(this, MenuActivity.class, null);
                        return Unit.INSTANCE;
                    }, () -> Unit.INSTANCE);
                    return;
                }
                // The normal end of the chain: a success toast, then MenuActivity.
                case INIT_FINISHED: {
                    this.showSuccessAndOpenMenu();
                    return;
                }
                default:
                    return;
            }
        });
    }

    /**
     * Reacts to the management data loading that setProfile starts with loadManagementData.
     */
    private final void observeManagementStatus() {
        this.getViewModel().getManagementStatus().observe(this, mPOSStatus -> {
            // Start only updates a held dialog to CONNECTING; with none held, nothing appears.
            if (mPOSStatus == MPOSStatus.MANAGEMENT_START) {
                DialogConfirm dialogConfirm = this.dialog;
                if (dialogConfirm != null) {
                    dialogConfirm.updateDialog(DialogContent.CONNECTING, null, null, null);
                }
            } else if (mPOSStatus == MPOSStatus.MANAGEMENT_SUCCESS) {
                DialogConfirm dialogConfirm = this.dialog;
                if (dialogConfirm != null) {
                    dialogConfirm.dismiss();
                }
                // Model "8" gets the CONNECTING content and other models the Bluetooth-connecting
                // one, both formatted with the stored device serial.
                if (Intrinsics.areEqual(this.getCoreDataSource().getDeviceModel(), "8")) {
                    this.dialog = DialogConfirm.Companion.create(DialogContent.CONNECTING, null, this.getString(MenuStringResources.device_connected_message, this.getCoreDataSource().getDeviceSerial()));
                } else {
                    this.dialog = DialogConfirm.Companion.create(DialogContent.BLUETOOTH_CONECTING, null, this.getString(MenuStringResources.bluetooth_connecting_message, this.getCoreDataSource().getDeviceSerial()));
                }
                DialogConfirm dialogConfirm2 = this.dialog;
                if (dialogConfirm2 != null) {
                    dialogConfirm2.show(this.getSupportFragmentManager(), "managementData MANAGEMENT_SUCCESS");
                }
                // Success hands over to initMPOS with the same serial; its statuses arrive in
                // observeMposStatus.
                this.getViewModel().initMPOS(this.getCoreDataSource().getDeviceSerial());
            } else if (mPOSStatus == MPOSStatus.MANAGEMENT_ERROR) {
                DialogConfirm dialogConfirm = this.dialog;
                if (dialogConfirm != null) {
                    dialogConfirm.dismiss();
                }
                // Both callbacks restart the permission flow and clear the field, because this
                // dialog is finished.
                this.dialog = DialogConfirm.Companion.create(DialogContent.LOGON_ERROR, null, null, null, () -> {
                    this.getSplashScreenConfiguration().requestPermissions();
                    this.dialog = null;
                    return Unit.INSTANCE;
                }, () -> {
                    this.getSplashScreenConfiguration().requestPermissions();
                    this.dialog = null;
                    return Unit.INSTANCE;
                });
                DialogConfirm dialogConfirm2 = this.dialog;
                if (dialogConfirm2 != null) {
                    dialogConfirm2.show(this.getSupportFragmentManager(), "managementData MANAGEMENT_ERROR");
                }
                // On failure the stored profile is dropped, so the next startup check does not
                // resume with it.
                this.getCoreDataSource().saveProfile(null);
            }
        });
    }

    @Override
    protected void onPause() {
        // Starting MenuActivity from a dialog callback pauses this screen, so with a dialog still
        // held the activity finishes instead of staying behind it. The field is cleared either
        // way.
        if (this.dialog != null) {
            this.finish();
        }
        this.dialog = null;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Cancelling drops the startup task if it has not fired yet; a task that is already
        // running is not interrupted.
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
        super.onDestroy();
    }

    /**
     * Forwards runtime permission results to the requester, which runs the permission flow.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        this.getSplashScreenConfiguration().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Shows the STARTING dialog and logs in with the stored credentials; the outcome arrives at
     * the login result observer set up in onCreate.
     */
    public final void startSession(User user) {
        this.dialog = DialogConfirm.Companion.create(DialogContent.STARTING);
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        DialogConfirm dialogConfirm = this.dialog;
        Intrinsics.checkNotNull(dialogConfirm);
        // commitAllowingStateLoss lets the transaction commit even after state has been saved,
        // which can happen because this runs from the delayed timer callback.
        transaction.add(dialogConfirm, "DialogFragment Tag").commitAllowingStateLoss();
        // For model "8" the username and password may be null here, and for other models the rif
        // may be, since the timer check only requires the credentials of the model.
        this.getViewModel().login(user.getRif(), user.getUsername(), user.getPassword());
    }

    /**
     * Checks a logged-in profile and picks the next setup step. Failures clear the stored profile
     * and offer a dialog whose callbacks restart the permission flow.
     */
    private final void setProfile(Profile profile) {
        Collection<?> devices = profile.getUser().getDevices();
        // For a null or empty device list, update the held dialog to NO_DEVICES (nothing shows
        // when none is held) and drop the stored profile.
        if (devices == null || devices.isEmpty()) {
            DialogConfirm dialogConfirm = this.dialog;
            if (dialogConfirm != null) {
                dialogConfirm.updateDialog(DialogContent.NO_DEVICES, null, null, null, () -> {
                    this.getSplashScreenConfiguration().requestPermissions();
                    this.dialog = null;
                    return Unit.INSTANCE;
                }, () -> {
                    this.getSplashScreenConfiguration().requestPermissions();
                    this.dialog = null;
                    return Unit.INSTANCE;
                });
            }
            this.getCoreDataSource().saveProfile(null);
            return;
        }
        // The flag is passed on even when it is false, which happens when the login observer let
        // model "8" through regardless of it.
        this.getViewModel().setAppValid(profile.getConfiguration().getAppValid());
        Device currentDevice = profile.getUser().getCurrentDevice();
        // The current device must be set at this point; checkNotNull throws a NullPointerException
        // otherwise.
        Intrinsics.checkNotNull(currentDevice);
        // Status "00" passes. Any other status must start with "A". If it
        // fails, an error dialog shows the raw status, the stored profile is cleared and setup
        // stops here.
        if (!Intrinsics.areEqual(currentDevice.getStatus(), "00")) {
            currentDevice = profile.getUser().getCurrentDevice();
            Intrinsics.checkNotNull(currentDevice);
            if (!StringsKt.startsWith(currentDevice.getStatus(), "A", false)) {
                DialogConfirm dialogConfirm = this.dialog;
                if (dialogConfirm != null) {
                    dialogConfirm.dismiss();
                }
                DialogContent dialogContent2 = DialogContent.ERROR_STATUS;
                int n = MenuStringResources.device_status_error_message;
                Object[] objectArray = new Object[1];
                Device statusDevice = profile.getUser().getCurrentDevice();
                Intrinsics.checkNotNull(statusDevice);
                objectArray[0] = statusDevice.getStatus();
                this.dialog = DialogConfirm.Companion.create(dialogContent2, null, this.getString(n, objectArray), null, () -> {
                    this.getSplashScreenConfiguration().requestPermissions();
                    this.dialog = null;
                    return Unit.INSTANCE;
                }, () -> {
                    this.getSplashScreenConfiguration().requestPermissions();
                    this.dialog = null;
                    return Unit.INSTANCE;
                });
                // The profile is cleared before the dialog is added, and the add uses
                // commitAllowingStateLoss, as startSession does.
                this.getCoreDataSource().saveProfile(null);
                FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
                DialogConfirm dialogConfirm2 = this.dialog;
                Intrinsics.checkNotNull(dialogConfirm2);
                transaction.add(dialogConfirm2, "DialogFragment Tag").commitAllowingStateLoss();
                return;
            }
        }
        // The status is accepted, so the MPOS is prepared. Only model "8" goes on to init or
        // management data; every other model opens the menu now.
        this.getViewModel().prepareMpos();
        if (Intrinsics.areEqual(this.getCoreDataSource().getDeviceModel(), "8")) {
            // A valid session starts init right away with the stored serial. Otherwise management
            // data is loaded first, and its success handler calls initMPOS.
            if (this.getCoreDataSource().isSessionValid()) {
                this.getViewModel().initMPOS(this.getCoreDataSource().getDeviceSerial());
            } else {
                this.getViewModel().loadManagementData(2);
            }
        } else {
            this.showSuccessAndOpenMenu();
        }
    }

    /**
     * Shows the success toast and starts MenuActivity without extras. This method does not finish
     * the activity; onPause does so when a dialog is held.
     */
    private final void showSuccessAndOpenMenu() {
        DialogToastKt.makeResourceToast$default(this, MenuStringResources.init_success_title, MenuStringResources.init_success_message, DialogType.SUCCESS, 0, 0, 0, 56, null);
        ActivityExtensionsKt.startActivityWithExtras(this, MenuActivity.class, null);
    }

    /**
     * Opens the store app URL. If no app can handle it, the ActivityNotFoundException is caught
     * and the web URL is opened instead.
     */
    private final void launchStoreIntent() {
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.getString(SplashStringResources.store_app_url)));
            this.startActivity(intent);
        }
        catch (ActivityNotFoundException activityNotFoundException) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.getString(SplashStringResources.store_web_url)));
            this.startActivity(intent);
        }
    }
}
