/*
 * Static setters that each write one dependency into a PurchaseMenuActivity field: injectHandler
 * sets coreDataSource and injectReader sets mposFactory, overwriting any earlier value.
 */
package com.alvivel.core.menu.purchase.presentation;

import app.device.repository.LocalDataSource;
import app.mpos.data.LazyMposProvider;

public final class PurchaseMenuActivityInjections {

    public static void injectHandler(final PurchaseMenuActivity instance, final LocalDataSource dataSource){
        instance.coreDataSource = dataSource;
    }

    public static void injectReader(final PurchaseMenuActivity instance, LazyMposProvider provider) {
        instance.mposFactory = provider;
    }
}
