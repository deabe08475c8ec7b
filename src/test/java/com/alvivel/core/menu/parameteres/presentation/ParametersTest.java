/*
 * Opens the parameters screen from the menu's label view and checks each field against the profile
 * values stored at login from the test backend. Waiting for the serial field to be filled makes
 * sure the values are on screen before any assertion.
 */
package com.alvivel.core.menu.parameteres.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.alvivel.core.menu.presentation.MenuActivity;
import com.alvivel.core.menu.presentation.ViewIds;
import com.alvivel.testsupport.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The menu's footer opens the parameters, filled from the stored profile's device. */
@RunWith(RobolectricTestRunner.class)
public class ParametersTest {

    private static String text(ParametersMenuActivity screen, int id) {
        // Casts the found view to a TextView, so every id passed in must name one.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void parametersShowTheProfileValues() {
        MenuActivity menu = Host.loginToMenu();
        menu.findViewById(ViewIds.label).performClick();
        ParametersMenuActivity screen = Host.follow(ParametersMenuActivity.class, 5000);
        Host.waitUntil("the profile values", 10000, () -> !text(screen, R.id.serial).isEmpty());

        assertFalse(screen.isFinishing());
        assertEquals(Host.SERIAL, text(screen, R.id.serial));
        assertEquals("0003000001", text(screen, R.id.merchant));
        assertEquals("53000001", text(screen, R.id.creditTerminal));
        assertEquals("03000001", text(screen, R.id.debitTerminal));
        // The RIF and the name share one field, joined by a newline.
        assertEquals("J-30000001-0\nCOMERCIO EJEMPLO", text(screen, R.id.rifAndName));
        assertEquals("BANCO EJEMPLO", text(screen, R.id.bankName));
        assertEquals("FFFF9876543210E00000", text(screen, R.id.dukptKey));
        assertEquals("0001", text(screen, R.id.kin));
    }
}
