/*
 * Builds the navigation action from the annulment list to the loading screen, carrying a single
 * boolean argument named init.
 */
package com.alvivel.core.menu.annulment.presentation.fragment;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.alvivel.core.menu.annulment.presentation.AnnulmentIds;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One shared Factory instance is exposed as factory; AnnulmentFragment calls
 * factory.toLoadingFragment(false).
 */
public final class AnnulmentFragmentDirections {
    public static final Factory factory = new Factory(null);

    /**
     * The action is value-like: two instances with the same init are equal and hash alike.
     */
    private static final class ActionToLoadingFragment implements NavDirections {
        private final boolean init;

        public ActionToLoadingFragment() {
            this(false, 1, null);
        }

        public ActionToLoadingFragment(final boolean init) {
            this.init = init;
        }

        /**
         * Kotlin-style default-argument constructor: when bit 0 of mask is set, init falls back to
         * true, so the no-argument constructor, passing false with mask 1, yields init=true.
         */
        public ActionToLoadingFragment(boolean init, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? true : init);
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle is built on each call, holding init under the key "init".
            final Bundle bundle = new Bundle();
            bundle.putBoolean("init", init);
            return bundle;
        }

        @Override
        public int getActionId() {
            return AnnulmentIds.actionAnnulmentFragmentToLoadingFragment;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof AnnulmentFragmentDirections.ActionToLoadingFragment)) return false;
            AnnulmentFragmentDirections.ActionToLoadingFragment that = (AnnulmentFragmentDirections.ActionToLoadingFragment) other;
            return init == that.init;
        }

        @Override
        public int hashCode() {
            // Gives 1 for true and 0 for false, consistent with equals, which compares only init.
            int result = init ? 1 : 0;
            return result != 0 ? 1 : result;
        }

        @Override
        public String toString() {
            return "ActionAnnulmentFragmentToLoadingFragment(init=" + init + ")";
        }
    }

    public static final class Factory {
        private Factory() { }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final NavDirections toLoadingFragment(final boolean init) {
            return new AnnulmentFragmentDirections.ActionToLoadingFragment(init);
        }
    }
}
