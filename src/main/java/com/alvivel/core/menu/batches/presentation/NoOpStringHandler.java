/*
 * Supplies one shared, stateless single-argument callback that BatchesFragment passes to
 * BatchSummaryAdapter.
 */
package com.alvivel.core.menu.batches.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Callback handed to the batch adapter; it ignores its argument.
final class NoOpStringHandler extends Lambda implements Function1 {
    /**
     * A single shared instance is enough because the handler keeps no state.
     */
    public static final NoOpStringHandler INSTANCE = new NoOpStringHandler();

    NoOpStringHandler() {
        super(1);
    }

    public final void invoke(String $noName_0) {
        // Throws only for a null argument; any other string is ignored.
        Intrinsics.checkNotNullParameter($noName_0, "$noName_0");
    }

    @Override
    public Object invoke(Object obj) {
        // The generic entry point casts to String and returns Unit, so a non-String argument
        // throws ClassCastException.
        invoke((String) obj);
        return Unit.INSTANCE;
    }
}
