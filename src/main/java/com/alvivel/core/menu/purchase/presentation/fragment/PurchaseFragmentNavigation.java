/*
 * Exposes builder.toNextAction, which returns a NavDirections carrying only the
 * PurchaseViewIds.actionNext action id and no arguments; the public marker constructor lets the
 * static builder be created while the plain constructor stays private.
 */
package com.alvivel.core.menu.purchase.presentation.fragment;

import com.alvivel.core.menu.purchase.presentation.PurchaseViewIds;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PurchaseFragmentNavigation {
    public static final Builder builder = new Builder((DefaultConstructorMarker)null);

    public static final class Builder {
        private Builder() {
        }

        public final NavDirections toNextAction() {
            return (NavDirections)(new ActionOnlyNavDirections(PurchaseViewIds.actionNext));
        }

        public Builder(DefaultConstructorMarker marker) {
            this();
        }
    }


}
