/*
 * Builds the navigation action that starts a report. Callers reach it through the single shared
 * Companion instance, as NavigationDirections.Companion.getStartAction().
 */
package com.alvivel.core.management.presentation.fragments;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.alvivel.core.management.presentation.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NavigationDirections {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Each call returns a new directions object that carries only the action id and no
         * arguments.
         */
        public final NavDirections getStartAction() {
            return new ActionOnlyNavDirections(R.id.action_start_report);
        }
    }
}
