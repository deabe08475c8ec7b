/*
 * Exercises fingerprint login end to end under Robolectric, with the fingerprint sensor shadowed.
 * The first test enables the fingerprint at a password login, checks that the stored credentials
 * do not hold the plain password, and then logs in again by fingerprint. The second test shows
 * that failing and cancelling the enrolment still reaches the menu without enabling the
 * fingerprint.
 */
package com.alvivel.core.authentication.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alvivel.core.domain.EncryptedMessage;
import com.alvivel.core.menu.presentation.MenuActivity;
import com.alvivel.core.menu.presentation.ViewIds;
import com.alvivel.mpos.di.BBPOSApplication;
import com.alvivel.testsupport.FingerprintSensor;
import com.alvivel.testsupport.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

import app.device.repository.LocalDataSource;

/** The fingerprint is enabled at a login, the credentials kept encrypted, and a later login uses them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FingerprintSensor.class)
public class BiometricLoginTest {

    /**
     * Reads the application's storage, so each check sees what the screens saved.
     */
    private static LocalDataSource storage() {
        return ((BBPOSApplication) Host.app()).getCoreDataSource();
    }

    @Test
    public void fingerprintEnabledAtLoginLogsInLaterWithTheEncryptedCredentials() {
        Host.fingerprint = true;

        AuthenticationActivity login = Host.startToLogin();
        // On the first login the fingerprint button is hidden, because no credentials are stored
        // yet.
        assertEquals(View.GONE, login.findViewById(ViewIds.secondButton).getVisibility());
        Host.submitLogin(login, Host.USERNAME, Host.PASSWORD);
        // Waits up to 10 seconds for the sensor prompt to appear after the password login.
        Host.waitUntil("the fingerprint prompt", 10000, FingerprintSensor::isShowing);
        FingerprintSensor.touch();
        // Follows the app to MenuActivity, waiting up to 30 seconds.
        Host.follow(MenuActivity.class, 30000);

        assertTrue(storage().isFingerprintEnabled());
        EncryptedMessage kept = storage().getEncryptedMessage();
        // ISO-8859-1 maps every byte to one character, so the search covers all the cipher bytes.
        // The plain password must not appear among them.
        assertFalse(new String(kept.getCipherData(), StandardCharsets.ISO_8859_1).contains(Host.PASSWORD));
        // The token is kept so the second login can be shown to fetch a new one.
        String token = storage().getProfile().getUser().getToken();

        AuthenticationActivity later = Host.launch(AuthenticationActivity.class);
        View fingerprintButton = later.findViewById(ViewIds.secondButton);
        // Once credentials are stored, a new login screen shows the fingerprint button.
        assertTrue(fingerprintButton.getVisibility() == View.VISIBLE);
        fingerprintButton.performClick();
        Host.waitUntil("the fingerprint prompt", 5000, FingerprintSensor::isShowing);
        FingerprintSensor.touch();
        Host.follow(MenuActivity.class, 30000);
        // A different token shows that the fingerprint led to a new backend login rather than
        // reusing the stored profile.
        assertNotEquals(token, storage().getProfile().getUser().getToken());
    }

    @Test
    public void cancellingTheEnrolmentAfterAnUnknownFingerStillOpensTheMenu() {
        Host.fingerprint = true;

        AuthenticationActivity login = Host.startToLogin();
        Host.submitLogin(login, Host.USERNAME, Host.PASSWORD);
        Host.waitUntil("the fingerprint prompt", 10000, FingerprintSensor::isShowing);
        // An unrecognised finger followed by the negative button ends the enrolment.
        FingerprintSensor.touchUnknown();
        FingerprintSensor.pressNegativeButton();
        Host.follow(MenuActivity.class, 30000);

        // Reaching the menu does not enable the fingerprint by itself.
        assertFalse(storage().isFingerprintEnabled());
    }
}
