package com.alvivel.core.menu.purchase.presentation.fragment;

import android.os.Bundle;

import com.alvivel.core.menu.purchase.presentation.PurchaseViewIds;
import g.a0.c.g_2;

public final class PurchaseFragmentDirections {
    /**
     * There is one shared builder; the marker constructor only forwards to the private one.
     */
    public static final ActionBuilder actions = new ActionBuilder((g_2)null);

    public static final class ActionBuilder {
        private ActionBuilder() {
        }

        /**
         * emvStep goes into the bundle under "emvStep", the key LoadingFragmentArgs requires.
         */
        public final androidx.navigation.o toLoadingFragment(int emvStep) {
            return (androidx.navigation.o)(new ActionPurchaseFragmentToLoadingFragment(emvStep));
        }

        public ActionBuilder(g_2 marker) {
            this();
        }
    }

    private static final class ActionPurchaseFragmentToLoadingFragment implements androidx.navigation.o {
        private final int emvStep;

        @Override
        public Bundle a() {
            Bundle result = new Bundle();
            // A key mismatch here would make LoadingFragmentArgs.fromBundle throw.
            result.putInt("emvStep", this.emvStep);
            return result;
        }

        @Override
        public int b() {
            return PurchaseViewIds.actionPurchaseFragmentToLoadingFragment;
        }

        public ActionPurchaseFragmentToLoadingFragment(int emvStep) {
            this.emvStep = emvStep;
        }

        public String toString() {
            return "ActionPurchaseFragmentToLoadingFragment(emvStep=" + this.emvStep + ")";
        }

        public int hashCode() {
            // Equality and hash use only emvStep; actions with the same step compare equal.
            return this.emvStep;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ActionPurchaseFragmentToLoadingFragment)) {
                return false;
            } else {
                ActionPurchaseFragmentToLoadingFragment action = (ActionPurchaseFragmentToLoadingFragment)other;
                return this.emvStep == action.emvStep;
            }
        }

    }
}
