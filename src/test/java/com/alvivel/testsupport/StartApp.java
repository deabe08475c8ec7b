package com.alvivel.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): starts the program as its host does — backend stand-in running
 * (HostPlugin), the manifest's Application created and its launcher activity launched — follows
 * the activities the app opens, and prints the one reached and the texts it shows.
 * Not part of the normal test run (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws InterruptedException {
        Host.pairReader(Host.SERIAL);
        Host.grantPermissions();
        Activity activity = Host.launch(Host.app().getPackageManager().getLaunchIntentForPackage(Host.app().getPackageName()));
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(Host.app()).getNextStartedActivity();
            if (next != null) {
                activity = Host.launch(next);
            }
            Thread.sleep(50);
        }
        System.out.println("Backend stand-in: " + Host.backend().baseUrl());
        System.out.println("Activity reached: " + activity.getClass().getName());
        System.out.println("Texts shown: " + Host.texts(activity));
    }
}
