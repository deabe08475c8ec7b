/*
 * Logs in with the device's bank type set so the seventh menu entry is available, and opens the
 * batches screen. It then checks that the closed batch held by the test backend appears with its
 * number, amount, actor label and merchant. Each expected text is built from the screen's own
 * string resources, so formatting changes there are followed.
 */
package com.alvivel.core.menu.batches.presentation;

import static org.junit.Assert.assertTrue;

import com.alvivel.core.menu.presentation.MenuActivity;
import com.alvivel.core.menu.presentation.ViewIds;
import com.alvivel.testsupport.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.ui.util.ReportStrings;

/** The menu's batches entry lists the closed batches the backend stand-in holds. */
@RunWith(RobolectricTestRunner.class)
public class BatchesTest {

    @Test
    public void batchesFromTheMenuShowTheClosedBatches() {
        // The entry is offered to bank type "3" devices only.
        Host.backend().state().device(Host.SERIAL).bankType = "3";
        MenuActivity menu = Host.loginToMenu();
        menu.findViewById(ViewIds.itemSeven).performClick();
        BatchesActivity batches = Host.follow(BatchesActivity.class, 5000);

        String number = batches.getString(ReportStrings.batchNumberFormat, "000001");
        // Waits up to 10 seconds for batch number "000001" because the list loads asynchronously.
        // The assertions below read one snapshot of the texts taken afterwards.
        Host.waitUntil("the batch list", 10000, () -> Host.texts(batches).contains(number));
        List<String> texts = Host.texts(batches);
        assertTrue(texts.toString(), texts.contains(batches.getString(ReportStrings.amountFormat, "42.50")));
        assertTrue(texts.toString(), texts.contains(batches.getString(ReportStrings.posActorLabel)));
        assertTrue(texts.toString(), texts.contains(batches.getString(BatchesStrings.merchantText, "0003000001")));
    }
}
