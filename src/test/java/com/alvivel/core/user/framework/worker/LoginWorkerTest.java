/*
 * Runs LoginWorker once through WorkManager after a normal login, having changed the backend's
 * rate beforehand. It polls the work until it succeeds, then checks that the stored profile
 * carries the new rate and a new token but keeps the password and the current device.
 */
package com.alvivel.core.user.framework.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.alvivel.core.user.domain.Profile;
import com.alvivel.mpos.di.BBPOSApplication;
import com.alvivel.testsupport.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.device.repository.LocalDataSource;

/** The background re-login, run by WorkManager through the app's worker factory, stores the new profile. */
@RunWith(RobolectricTestRunner.class)
public class LoginWorkerTest {

    @Test
    public void reLoginStoresTheNewProfileKeepingTheCredentials() throws Exception {
        Host.loginToMenu();
        LocalDataSource storage = ((BBPOSApplication) Host.app()).getCoreDataSource();
        String token = storage.getProfile().getUser().getToken();
        // The rate changes before the worker runs, so 40.25 in the stored profile proves a fresh
        // fetch.
        Host.backend().state().rate.amount = "40.25";

        WorkManager workManager = WorkManager.getInstance(Host.app());
        // The request is built from the class only; WorkManager creates the worker itself.
        OneTimeWorkRequest request = OneTimeWorkRequest.from(LoginWorker.class);
        workManager.enqueue(request);
        // Polling goes through Host.waitUntil, so main-looper tasks run while the worker works.
        Host.waitUntil("the re-login", 20000,
                () -> workInfo(workManager, request).getState() == WorkInfo.State.SUCCEEDED);

        Profile profile = storage.getProfile();
        assertEquals("40.25", profile.getConfiguration().getRate().getAmount());
        assertNotEquals(token, profile.getUser().getToken());
        // The password is expected to stay the one from the first login.
        assertEquals(Host.PASSWORD, profile.getUser().getPassword());
        assertEquals(Host.SERIAL, storage.getCurrentDevice().getSerial());
    }

    /**
     * Blocks on the future of the work info; any exception, checked ones included, becomes an
     * IllegalStateException so the method fits in a lambda.
     */
    private static WorkInfo workInfo(WorkManager workManager, OneTimeWorkRequest request) {
        try {
            return workManager.getWorkInfoById(request.getId()).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
