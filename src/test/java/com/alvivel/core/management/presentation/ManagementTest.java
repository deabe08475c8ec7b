/*
 * Exercises the menu drawer's debt payment, error report with codes fix, and device management
 * entries, each reached from a fresh login. The helpers select a drawer item by calling the menu's
 * listener directly, follow the activity that starts, and wait until its content has loaded. The
 * tests then fill inputs and click, and poll for a toast, a dialog text or a navigation
 * destination. Results are checked on screen and in the test backend's per-device state, which one
 * test changes after login but before the request.
 */
package com.alvivel.core.management.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.alvivel.core.menu.presentation.MenuActivity;
import com.alvivel.core.menu.presentation.MenuIds;
import com.alvivel.core.menu.presentation.MenuStringResources;
import com.alvivel.core.menu.presentation.ViewIds;
import com.alvivel.testsupport.Host;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.State;

/** Debt payment, error report and codes fix, device management, from the menu's drawer. */
@RunWith(RobolectricTestRunner.class)
public class ManagementTest {

    /**
     * Passes the drawer's menu item straight to onNavigationItemSelected, so no drawer has to be
     * opened or touched. It returns the same menu so calls can be chained.
     */
    private static MenuActivity selectDrawerItem(MenuActivity menu, int itemId) {
        NavigationView drawer = menu.findViewById(ViewIds.navigationView);
        menu.onNavigationItemSelected(drawer.getMenu().findItem(itemId));
        return menu;
    }

    private static PaymentManagementActivity openDebt() {
        selectDrawerItem(Host.loginToMenu(), MenuIds.paymentManagementItemId);
        PaymentManagementActivity screen = Host.follow(PaymentManagementActivity.class, 5000);
        TextView amount = screen.findViewById(Ids.payment_second_text);
        // Waits for a non-empty amount text, which is the sign that the debt request has been
        // answered. Tests read or submit only after that.
        Host.waitUntil("the debt", 10000, () -> amount.getText().length() > 0);
        return screen;
    }

    private static TextInputLayout input(PaymentManagementActivity screen, int id) {
        return screen.findViewById(id);
    }

    @Test
    public void debtIsShownAndAnUnverifiedPaymentIsAnsweredUnpaid() {
        PaymentManagementActivity screen = openDebt();
        assertEquals("25,00", ((TextView) screen.findViewById(Ids.payment_second_text)).getText().toString());
        Spinner banks = screen.findViewById(Ids.payment_second_spinner);
        // The bank spinner is expected to hold 2 entries.
        assertEquals(2, banks.getCount());

        input(screen, Ids.payment_first_input).getEditText().setText("1234567");
        input(screen, Ids.payment_second_input).getEditText().setText("05-03-2024");
        screen.findViewById(Ids.payment_confirm_button).performClick();

        // The screen finishing marks that the payment answer has arrived. The toast must say the
        // payment was not verified, and the backend debt stays at "25,00".
        Host.waitUntil("the payment answer", 10000, screen::isFinishing);
        assertTrue(Host.latestToast(), Host.latestToast().contains("Pago no verificado"));
        assertEquals("25,00", Host.backend().state().device(Host.SERIAL).debt);
    }

    @Test
    public void paymentWithoutPhoneNumberIsRefused() {
        PaymentManagementActivity screen = openDebt();
        input(screen, Ids.payment_second_input).getEditText().setText("05-03-2024");
        screen.findViewById(Ids.payment_confirm_button).performClick();

        // With the phone number left empty, the first input shows the requiredField error and the
        // screen stays open.
        assertEquals(screen.getString(R.string.requiredField), input(screen, Ids.payment_first_input).getError().toString());
        assertFalse(screen.isFinishing());
    }

    private static ManagementErrorReportActivity openCodesFix() {
        selectDrawerItem(Host.loginToMenu(), MenuIds.managementErrorItemId);
        ManagementErrorReportActivity screen = Host.follow(ManagementErrorReportActivity.class, 5000);
        // The third card starts the report. Each later step waits for its view to exist, because
        // the confirm button and the codes spinner appear only after the click before them.
        screen.findViewById(Ids.thirdCard).performClick();
        Host.waitUntil("the report start", 5000, () -> screen.findViewById(Ids.confirmButton) != null);
        screen.findViewById(Ids.confirmButton).performClick();
        Host.waitUntil("the codes", 5000, () -> screen.findViewById(Ids.codes_fix_spinner) != null);
        return screen;
    }

    private static void sendCode(ManagementErrorReportActivity screen, String code) {
        Spinner codes = screen.findViewById(Ids.codes_fix_spinner);
        // Scans every spinner position and selects each one equal to the code, with animation off.
        // If the code is missing, nothing is selected and the wait below times out after 5
        // seconds.
        for (int i = 0; i < codes.getCount(); i++) {
            if (code.equals(codes.getItemAtPosition(i))) {
                codes.setSelection(i, false);
            }
        }
        // Waits until the selection is actually reported before clicking send, so the button sends
        // the chosen code.
        Host.waitUntil("the code selected", 5000, () -> code.equals(codes.getSelectedItem()));
        screen.findViewById(Ids.codes_fix_button).performClick();
    }

    @Test
    public void reportedCodeIsAnswered() {
        ManagementErrorReportActivity screen = openCodesFix();
        // Code "96" is expected to be answered with the success title in a toast.
        sendCode(screen, "96");

        String success = screen.getString(Strings.codes_fix_success_title);
        Host.waitUntil("the answer", 10000, () -> Host.latestToast() != null && Host.latestToast().contains(success));
    }

    @Test
    public void closureReceiptOpensTheTicket() {
        ManagementErrorReportActivity screen = openCodesFix();
        // Code "95" is expected to lead to the ticket destination and leave 2 entries in the
        // device's backend history.
        sendCode(screen, "95");

        NavController nav = ((NavHostFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment)).getNavController();
        Host.waitUntil("the closure ticket", 10000, () -> nav.getCurrentDestination().getId() == Ids.ticket_destination);
        assertEquals(2, Host.backend().state().device(Host.SERIAL).history.size());
    }

    @Test
    public void managementIsAnsweredApproved() {
        MenuActivity menu = selectDrawerItem(Host.loginToMenu(), MenuIds.managementItemId);
        String success = menu.getString(MenuStringResources.managementSuccessTitle);
        Host.waitUntil("the management answer", 10000, () -> Host.latestToast() != null && Host.latestToast().contains(success));
    }

    @Test
    public void managementRefusedByTheHostShowsItsCode() {
        MenuActivity menu = Host.loginToMenu();
        State.Device device = Host.backend().state().device(Host.SERIAL);
        // Host activity is switched off after login but before the item is selected, so only the
        // management request sees it. The dialog must then show the error status message formatted
        // with "91".
        device.hostActive = false;
        selectDrawerItem(menu, MenuIds.managementItemId);

        String message = menu.getString(MenuStringResources.errorStatusMessage, "91");
        Host.waitUntil("the error dialog", 10000, () -> Host.dialogTexts(menu).contains(message));
    }
}
