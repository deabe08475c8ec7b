package com.alvivel.core.menu.purchase.presentation;

public final class PurchaseMenuActivityInjections {

    /**
     * These write straight into PurchaseMenuActivity fields, so those fields must stay reachable
     * from this package.
     */
    public static void injectHandler(final PurchaseMenuActivity instance, final d.c.a.a.b_2 dataSource){
        instance.coreDataSource = dataSource;
    }

    public static void injectReader(final PurchaseMenuActivity instance, d.c.a.f.c.d_2 provider) {
        instance.mposFactory = provider;
    }
}
