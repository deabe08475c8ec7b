/*
 * Seeds two purchases of 2500 and 1500 cents through AnnulmentTest's HTTP helper, opens the menu's
 * fourth entry and checks the batch totals. It then runs the closure and waits for the closure
 * ticket. After that, the test backend's batch must be empty and its latest history entry must
 * hold both transactions. Finally the ticket text is parsed to check the credit grand total's
 * leading count.
 */
package com.alvivel.core.menu.closure.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.alvivel.core.menu.annulment.presentation.AnnulmentTest;
import com.alvivel.core.menu.closure.presentation.fragment.R;
import com.alvivel.core.menu.presentation.MenuActivity;
import com.alvivel.core.menu.presentation.ViewIds;
import com.alvivel.testsupport.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.resources.AppIds;
import app.ui.util.ReportStrings;
import standin.backend.State;

/** The current batch's totals from the menu's closure entry, then the closure and its ticket. */
@RunWith(RobolectricTestRunner.class)
public class ClosureTest {

    private static NavController nav(ClosureMenuActivity closure) {
        return ((NavHostFragment) closure.getSupportFragmentManager()
                .findFragmentById(AppIds.mainFragmentContainer)).getNavController();
    }

    @Test
    public void batchTotalsThenClosureTicketLeaveTheBatchEmpty() throws Exception {
        AnnulmentTest.purchaseMadeEarlier("4512345678901234", 2500);
        AnnulmentTest.purchaseMadeEarlier("4512345678901234", 1500);
        MenuActivity menu = Host.loginToMenu();
        menu.findViewById(ViewIds.itemFour).performClick();
        ClosureMenuActivity closure = Host.follow(ClosureMenuActivity.class, 5000);

        // Both purchases are credit ones: one row, two purchases worth 40.00.
        String total = closure.getString(ReportStrings.amountFormat, "40.00");
        // 2500 + 1500 = 4000 cents, which the amount format shows as "40.00".
        Host.waitUntil("the batch totals", 10000, () -> Host.texts(closure).contains(total));
        List<String> texts = Host.texts(closure);
        assertTrue(texts.toString(), texts.contains("2"));
        assertTrue(texts.toString(), texts.contains(closure.getString(ReportStrings.transactionType1Label)));

        // The list's action button starts the closure, and the ticket can take up to 30 seconds.
        closure.findViewById(AppIds.listActionButton).performClick();
        Host.waitUntil("the closure ticket", 30000,
                () -> nav(closure).getCurrentDestination().getId() == R.id.closureTicketFragment);
        State.Device device = Host.backend().state().device(Host.SERIAL);
        assertTrue(device.batch.isEmpty());
        assertEquals(2, device.history.get(device.history.size() - 1).transactions.size());
        Host.waitUntil("the ticket's text", 2000, () -> Host.texts(closure).toString().contains("CIERRE DE LOTE"));
        // The credit grand total starts with its count, as the debit one does.
        String ticket = Host.texts(closure).toString();
        // "TOTAL GENERAL DE CREDITO" is 24 characters long, so the substring starts right after
        // the label and trim drops the spacing. With two purchases the count reads "0002".
        String creditTotal = ticket.substring(ticket.indexOf("TOTAL GENERAL DE CREDITO") + 24).trim();
        assertTrue(creditTotal, creditTotal.startsWith("0002"));
    }
}
