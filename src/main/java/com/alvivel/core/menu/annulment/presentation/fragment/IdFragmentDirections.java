/*
 * Builds the navigation action from IdFragment to LoadingFragment with its boolean init argument.
 * Callers use Companion.action(init), which returns a private NavDirections implementation. The
 * navigation controller reads its action ID and argument bundle, and
 * LoadingFragmentArgs.fromBundle decodes the bundle on the other side.
 */
package com.alvivel.core.menu.annulment.presentation.fragment;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.alvivel.core.menu.annulment.presentation.AnnulmentIds;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IdFragmentDirections {
    public static final ActionFactory Companion = new ActionFactory(null);

    public static final class ActionFactory {
        private ActionFactory() {
        }

        public ActionFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The only way to get the action, since its class is private.
         */
        public final NavDirections action(boolean init) {
            return new ActionIdFragmentToLoadingFragment(init);
        }
    }

    private static final class ActionIdFragmentToLoadingFragment implements NavDirections {
        private final boolean init;

        public ActionIdFragmentToLoadingFragment() {
            // Defaults init to true, the same value LoadingFragmentArgs uses when the bundle lacks
            // the key.
            this(true);
        }

        public ActionIdFragmentToLoadingFragment(boolean init) {
            this.init = init;
        }

        @Override
        public Bundle getArguments() {
            // A new bundle is built on each call, so changes to a returned bundle do not affect
            // the action.
            Bundle __outBundle = new Bundle();
            // The key "init" must match the key LoadingFragmentArgs.fromBundle reads.
            __outBundle.putBoolean("init", this.init);
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return AnnulmentIds.actionIdToLoadingFragment;
        }

        @Override
        public boolean equals(Object object) {
            // Two actions are equal exactly when their init flags match; hashCode maps true to 1
            // and false to 0 to stay consistent with this.
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionIdFragmentToLoadingFragment that = (ActionIdFragmentToLoadingFragment) object;
            if (init != that.init) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return init ? 1 : 0;
        }

        @Override
        public String toString() {
            return "ActionIdFragmentToLoadingFragment(init=" + init + ")";
        }
    }
}
