/*
 * Sets the activity's mposFactory field directly; it must run before getMposFactory is called, or
 * that call throws.
 */
package com.alvivel.core.menu.annulment.presentation;

import app.mpos.data.LazyMposProvider;

public final class AnnulmentActivityInjector {

    public static void injectMposFactory(AnnulmentActivity target, LazyMposProvider mposFactory) {
        target.mposFactory = mposFactory;
    }
}
