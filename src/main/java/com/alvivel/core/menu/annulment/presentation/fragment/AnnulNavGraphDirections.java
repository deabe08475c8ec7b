package com.alvivel.core.menu.annulment.presentation.fragment;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.alvivel.core.menu.annulment.presentation.AnnulmentIds;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Directions of the annulment graph's global action.
 */
public final class AnnulNavGraphDirections {
    /**
     * Holder for the action from the card read to the card's transactions, which carries no
     * arguments.
     */
    public static final ActionFactory Companion = new ActionFactory(null);

    public static final class ActionFactory{
        private ActionFactory() {
        }

        public ActionFactory(DefaultConstructorMarker marker) {
            this();
        }

        public final NavDirections actionToLoadingFragment() {
            // The bundle has no init key, so fromBundle would read init as true.
            return new ActionOnlyNavDirections(AnnulmentIds.actionToLoadingFragment);
        }

    }
}
