package com.alvivel.testsupport;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Runs before Robolectric creates the manifest's Application for each test (the Application
 * builds its storage and HTTP clients at once): installs the key store stand-in and starts a fresh
 * backend stand-in that the app is pointed at.
 */
public final class HostPlugin implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        Host.prepare();
    }
}
