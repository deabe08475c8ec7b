package com.alvivel.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alvivel.core.authentication.presentation.AuthenticationActivity;
import com.alvivel.core.menu.presentation.MenuActivity;
import com.alvivel.core.splash.screen.presentation.SplashScreenActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.device.wisepos.t5;
import standin.backend.BackendServer;
import standin.keystore.AndroidKeyStoreProvider;

/**
 * The program's host for tests and the start command: the key store and backend stand-ins, the
 * paired reader and the card presented, the granted permissions, and helpers that launch the app's
 * activities as Android would and wait for the app's background work.
 */
public final class Host {

    /** User of the backend stand-in's data file whose one device is {@link #SERIAL}. */
    public static final String USERNAME = "12345678";
    public static final String PASSWORD = "1234";
    public static final String SERIAL = "WP30000001";

    private static BackendServer backend;

    /** Whether the device has an enrolled fingerprint sensor (false unless a test says so). */
    public static boolean fingerprint;

    private Host() {
    }

    /** Called before the Application is created (see HostPlugin). */
    static synchronized void prepare() {
        AndroidKeyStoreProvider.install();
        if (backend != null) {
            backend.stop();
        }
        try {
            backend = BackendServer.start(0);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("alvivel.api.url", backend.baseUrl());
        t5.pan = "4111111111111111";
        t5.pinRequired = false;
        t5.batteryPercentage = 80;
        fingerprint = false;
    }

    public static BackendServer backend() {
        return backend;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Bluetooth on, with the reader of the given serial bonded (its name is the serial). */
    public static void pairReader(String serial) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(device).setName(serial);
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
    }

    /** The card the reader stand-in reads next. */
    public static void presentCard(String pan, boolean pinRequired) {
        t5.pan = pan;
        t5.pinRequired = pinRequired;
    }

    /** What the user grants when the app asks: Bluetooth and location. */
    public static void grantPermissions() {
        shadowOf(app()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Runs the main looper until the condition holds, letting background threads work meanwhile. */
    public static void waitUntil(String what, long timeoutMs, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for " + what + "; screen shows " + texts(current));
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static Activity current;
    private static Intent started;

    /** The activity launched last by launch/follow. */
    public static Activity current() {
        return current;
    }

    /** Creates, starts and resumes the activity for the intent, as Android does for a start. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            current = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return (T) current;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T extends Activity> T launch(Class<T> type) {
        return launch(new Intent(app(), type));
    }

    /** Waits until the app starts an activity of the given type, and launches it. */
    public static <T extends Activity> T follow(Class<T> type, long timeoutMs) {
        waitUntil("start of " + type.getSimpleName(), timeoutMs, () -> nextStarted(type) != null);
        Intent intent = started;
        started = null;
        return launch(intent);
    }

    /** The next activity start the app asked for, if it is of the given type (others are skipped). */
    public static Intent nextStarted(Class<? extends Activity> type) {
        Intent intent;
        while (started == null && (intent = shadowOf(app()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                started = intent;
            }
        }
        return started;
    }

    /** Splash to login screen, as at a first start: reader paired, permissions granted. */
    public static AuthenticationActivity startToLogin() {
        ((ShadowBiometricManager) Shadow.extract(app().getSystemService(BiometricManager.class))).setCanAuthenticate(fingerprint);
        pairReader(SERIAL);
        grantPermissions();
        launch(SplashScreenActivity.class);
        return follow(AuthenticationActivity.class, 5000);
    }

    /** Types the credentials and submits the login form. */
    public static void submitLogin(AuthenticationActivity login, String username, String password) {
        ((TextView) login.findViewById(com.alvivel.core.menu.presentation.ViewIds.emailInput)).setText(username);
        ((TextView) login.findViewById(com.alvivel.core.menu.presentation.ViewIds.passwordInput)).setText(password);
        login.findViewById(com.alvivel.core.menu.presentation.ViewIds.submitButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From the start, logs in with the stand-in's user and its one device, and opens the menu. */
    public static MenuActivity loginToMenu() {
        AuthenticationActivity login = startToLogin();
        submitLogin(login, USERNAME, PASSWORD);
        return follow(MenuActivity.class, 30000);
    }

    /** The texts the activity shows: its views, its dialogs, and the latest toast. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        if (activity == null) {
            return texts;
        }
        collect(activity.getWindow().getDecorView(), texts);
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragment && fragment.getView() != null) {
                    collect(fragment.getView(), texts);
                }
            }
        }
        return texts;
    }

    /** The texts of the dialogs the activity shows. */
    public static List<String> dialogTexts(FragmentActivity activity) {
        List<String> texts = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && fragment.getView() != null) {
                collect(fragment.getView(), texts);
            }
        }
        return texts;
    }

    public static String latestToast() {
        return ShadowToast.getLatestToast() == null ? null : texts(ShadowToast.getLatestToast().getView()).toString();
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view != null) {
            collect(view, texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
