package com.alvivel.core.menu.annulment.presentation.fragment;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.alvivel.core.menu.annulment.presentation.AnnulmentIds;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Directions class for fragment navigation.
 */
public final class IdFragmentDirections2 {
    /**
     * Holder for an action to the loading screen that carries no arguments.
     */
    public static final IdFragmentDirectionsCompanion Companion = new IdFragmentDirectionsCompanion(null);

    public static final class IdFragmentDirectionsCompanion{
        private IdFragmentDirectionsCompanion() {
        }

        public IdFragmentDirectionsCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final NavDirections actionToLoadingFragment() {
            // The bundle has no init key, so fromBundle2 would read init as true.
            return new ActionOnlyNavDirections(AnnulmentIds.actionToLoadingFragment);
        }

    }
}
