/*
 * Drives the login screen through the Host helper under Robolectric and checks each outcome
 * against the app's local data or the test backend's state. A test either logs in all the way to
 * the menu and then reads the stored profile, device and session, or it submits credentials on the
 * login screen and waits for one dialog text. Backend state is changed before the login screen
 * opens, so the change is already in place when the login request is answered.
 */
package com.alvivel.core.authentication.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alvivel.core.menu.presentation.MenuActivity;
import com.alvivel.core.presentation.domain.DialogContent;
import com.alvivel.mpos.di.BBPOSApplication;
import com.alvivel.testsupport.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.device.repository.LocalDataSource;

/** Login of a user of the backend stand-in reaches the menu; a refused login says why. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Casts the Robolectric application to BBPOSApplication to reach its core data source. Each
     * call fetches it again, so the assertions see the data as it stands after the login.
     */
    private static LocalDataSource storage() {
        return ((BBPOSApplication) Host.app()).getCoreDataSource();
    }

    private static void assertDialogShows(AuthenticationActivity login, DialogContent content) {
        // Resolves the dialog's first text resource to a string. The wait then polls the login
        // screen's dialog texts for up to 10 seconds, and the DialogContent name labels the wait
        // if it times out.
        String text = login.getString(content.getText1());
        Host.waitUntil(content + " dialog", 10000, () -> Host.dialogTexts(login).contains(text));
    }

    @Test
    public void loginOpensTheMenuWithTheDeviceAndSessionStored() {
        MenuActivity menu = Host.loginToMenu();

        assertFalse(menu.isFinishing());
        assertEquals(Host.USERNAME, storage().getProfile().getUser().getUsername());
        assertEquals(Host.SERIAL, storage().getCurrentDevice().getSerial());
        assertTrue(storage().isSessionValid());
    }

    @Test
    public void emptyPasswordIsRefusedBeforeAnyRequest() {
        AuthenticationActivity login = Host.startToLogin();
        Host.submitLogin(login, Host.USERNAME, "");
        assertDialogShows(login, DialogContent.INCOMPLETE_DATA_LOGIN);
        // A null profile shows that nothing from a login was stored after the refusal.
        assertEquals(null, storage().getProfile());
    }

    @Test
    public void wrongPasswordIsRefused() {
        AuthenticationActivity login = Host.startToLogin();
        Host.submitLogin(login, Host.USERNAME, "9999");
        assertDialogShows(login, DialogContent.INVALID_DATA);
        // nextStarted returns null here, which means the refused login never started the menu
        // activity.
        assertEquals(null, Host.nextStarted(MenuActivity.class));
    }

    @Test
    public void appVersionBelowTheBackendMinimumIsNotValid() {
        // Raised before startToLogin, so the version check made during this login already sees the
        // higher minimum.
        Host.backend().state().minAppVersion = "9.0.0";
        AuthenticationActivity login = Host.startToLogin();
        Host.submitLogin(login, Host.USERNAME, Host.PASSWORD);
        assertDialogShows(login, DialogContent.APP_NOT_VALID);
        assertEquals(null, Host.nextStarted(MenuActivity.class));
    }

    @Test
    public void deviceWithAnotherStatusThanActiveIsRefused() {
        // Gives the device status "05" before the login, and the test expects the ERROR_STATUS
        // dialog for it.
        Host.backend().state().device(Host.SERIAL).status = "05";
        AuthenticationActivity login = Host.startToLogin();
        Host.submitLogin(login, Host.USERNAME, Host.PASSWORD);
        assertDialogShows(login, DialogContent.ERROR_STATUS);
        assertEquals(null, Host.nextStarted(MenuActivity.class));
    }
}
