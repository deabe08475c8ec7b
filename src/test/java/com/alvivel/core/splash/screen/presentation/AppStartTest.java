/*
 * Checks the app's start from the splash screen in three cases. The first launches from the
 * package's launcher intent and checks the splash texts and the Bluetooth permission request, then
 * passes the grant by hand and follows the login screen. The other two log in first, then relaunch
 * the splash. A same-day start must log in again with a new token and reach the menu. A boot
 * broadcast sets a stored restart flag, and the next start clears the profile and the flag.
 */
package com.alvivel.core.splash.screen.presentation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.alvivel.core.authentication.presentation.AuthenticationActivity;
import com.alvivel.core.menu.presentation.MenuActivity;
import com.alvivel.mpos.di.BBPOSApplication;
import com.alvivel.testsupport.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Calendar;
import java.util.List;

import app.device.repository.LocalDataSource;

/** The start reaches the login screen; a same-day session resumes, a device restart ends it. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * The same app's data source is read before and after each relaunch to compare stored values.
     */
    private static LocalDataSource storage() {
        return ((BBPOSApplication) Host.app()).getCoreDataSource();
    }

    @Test
    public void startAsksForTheReaderPermissionsThenOpensLogin() {
        Host.pairReader(Host.SERIAL);
        // The launcher intent is what Android sends when the user opens the app.
        SplashScreenActivity splash = Host.launch(
                Host.app().getPackageManager().getLaunchIntentForPackage(Host.app().getPackageName()));

        List<String> texts = Host.texts(splash);
        assertTrue(texts.toString(), texts.contains("Alvivel mPOS - v1.0.0"));
        // The year is taken when the assertion runs, as the screen does.
        assertTrue(texts.toString(), texts.contains(splash.getString(SplashStringResources.copyright_format,
                Calendar.getInstance().get(Calendar.YEAR))));

        Host.waitUntil("the permission request", 5000, () -> shadowOf(splash).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // Only the scan and connect permissions are asked for, in this order.
        assertArrayEquals(new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT},
                request.requestedPermissions);
        Host.grantPermissions();
        // Granting in the shadow alone does not answer the request, so the result is passed to the
        // activity by hand.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        AuthenticationActivity login = Host.follow(AuthenticationActivity.class, 5000);
        assertTrue(splash.isFinishing());
        assertTrue(Host.texts(login).toString(), Host.texts(login).contains(
                login.getString(com.alvivel.core.menu.presentation.MenuStringResources.footer,
                        Calendar.getInstance().get(Calendar.YEAR), "1.0.0")));
    }

    @Test
    public void sameDaySessionLogsInAgainAndOpensTheMenu() {
        Host.loginToMenu();
        // The token is saved so the relaunch can be shown to fetch a new one.
        String token = storage().getProfile().getUser().getToken();

        Host.launch(SplashScreenActivity.class);
        Host.follow(MenuActivity.class, 30000);

        // A different token shows that the start logged in again instead of reusing the stored
        // session.
        assertNotEquals(token, storage().getProfile().getUser().getToken());
        assertEquals(Host.SERIAL, storage().getCurrentDevice().getSerial());
    }

    @Test
    public void deviceRestartClearsTheSessionAtTheNextStart() {
        Host.loginToMenu();

        Host.app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The boot broadcast is handled asynchronously, so the stored flag is polled until it
        // reads 1.
        Host.waitUntil("the restart flag", 2000, () -> storage().readInt("DEVICE_RESTART") == 1);

        Host.launch(SplashScreenActivity.class);
        Host.follow(AuthenticationActivity.class, 5000);
        assertNull(storage().getProfile());
        // After the start handles the flag, it reads -1 and the profile is gone.
        assertEquals(-1, storage().readInt("DEVICE_RESTART"));
    }
}
