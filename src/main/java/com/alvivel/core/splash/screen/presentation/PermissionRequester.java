package com.alvivel.core.splash.screen.presentation;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import app.dialog.lite.DialogConfirm;

import com.alvivel.core.presentation.domain.DialogContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Handles runtime permission requests.
 *
 * Subclasses implement [onPermissionsGranted] to continue their workflow.
 */
public abstract class PermissionRequester {

    /**
     * Holds no state; the marker constructor just delegates to the private one.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * The base context used for permission and resource resolution.
     */
    private final Context context;

    /**
     * Target activity launched by [launchTargetActivity].
     */
    private Class<? extends AppCompatActivity> activityClass;

    /**
     * Activity used to request permissions and to show the permission dialog.
     */
    private AppCompatActivity activity;

    /**
     * Launcher used to open the app settings page.
     */
    private ActivityResultLauncher<Intent> resultLauncher;

    /**
     * Permissions to request.
     */
    private String[] permissions;

    /**
     * Constructs a new [PermissionRequester] instance.
     *
     * @param context The base context.
     */
    public PermissionRequester(Context context) {
        this.context = context;
    }

    /**
     * Called once all required permissions are granted, or when no permissions are specified.
     * Subclasses implement this to define what happens next (e.g., navigation, initialization).
     */
    public abstract void onPermissionsGranted();

    /**
     * Returns the activity used for permission requests and dialogs.
     */
    public final AppCompatActivity getActivity() {
        return activity;
    }

    /**
     * Returns the launcher used to open the app settings page.
     */
    public final ActivityResultLauncher<Intent> getResultLauncher() {
        return resultLauncher;
    }

    public final void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    public final void setResultLauncher(ActivityResultLauncher<Intent> resultLauncher) {
        this.resultLauncher = resultLauncher;
    }

    public final void setPermissions(String[] permissions) {
        this.permissions = permissions;
    }

    public final void setActivityClass(Class<? extends AppCompatActivity> activityClass) {
        this.activityClass = activityClass;
    }

    /**
     * Verifies if the required permissions are already granted.
     *
     * If granted, triggers the [onPermissionsGranted] callback.
     * If not, launches the permission request flow.
     */
    public final void checkPermissions() {
        // A null or empty array skips the system request and goes straight to
        // onPermissionsGranted.
        if (permissions != null && permissions.length != 0) {
            requestPermissions();
        } else {
            onPermissionsGranted(); // Consider as granted if no permissions were specified
        }
    }

    /**
     * Requests the system permissions defined in the [permissions] array.
     *
     * If permissions are already granted, invokes [onPermissionsGranted].
     */
    public final void requestPermissions() {
        // permissions must be non-null here; checkPermissions guards this, direct callers must
        // too. The loop stops at the first permission not yet granted.
        boolean hasAllPermissions = true;
        for (int i = 0; hasAllPermissions && i < permissions.length; i++) {
            hasAllPermissions = hasPermission(permissions[i]);
        }

        if (!hasAllPermissions) {
            if (activity != null) {
                // Request code 1 must match the check in onRequestPermissionsResult. With no
                // activity set, nothing is requested and no callback ever fires.
                activity.requestPermissions(permissions, 1);
            }
        } else {
            onPermissionsGranted();
        }
    }

    /**
     * Handles the system permission request results.
     *
     * If all permissions are granted, invokes [onPermissionsGranted].
     * If denied, shows a dialog rationale and offers to open settings.
     *
     * @param requestCode   Code passed to the original permission request.
     * @param permissions   Requested permissions.
     * @param grantResults  Results of the request.
     * @return {@code false} if all permissions were granted, {@code true} otherwise.
     */
    public final boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any other request code is ignored and returns true.
        if (requestCode == 1) {
            boolean shouldOpenSettings = false;
            boolean isGranted = true;

            // The loop stops after the first denial. shouldShowRequestPermissionRationale is asked
            // only for the denied entry, and a false answer sets
            // shouldOpenSettings. activity must be set.
            for (int i = 0; isGranted && i < grantResults.length; i++) {
                isGranted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                if (!isGranted && !activity.shouldShowRequestPermissionRationale(permissions[i])) {
                    shouldOpenSettings = true;
                }
            }

            // An empty grantResults, which Android delivers when the request is interrupted,
            // counts as not granted and leads to the dialog.
            if (grantResults.length != 0 && isGranted) {
                onPermissionsGranted();
                return false;
            }

            // Prompt for manual approval via dialog
            showPermissionDialog(shouldOpenSettings);
        }

        // Reached when the request code differs or the permissions were not all granted.
        return true;
    }

    /**
     * Launches the configured target activity and finishes the current one.
     */
    public final void launchTargetActivity() {
        // activity and activityClass must both be set first. The current activity finishes right
        // after starting the target.
        activity.startActivity(new Intent(context, activityClass));
        activity.finish();
    }

    /**
     * Displays a permission-related dialog to the user.
     *
     * If a permission rationale should not be shown, the dialog offers to open the app settings.
     * Otherwise, it prompts a retry flow.
     *
     * @param openSettings  Whether to prompt user to open app settings.
     */
    private void showPermissionDialog(boolean openSettings) {
        DialogContent title = DialogContent.PERMISSIONS;
        // Retrying calls requestPermissions again. That may show the system prompt again and,
        // after a further denial, this dialog.
        Function0<Unit> action = () -> {
            requestPermissions();
            return Unit.INSTANCE;
        }; // Retry by default

        if (openSettings) {
            title = DialogContent.PERMISSIONS_SETTINGS;
            action = () -> {
                // Launch app settings page
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The "package" URI with this app's package name selects this app's details page
                // in system settings.
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                ActivityResultLauncher<Intent> launcher = getResultLauncher();
                // If no launcher was set, the settings action opens nothing.
                if (launcher != null) {
                    launcher.launch(intent);
                }
                return Unit.INSTANCE;
            };
        }

        // The dismiss action finishes the activity, ending the flow without calling
        // onPermissionsGranted.
        Function0<Unit> finalAction = () -> {
            // Finishes the current activity
            activity.finish();
            return Unit.INSTANCE;
        };

        // Construct and display the dialog
        DialogFragment messageDialog = DialogConfirm.Companion.create(
                title,
                null, null, null,
                action,
                finalAction
        );

        messageDialog.setCancelable(false);
        messageDialog.show(this.activity.getSupportFragmentManager(), "PermissionNotificationDialog");
    }

    /**
     * Utility method to check if the app has a given permission.
     *
     * @param permission    The permission to check.
     * @return              `true` if granted, `false` otherwise.
     */
    private boolean hasPermission(String permission) {
        // Checked against the base context, not the activity.
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
