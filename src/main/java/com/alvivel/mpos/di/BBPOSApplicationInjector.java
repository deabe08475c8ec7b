/*
 * Callback a generated component implements to populate a BBPOSApplication's injected fields.
 */
package com.alvivel.mpos.di;

public interface BBPOSApplicationInjector {
    void inject(BBPOSApplication application);
}
