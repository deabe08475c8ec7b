package com.alvivel.testsupport;

import android.content.DialogInterface;
import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Executor;

/**
 * The fingerprint sensor behind the system's BiometricPrompt, for tests that use it
 * (@Config(shadows = FingerprintSensor.class)): it keeps the prompt that is showing and answers it
 * when the test touches the sensor, handing back the CryptoObject the app gave the prompt (which
 * Robolectric's own shadow drops), as the real sensor does once the key is unlocked.
 */
@Implements(value = BiometricPrompt.class, minSdk = 28)
public class FingerprintSensor {

    @RealObject
    private BiometricPrompt realPrompt;

    private static BiometricPrompt prompt;
    private static BiometricPrompt.CryptoObject crypto;
    private static Executor executor;
    private static BiometricPrompt.AuthenticationCallback callback;

    @Implementation
    protected void authenticate(BiometricPrompt.CryptoObject crypto, CancellationSignal cancel, Executor executor,
            BiometricPrompt.AuthenticationCallback callback) {
        FingerprintSensor.prompt = realPrompt;
        FingerprintSensor.crypto = crypto;
        FingerprintSensor.executor = executor;
        FingerprintSensor.callback = callback;
    }

    @Implementation
    protected void authenticate(CancellationSignal cancel, Executor executor,
            BiometricPrompt.AuthenticationCallback callback) {
        authenticate(null, cancel, executor, callback);
    }

    /** Whether a prompt is waiting for a finger. */
    public static boolean isShowing() {
        return callback != null;
    }

    /** An enrolled finger touches the sensor: the prompt succeeds. */
    public static void touch() {
        BiometricPrompt.AuthenticationCallback answered = callback;
        BiometricPrompt.AuthenticationResult result =
                new BiometricPrompt.AuthenticationResult(crypto, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC);
        callback = null;
        executor.execute(() -> answered.onAuthenticationSucceeded(result));
    }

    /** A finger the sensor does not recognise: the prompt says so and stays open. */
    public static void touchUnknown() {
        executor.execute(callback::onAuthenticationFailed);
    }

    /** The user presses the prompt's negative button, which closes it. */
    public static void pressNegativeButton() {
        Object button = ReflectionHelpers.getField(prompt, "mNegativeButtonInfo");
        Executor buttonExecutor = ReflectionHelpers.getField(button, "executor");
        DialogInterface.OnClickListener listener = ReflectionHelpers.getField(button, "listener");
        callback = null;
        buttonExecutor.execute(() -> listener.onClick(null, DialogInterface.BUTTON_NEGATIVE));
    }
}
