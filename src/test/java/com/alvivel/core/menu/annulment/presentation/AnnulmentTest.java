/*
 * Covers voiding a purchase from the menu's third entry. purchaseMadeEarlier first posts a
 * purchase straight to the test backend over HTTP, a card is presented to the simulated reader,
 * and the annulment screen lists that card's transactions. The main test then clicks the row,
 * accepts the confirmation and checks the backend batch and the ticket. The other tests check that
 * accepting the empty-list or no-Bluetooth dialog finishes the screen. The helper is public and
 * static, so other tests seed the batch the same way.
 */
package com.alvivel.core.menu.annulment.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alvivel.core.menu.presentation.MenuActivity;
import com.alvivel.core.menu.presentation.ViewIds;
import com.alvivel.testsupport.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothAdapter;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.ui.util.ReportStrings;
import app.ui.util.ResourceIds2;
import standin.backend.State;

/** A purchase made earlier is voided from the menu's annulment entry, to the annulment ticket. */
@RunWith(RobolectricTestRunner.class)
public class AnnulmentTest {

    private static final String CARD = "4512345678901234";

    /** A purchase with the card, posted to the device's host as the reader's EMV request would be. */
    public static State.Txn purchaseMadeEarlier(String card, long cents) throws Exception {
        // Hex-encodes the serial one byte at a time in uppercase, two digits per byte. For
        // example, the byte 0x41 becomes "41".
        StringBuilder serial = new StringBuilder();
        for (byte b : Host.SERIAL.getBytes(StandardCharsets.UTF_8)) {
            serial.append(String.format("%02X", b));
        }
        // Joins fixed prefixes with the card number, the amount in cents zero-padded to 12 digits,
        // and the hex serial. For example, 2500 becomes "000000002500".
        String tlv = "DF8330020200" + "5A08" + card + "9F0206" + String.format("%012d", cents) + "DF834F0A" + serial;
        // Posts to the backend's base URL plus "mpos/" and the serial, with the body sent as plain
        // ASCII text.
        HttpURLConnection post = (HttpURLConnection) new URL(Host.backend().baseUrl() + "mpos/" + Host.SERIAL).openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "text/plain");
        try (OutputStream out = post.getOutputStream()) {
            out.write(tlv.getBytes(StandardCharsets.US_ASCII));
        }
        // Reading the response code completes the request, and the 200 check runs before the batch
        // is read.
        assertEquals(200, post.getResponseCode());
        List<State.Txn> batch = Host.backend().state().device(Host.SERIAL).batch;
        // Returns the batch's last transaction, which relies on the post having appended one. An
        // empty batch would make get throw.
        return batch.get(batch.size() - 1);
    }

    private static AnnulmentActivity openAnnulment() {
        MenuActivity menu = Host.loginToMenu();
        menu.findViewById(ViewIds.itemThree).performClick();
        return Host.follow(AnnulmentActivity.class, 5000);
    }

    private static NavController nav(AnnulmentActivity annulment) {
        return ((NavHostFragment) annulment.getSupportFragmentManager()
                .findFragmentById(AnnulmentIds.fragmentContainerId)).getNavController();
    }

    private static void accept(AnnulmentActivity annulment) {
        // Clicks the accept button of every dialog fragment whose view exists. Dialogs that have
        // not been created yet are skipped.
        for (Fragment fragment : annulment.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && fragment.getView() != null) {
                fragment.getView().findViewById(ResourceIds2.acceptButton).performClick();
            }
        }
    }

    @Test
    public void purchaseVoidedToTheAnnulmentTicket() throws Exception {
        State.Txn purchase = purchaseMadeEarlier(CARD, 2500);
        assertEquals("PENDING", purchase.status);
        // The card is presented before the screen opens, so the reader hands it over when the
        // annulment starts.
        Host.presentCard(CARD, false);
        AnnulmentActivity annulment = openAnnulment();

        // The card is read, and its transactions are listed.
        Host.waitUntil("the card's transactions", 20000, () -> {
            RecyclerView list = annulment.findViewById(AnnulmentIds.listId);
            // Exactly one row is expected, because only one purchase was seeded for the card.
            return list != null && list.getChildCount() == 1;
        });
        String reference = annulment.getString(ReportStrings.referenceFormat, purchase.reference);
        assertTrue(Host.texts(annulment).toString(), Host.texts(annulment).contains(reference));

        RecyclerView list = annulment.findViewById(AnnulmentIds.listId);
        list.getChildAt(0).performClick();
        String question = annulment.getString(AnnulmentStrings.annulmentConfirmation, purchase.reference);
        Host.waitUntil("the confirmation", 2000, () -> Host.dialogTexts(annulment).contains(question));
        accept(annulment);

        Host.waitUntil("the annulment ticket", 30000,
                () -> nav(annulment).getCurrentDestination().getId() == R.id.ticketDestination);
        List<State.Txn> batch = Host.backend().state().device(Host.SERIAL).batch;
        State.Txn annul = batch.get(batch.size() - 1);
        // Reads the same purchase object returned earlier, so this check relies on the backend
        // updating that object in place from "PENDING" to "VOIDED".
        assertEquals("VOIDED", purchase.status);
        assertEquals("VOID", annul.status);
        // The void transaction points back to the purchase through its reference.
        assertEquals(purchase.reference, annul.original);
        Host.waitUntil("the ticket's text", 2000, () -> Host.texts(annulment).toString().contains("REFERENCIA: " + annul.reference));
    }

    @Test
    public void cardWithoutTransactionsShowsTheEmptyDataDialog() {
        // No purchase is seeded, so the card has no transactions to list.
        Host.presentCard(CARD, false);
        AnnulmentActivity annulment = openAnnulment();

        String empty = annulment.getString(ReportStrings.emptyTransactionsMessage);
        Host.waitUntil("the empty-data dialog", 20000, () -> Host.dialogTexts(annulment).contains(empty));
        accept(annulment);
        assertTrue(annulment.isFinishing());
    }

    @Test
    public void withoutBluetoothTheDialogClosesTheAnnulment() {
        MenuActivity menu = Host.loginToMenu();
        // Bluetooth support is turned off after login but before the entry is clicked, so the
        // annulment screen finds no reader.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        menu.findViewById(ViewIds.itemThree).performClick();
        AnnulmentActivity annulment = Host.follow(AnnulmentActivity.class, 5000);

        String notFound = annulment.getString(ReportStrings.bluetoothNotFoundTitle);
        Host.waitUntil("the no-reader dialog", 20000, () -> Host.dialogTexts(annulment).contains(notFound));
        accept(annulment);
        assertTrue(annulment.isFinishing());
    }
}
