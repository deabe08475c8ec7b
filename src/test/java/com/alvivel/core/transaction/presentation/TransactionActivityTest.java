/*
 * Logs in, launches TransactionActivity by explicit intent and waits until the first reference
 * held in the device's first history entry is on screen. It then checks that every transaction
 * there shows both its formatted reference and its date.
 */
package com.alvivel.core.transaction.presentation;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alvivel.testsupport.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.ui.util.ReportStrings;
import standin.backend.State;

/** The transactions screen, opened by intent, lists the device's transactions the backend stand-in holds. */
@RunWith(RobolectricTestRunner.class)
public class TransactionActivityTest {

    @Test
    public void launchedByIntentShowsTheDeviceTransactions() {
        Host.loginToMenu();
        // Launched directly rather than through the menu; login first stores the session the
        // screen needs.
        TransactionActivity screen = Host.launch(new Intent(Host.app(), TransactionActivity.class));

        State.Device device = Host.backend().state().device(Host.SERIAL);
        List<State.Txn> held = device.history.get(0).transactions;
        String first = screen.getString(ReportStrings.referenceFormat, held.get(0).reference);
        // Only the first reference is awaited; the loop then expects all rows to be present
        // together.
        Host.waitUntil("the transactions", 10000, () -> Host.texts(screen).contains(first));
        List<String> texts = Host.texts(screen);
        for (State.Txn txn : held) {
            assertTrue(texts.toString(), texts.contains(screen.getString(ReportStrings.referenceFormat, txn.reference)));
            assertTrue(texts.toString(), texts.contains(txn.date));
        }
    }
}
