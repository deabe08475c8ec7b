package com.alvivel.core.menu.purchase.presentation.fragment;

import com.alvivel.core.menu.purchase.presentation.PurchaseViewIds;
import g.a0.c.g_2;

public final class PurchaseFragmentNavigation {
    public static final Builder builder = new Builder((g_2)null);

    public static final class Builder {
        private Builder() {
        }

        public final androidx.navigation.o toNextAction() {
            // The action carries no arguments, only the destination id actionNext.
            return (androidx.navigation.o)(new androidx.navigation.a(PurchaseViewIds.actionNext));
        }

        public Builder(g_2 marker) {
            this();
        }
    }


}
