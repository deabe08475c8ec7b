package lib.mpos.core.mpos.device.navigation;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import com.alvivel.core.splash.screen.presentation.PermissionRequester;

/**
 * Permission requester handed to the splash screen: asks for what the card reader needs (Bluetooth,
 * and location below Android 12) and, once granted, opens the target screen.
 */
public final class NavigationController extends PermissionRequester {

    public NavigationController(Context context) {
        super(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            setPermissions(new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT});
        } else {
            setPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
        }
    }

    @Override
    public void onPermissionsGranted() {
        launchTargetActivity();
    }
}
