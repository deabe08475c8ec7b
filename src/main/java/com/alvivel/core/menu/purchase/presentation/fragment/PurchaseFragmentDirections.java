/*
 * Builds the navigation action from the purchase screen to the loading screen.
 * actions.toLoadingFragment wraps an emvStep int in a NavDirections whose action id is
 * PurchaseViewIds.actionPurchaseFragmentToLoadingFragment and whose arguments bundle stores the
 * value under the key emvStep, the key LoadingFragmentArgs requires. Two actions are equal, and
 * share a hash, exactly when their emvStep values match.
 */
package com.alvivel.core.menu.purchase.presentation.fragment;

import android.os.Bundle;

import com.alvivel.core.menu.purchase.presentation.PurchaseViewIds;
import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PurchaseFragmentDirections {
    public static final ActionBuilder actions = new ActionBuilder((DefaultConstructorMarker)null);

    public static final class ActionBuilder {
        private ActionBuilder() {
        }

        public final NavDirections toLoadingFragment(int emvStep) {
            return (NavDirections)(new ActionPurchaseFragmentToLoadingFragment(emvStep));
        }

        /**
         * The marker parameter provides a public constructor for the static field while the
         * no-argument one stays private.
         */
        public ActionBuilder(DefaultConstructorMarker marker) {
            this();
        }
    }

    private static final class ActionPurchaseFragmentToLoadingFragment implements NavDirections {
        private final int emvStep;

        @Override
        public Bundle getArguments() {
            // A new Bundle on each call, so changes by one caller do not reach later ones.
            Bundle result = new Bundle();
            result.putInt("emvStep", this.emvStep);
            return result;
        }

        @Override
        public int getActionId() {
            return PurchaseViewIds.actionPurchaseFragmentToLoadingFragment;
        }

        public ActionPurchaseFragmentToLoadingFragment(int emvStep) {
            this.emvStep = emvStep;
        }

        public String toString() {
            return "ActionPurchaseFragmentToLoadingFragment(emvStep=" + this.emvStep + ")";
        }

        public int hashCode() {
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
