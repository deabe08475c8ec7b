/*
 * Runs purchases from the menu's first entry in bolívares and its second entry in dollars, through
 * the entry section, the confirmation dialog and the reader, to the ticket. Helpers look up views
 * inside the purchase screen's fragment container, tap on-screen digit keys found by tag and
 * label, find dialog fragments by type, and read the navigation destination. A card is presented
 * before each purchase. Results are checked on the ticket texts, the last toast and the last
 * transaction in the device's backend batch. The amount section takes the ID first and the amount
 * second, using the same keyboard and continue button.
 */
package com.alvivel.core.menu.purchase.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.alvivel.core.menu.presentation.MenuActivity;
import com.alvivel.core.menu.presentation.ViewIds;
import com.alvivel.testsupport.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.dialog.lite.PurchaseConfirmation;
import app.ui.util.ResourceIds2;
import standin.backend.State;

/** Purchases from the menu, in bolívares and in dollars, to their ticket. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    private static final String APPROVED_CARD = "4512345678901234";
    /** Its balance in the stand-in's data is 5,00 Bs. */
    private static final String POOR_CARD = "5412345678905678";

    /**
     * Logs in, clicks the given menu item and waits up to 5 seconds for the purchase activity.
     */
    private static PurchaseMenuActivity openPurchase(int item) {
        MenuActivity menu = Host.loginToMenu();
        menu.findViewById(item).performClick();
        return Host.follow(PurchaseMenuActivity.class, 5000);
    }

    private static View section(PurchaseMenuActivity purchase, int id) {
        // Looks only inside the fragment container, so it finds views of the section currently
        // shown.
        return purchase.findViewById(PurchaseViewIds.fragmentContainer).findViewById(id);
    }

    /** Taps the keyboard's digit keys, then the section's continue button. */
    private static void enter(View section, String digits) {
        // Each digit is matched to its key, so "12345678" taps eight keys. An empty string taps
        // none and just presses continue. If no key matches a digit, digitKey returns null and the
        // click throws.
        View keyboard = section.findViewById(PurchaseViewIds.purchaseAmountKeyboard);
        for (char digit : digits.toCharArray()) {
            digitKey(keyboard, String.valueOf(digit)).performClick();
        }
        section.findViewById(PurchaseViewIds.btnConfirmPurchaseAmount).performClick();
        Host.waitUntil("the entry", 1000, () -> true);
    }

    private static View digitKey(View view, String digit) {
        // A view matches when its tag is "number_button" and its text equals the digit. The
        // TextView cast runs only after the tag matches.
        if ("number_button".equals(view.getTag()) && digit.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // Searches the children depth-first in order and returns the first match, or null when the
        // subtree has no such key.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View key = digitKey(((ViewGroup) view).getChildAt(i), digit);
                if (key != null) {
                    return key;
                }
            }
        }
        return null;
    }

    private static <T extends DialogFragment> T dialog(PurchaseMenuActivity purchase, Class<T> type) {
        // Waits up to 2 seconds for the dialog, then looks it up again to return it.
        Host.waitUntil("a " + type.getSimpleName(), 2000, () -> find(purchase, type) != null);
        return find(purchase, type);
    }

    private static <T extends DialogFragment> T find(PurchaseMenuActivity purchase, Class<T> type) {
        // Only fragments whose view exists count, and the first one of the type in the manager's
        // order is returned.
        for (Fragment fragment : purchase.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    private static NavController nav(PurchaseMenuActivity purchase) {
        return ((NavHostFragment) purchase.getSupportFragmentManager()
                .findFragmentById(PurchaseViewIds.fragmentContainer)).getNavController();
    }

    /** Confirms the purchase dialog and waits for the ticket; returns the texts the ticket shows. */
    private static List<String> confirmToTicket(PurchaseMenuActivity purchase) {
        PurchaseConfirmation confirmation = dialog(purchase, PurchaseConfirmation.class);
        confirmation.getView().findViewById(ResourceIds2.acceptButton).performClick();
        // Waits up to 30 seconds for the ticket and then returns a snapshot of the screen's texts.
        Host.waitUntil("the ticket", 30000, () -> nav(purchase).getCurrentDestination().getId() == PurchaseViewIds.ticketFragment);
        return Host.texts(purchase);
    }

    private static State.Txn lastTransaction() {
        List<State.Txn> batch = Host.backend().state().device(Host.SERIAL).batch;
        // Assumes the purchase added at least one transaction; an empty batch makes get throw.
        return batch.get(batch.size() - 1);
    }

    @Test
    public void purchaseInBolivaresApprovedToItsTicket() {
        Host.presentCard(APPROVED_CARD, false);
        PurchaseMenuActivity purchase = openPurchase(ViewIds.itemOne);
        // The first entry fills the ID. The second fills the amount in cents, so "2500" is kept as
        // 2500.
        enter(section(purchase, PurchaseViewIds.amountSection), "12345678");
        enter(section(purchase, PurchaseViewIds.amountSection), "2500");

        List<String> ticket = confirmToTicket(purchase);

        State.Txn kept = lastTransaction();
        assertEquals(2500, kept.cents);
        assertEquals("CONFIRMED", kept.status);
        assertTrue(ticket.toString(), ticket.toString().contains("REFERENCIA: " + kept.reference));
        assertTrue(ticket.toString(), ticket.toString().contains(kept.approval));
        // String.valueOf turns a missing toast into "null", so the assertion fails instead of
        // throwing.
        assertTrue(String.valueOf(Host.latestToast()), String.valueOf(Host.latestToast()).contains(purchase.getString(R.string.p_approved)));
    }

    @Test
    public void purchaseOverTheBalanceIsDeclined() {
        Host.presentCard(POOR_CARD, false);
        PurchaseMenuActivity purchase = openPurchase(ViewIds.itemOne);
        enter(section(purchase, PurchaseViewIds.amountSection), "12345678");
        // "1000" is 10,00 Bs, above this card's 5,00 Bs balance, so the purchase is declined and
        // the ticket shows code 51.
        enter(section(purchase, PurchaseViewIds.amountSection), "1000");

        List<String> ticket = confirmToTicket(purchase);

        State.Txn kept = lastTransaction();
        assertEquals("DECLINED", kept.status);
        assertTrue(ticket.toString(), ticket.toString().contains("NO APROBADO CODIGO: 51"));
        assertFalse(String.valueOf(Host.latestToast()).contains(purchase.getString(R.string.p_approved)));
    }

    @Test
    public void purchaseInDollarsIsChargedInBolivaresAtTheProfileRate() {
        Host.presentCard(APPROVED_CARD, false);
        MenuActivity menu = Host.loginToMenu();
        menu.findViewById(ViewIds.itemTwo).performClick();
        // The first dollar purchase asks for confirmation.
        Host.waitUntil("the dollar notice", 2000, () -> !Host.dialogTexts(menu).isEmpty());
        for (Fragment fragment : menu.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && fragment.getView() != null) {
                fragment.getView().findViewById(ResourceIds2.acceptButton).performClick();
            }
        }
        // The purchase screen is followed only after the dollar notice is accepted.
        PurchaseMenuActivity purchase = Host.follow(PurchaseMenuActivity.class, 5000);
        enter(section(purchase, PurchaseViewIds.amountSection), "12345678");
        View keypad = section(purchase, PurchaseViewIds.keypadSection);
        // In dollars the amount goes into the keypad section, which must be visible.
        assertEquals(View.VISIBLE, keypad.getVisibility());
        // 10,00 $ at the profile's 36,50 Bs.
        enter(keypad, "1000");
        assertTrue(Host.texts(purchase).toString(), Host.texts(purchase).contains("365,00 Bs"));

        confirmToTicket(purchase);

        State.Txn kept = lastTransaction();
        // 10,00 × 36,50 = 365,00 Bs, kept as 36500 cents.
        assertEquals(36500, kept.cents);
        assertEquals("CONFIRMED", kept.status);
    }

    @Test
    public void cardWithPinIsChargedToTheAccountTypeChosen() {
        // With the flag set to true, the flow stops at the account type screen before reaching the
        // ticket.
        Host.presentCard(APPROVED_CARD, true);
        PurchaseMenuActivity purchase = openPurchase(ViewIds.itemOne);
        enter(section(purchase, PurchaseViewIds.amountSection), "12345678");
        enter(section(purchase, PurchaseViewIds.amountSection), "2500");
        // The confirmation is accepted directly here, because confirmToTicket would wait for the
        // ticket that comes only after the account type is chosen.
        dialog(purchase, PurchaseConfirmation.class).getView().findViewById(ResourceIds2.acceptButton).performClick();
        Host.waitUntil("the account types", 30000, () -> nav(purchase).getCurrentDestination().getId() == R.id.accountTypeFragment);

        // The second option, checking ("02"), which the stand-in keeps as account type "1".
        purchase.findViewById(PurchaseViewIds.contentPanel).performClick();
        Host.waitUntil("the ticket", 30000, () -> nav(purchase).getCurrentDestination().getId() == PurchaseViewIds.ticketFragment);

        State.Txn kept = lastTransaction();
        assertEquals("1", kept.accountType);
        assertEquals("CONFIRMED", kept.status);
    }

    @Test
    public void emptyIdAndAmountAreRefused() {
        Host.presentCard(APPROVED_CARD, false);
        PurchaseMenuActivity purchase = openPurchase(ViewIds.itemOne);
        View entry = section(purchase, PurchaseViewIds.amountSection);
        String idLabel = purchase.getString(R.string.id);

        // An empty ID brings up the required-field dialog. The label still reading the ID label
        // shows the section did not move on to the amount.
        enter(entry, "");
        assertTrue(Host.dialogTexts(purchase).toString(),
                Host.dialogTexts(purchase).contains(purchase.getString(R.string.error_required_field, idLabel)));
        assertEquals(idLabel, ((TextView) entry.findViewById(PurchaseViewIds.enterPurchaseAmountLabel)).getText().toString());

        enter(entry, "12345678");
        // After a valid ID, an empty amount raises the same dialog, this time for the amount
        // label.
        enter(entry, "");
        assertTrue(Host.dialogTexts(purchase).toString(),
                Host.dialogTexts(purchase).contains(purchase.getString(R.string.error_required_field, purchase.getString(R.string.amount))));

        // An ID emptied in the confirmation ends the purchase before the reader is used.
        enter(entry, "2500");
        PurchaseConfirmation confirmation = dialog(purchase, PurchaseConfirmation.class);
        // The edit button lets the ID in the confirmation be changed; it is then emptied and
        // accepted.
        confirmation.getView().findViewById(ResourceIds2.editIdButton).performClick();
        confirmation.idConfirm.getEditText().setText("");
        confirmation.getView().findViewById(ResourceIds2.acceptButton).performClick();
        Host.waitUntil("the ID error", 2000, () -> Host.dialogTexts(purchase).contains(purchase.getString(R.string.error_required_field, idLabel)));
        // The navigation is back at the graph's start, and the empty batch shows no transaction
        // reached the backend.
        assertEquals(nav(purchase).getGraph().getStartDestination(), nav(purchase).getCurrentDestination().getId());
        assertTrue(Host.backend().state().device(Host.SERIAL).batch.isEmpty());
    }
}
