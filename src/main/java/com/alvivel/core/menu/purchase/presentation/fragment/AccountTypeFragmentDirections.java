/*
 * Builds the navigation action from the account type screen to the loading screen.
 * actions.toLoadingFragment wraps an emvStep int in a NavDirections whose action id is
 * PurchaseViewIds.actionAccountTypeFragmentToLoadingFragment and whose arguments bundle carries
 * the value under the key emvStep, which LoadingFragmentArgs reads back. Two actions are equal,
 * and hash alike, exactly when their emvStep values match.
 */
package com.alvivel.core.menu.purchase.presentation.fragment;

import android.os.Bundle;

import com.alvivel.core.menu.purchase.presentation.PurchaseViewIds;
import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AccountTypeFragmentDirections {
    public static final ActionBuilder actions = new ActionBuilder((DefaultConstructorMarker)null);

    public static final class ActionBuilder {
        private ActionBuilder() {
        }

        public final NavDirections toLoadingFragment(int emvStep) {
            return (NavDirections)(new ActionAccountTypeFragmentToLoadingFragment(emvStep));
        }

        /**
         * The marker parameter gives a public constructor for the static field while the
         * no-argument constructor stays private.
         */
        public ActionBuilder(DefaultConstructorMarker marker) {
            this();
        }
    }

    private static final class ActionAccountTypeFragmentToLoadingFragment implements NavDirections {
        private final int emvStep;

        @Override
        public Bundle getArguments() {
            // A new Bundle on every call, so a caller changing it does not affect later calls.
            Bundle result = new Bundle();
            result.putInt("emvStep", this.emvStep);
            return result;
        }

        @Override
        public int getActionId() {
            return PurchaseViewIds.actionAccountTypeFragmentToLoadingFragment;
        }

        public ActionAccountTypeFragmentToLoadingFragment(int emvStep) {
            this.emvStep = emvStep;
        }

        public String toString() {
            return "ActionAccountTypeFragmentToLoadingFragment(emvStep=" + this.emvStep + ")";
        }

        public int hashCode() {
            return this.emvStep;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ActionAccountTypeFragmentToLoadingFragment)) {
                return false;
            } else {
                ActionAccountTypeFragmentToLoadingFragment action = (ActionAccountTypeFragmentToLoadingFragment)other;
                return this.emvStep == action.emvStep;
            }
        }
    }
}
