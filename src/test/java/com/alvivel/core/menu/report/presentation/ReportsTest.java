/*
 * Drives the report screens from the menu against the test backend and checks what they show.
 * openLastTransaction logs in, taps the menu's fifth item, follows the report activity the app
 * starts and waits for its content layout to become visible. The two last-transaction tests
 * compare the visible texts with formatted resource strings. The list test first creates an empty
 * signature file for reference 000001 in the app's private directory. It then waits for both
 * references, walks the list's view tree to count visible ticket buttons, and taps the single one
 * to reach the ticket destination.
 */
package com.alvivel.core.menu.report.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.alvivel.core.menu.presentation.MenuActivity;
import com.alvivel.core.menu.presentation.ViewIds;
import com.alvivel.testsupport.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.ui.util.ReportStrings;
import standin.backend.State;

/** The last transaction and the last transactions, opened from the menu. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    /**
     * Returns only after the content layout is visible, so callers can read texts at once;
     * Host.waitUntil idles the main looper and fails with the screen's texts after 10 s.
     */
    private static ReportLastTransactionMenuActivity openLastTransaction() {
        MenuActivity menu = Host.loginToMenu();
        menu.findViewById(ViewIds.itemFive).performClick();
        ReportLastTransactionMenuActivity report = Host.follow(ReportLastTransactionMenuActivity.class, 5000);
        // The view is looked up once, and the lambda polls its visibility after each looper idle.
        View content = report.findViewById(ReportDestinations.contentLayout);
        Host.waitUntil("the last transaction", 10000, () -> content.getVisibility() == View.VISIBLE);
        return report;
    }

    @Test
    public void lastTransactionShowsTheNewestWithItsStatus() {
        // Nothing is added to the backend here, so the screen must show approved, amount 30.00 and
        // reference 000002.
        ReportLastTransactionMenuActivity report = openLastTransaction();

        List<String> texts = Host.texts(report);
        // The full text list is the assertion message, so a failure shows what the screen held.
        assertTrue(texts.toString(), texts.contains(report.getString(ReportStrings.approvedStatusStringId)));
        assertTrue(texts.toString(), texts.contains(report.getString(ReportStrings.amountFormatStringId, "30.00")));
        assertTrue(texts.toString(), texts.contains(report.getString(ReportStrings.referenceFormatStringId, "000002")));
    }

    @Test
    public void declinedLastTransactionShowsItsResponseCode() {
        // A declined transaction is built by hand; its respuesta 51 is what the declined status
        // string is formatted with below.
        State.Txn declined = new State.Txn();
        declined.transactionType = "0";
        declined.accountType = "1";
        declined.cents = 99999;
        declined.date = "03/01/2024 09:00:00";
        declined.reference = "000003";
        declined.card = "54123456XX-XXXX5678";
        declined.respuesta = "51";
        declined.status = "DECLINED";
        // Added to the device's batch before login, because the report reads the backend when it
        // opens and this record must be the newest.
        Host.backend().state().device(Host.SERIAL).batch.add(declined);

        ReportLastTransactionMenuActivity report = openLastTransaction();

        List<String> texts = Host.texts(report);
        assertTrue(texts.toString(), texts.contains(report.getString(ReportStrings.declinedStatusStringId, "51")));
        assertTrue(texts.toString(), texts.contains(report.getString(ReportStrings.referenceFormatStringId, "000003")));
    }

    @Test
    public void lastTransactionsListOffersTheTicketOfASignedCreditPurchase() throws IOException {
        Context app = Host.app();
        // getDir creates the directory if it is absent; the file is named after the reference and
        // left empty, since only its presence is tested.
        File signatures = app.getDir("alvivel-signatures", Context.MODE_PRIVATE);
        // createNewFile returns false when the file already exists, so a leftover file fails the
        // test here.
        assertTrue(new File(signatures, "000001.png").createNewFile());
        MenuActivity menu = Host.loginToMenu();
        menu.findViewById(ViewIds.itemSix).performClick();
        ReportLast10TransactionsMenuActivity report = Host.follow(ReportLast10TransactionsMenuActivity.class, 5000);

        String first = report.getString(ReportStrings.referenceLabel, "000001");
        String second = report.getString(ReportStrings.referenceLabel, "000002");
        // The list loads in the background, so both reference labels are polled rather than read
        // once.
        Host.waitUntil("the transaction list", 10000,
                () -> Host.texts(report).contains(first) && Host.texts(report).contains(second));
        // Only the credit purchase with a saved signature offers its ticket.
        List<View> buttons = new ArrayList<>();
        // Searching only the list's tree keeps action buttons elsewhere in the activity out of the
        // count.
        collectVisibleTicketButtons(report.findViewById(ReportDestinations.recyclerView), buttons);
        // Two rows are listed and one signature file exists for 000001, so exactly one button is
        // expected.
        assertEquals(1, buttons.size());

        buttons.get(0).performClick();
        // The NavController comes from the NavHostFragment in the fragment container; a different
        // or absent fragment there throws here.
        NavController nav = ((NavHostFragment) report.getSupportFragmentManager()
                .findFragmentById(ReportDestinations.fragmentContainer)).getNavController();
        // The navigation runs through the main looper, so the destination is polled.
        Host.waitUntil("the ticket", 5000, () -> nav.getCurrentDestination().getId() == ReportDestinations.ticket);
    }

    /**
     * Depth-first walk that checks a node before its children; visibility is tested on the button
     * itself, not on its ancestors.
     */
    private static void collectVisibleTicketButtons(View view, List<View> visible) {
        if (view.getId() == ReportDestinations.actionButton && view.getVisibility() == View.VISIBLE) {
            visible.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectVisibleTicketButtons(group.getChildAt(i), visible);
            }
        }
    }
}
