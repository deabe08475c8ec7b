/*
 * Logs in and clicks every numbered menu item, the footer label and three drawer entries. After
 * each click it checks which activity the app asked to start, using Robolectric's recorded
 * intents. Robolectric records these intents instead of creating the activities, so the menu stays
 * in front for the next click. The second test closes the session through the drawer and its
 * dialog, then checks the return to login and the cleared profile.
 */
package com.alvivel.core.menu.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.alvivel.core.authentication.presentation.AuthenticationActivity;
import com.alvivel.core.management.presentation.ManagementErrorReportActivity;
import com.alvivel.core.management.presentation.PaymentManagementActivity;
import com.alvivel.core.menu.annulment.presentation.AnnulmentActivity;
import com.alvivel.core.menu.batches.presentation.BatchesActivity;
import com.alvivel.core.menu.closure.presentation.ClosureMenuActivity;
import com.alvivel.core.menu.parameteres.presentation.ParametersMenuActivity;
import com.alvivel.core.menu.purchase.presentation.PurchaseMenuActivity;
import com.alvivel.core.menu.report.presentation.ReportLast10TransactionsMenuActivity;
import com.alvivel.core.menu.report.presentation.ReportLastTransactionMenuActivity;
import com.alvivel.testsupport.Host;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui.util.ResourceIds2;

/** Every entry of the menu opens its screen, and closing the session returns to login. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /** The screen the app asked to start last. */
    private static Intent started(Class<? extends Activity> type) {
        // getNextStartedActivity removes and returns the oldest recorded intent. Because the list
        // is cleared after login and each click is checked right away, that intent comes from the
        // latest click.
        Intent intent = shadowOf(Host.app()).getNextStartedActivity();
        assertNotNull("nothing started for " + type.getSimpleName(), intent);
        // Compares the intent's component class name with the expected activity's full name.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void acceptDialog(MenuActivity menu) {
        Host.waitUntil("a dialog", 2000, () -> !Host.dialogTexts(menu).isEmpty());
        for (Fragment fragment : menu.getSupportFragmentManager().getFragments()) {
            // Clicks accept on every dialog fragment that has a view, after the wait has confirmed
            // that some dialog is showing.
            if (fragment instanceof DialogFragment && fragment.getView() != null) {
                fragment.getView().findViewById(ResourceIds2.acceptButton).performClick();
            }
        }
        Host.waitUntil("the dialog's action", 1000, () -> true);
    }

    private static void drawerItem(MenuActivity menu, int id) {
        NavigationView drawer = menu.findViewById(ViewIds.navigationView);
        // performIdentifierAction returns true only when the item was handled, so an id the drawer
        // doesn't handle fails the test.
        assertTrue(drawer.getMenu().performIdentifierAction(id, 0));
    }

    @Test
    public void everyEntryOpensItsScreen() {
        // The batches entry is offered to bank type "3" devices only.
        Host.backend().state().device(Host.SERIAL).bankType = "3";
        MenuActivity menu = Host.loginToMenu();
        // Drops the intents recorded during login, so started() sees only those caused by the
        // clicks below.
        shadowOf(Host.app()).clearNextStartedActivities();

        menu.findViewById(ViewIds.itemOne).performClick();
        // The default of true makes a missing "dollar" extra fail the check. The second entry uses
        // a default of false for the same reason.
        assertEquals(false, started(PurchaseMenuActivity.class).getBooleanExtra("dollar", true));
        // The first dollar purchase is confirmed first.
        menu.findViewById(ViewIds.itemTwo).performClick();
        acceptDialog(menu);
        assertEquals(true, started(PurchaseMenuActivity.class).getBooleanExtra("dollar", false));
        menu.findViewById(ViewIds.itemThree).performClick();
        started(AnnulmentActivity.class);
        menu.findViewById(ViewIds.itemFour).performClick();
        started(ClosureMenuActivity.class);
        menu.findViewById(ViewIds.itemFive).performClick();
        started(ReportLastTransactionMenuActivity.class);
        menu.findViewById(ViewIds.itemSix).performClick();
        started(ReportLast10TransactionsMenuActivity.class);
        menu.findViewById(ViewIds.itemSeven).performClick();
        started(BatchesActivity.class);
        menu.findViewById(ViewIds.label).performClick();
        started(ParametersMenuActivity.class);

        // The parameters screen can be reached from both the footer label and the drawer.
        drawerItem(menu, MenuIds.parametersItemId);
        started(ParametersMenuActivity.class);
        drawerItem(menu, MenuIds.managementErrorItemId);
        started(ManagementErrorReportActivity.class);
        drawerItem(menu, MenuIds.paymentManagementItemId);
        started(PaymentManagementActivity.class);
    }

    @Test
    public void closeSessionReturnsToLogin() {
        MenuActivity menu = Host.loginToMenu();
        drawerItem(menu, MenuIds.closeSessionItemId);
        acceptDialog(menu);

        Host.follow(AuthenticationActivity.class, 5000);
        assertTrue(menu.isFinishing());
        // Closing the session must leave no stored profile.
        assertNull(menu.getCoreDataSource().getProfile());
    }
}
