/*
 * Abstract type with no members that gathers the activity injector interfaces of the
 * authentication, management, annulment, batches, closure, parameters, menu, purchase, report,
 * registration, splash and transaction screens. It adds Hilt's ActivityComponent, activity entry
 * point and fragment-component-builder entry point. A subtype instance can thus be cast to any of
 * these interfaces, and the builder entry point lets fragment components be created from it. No
 * method is implemented here, so a concrete subtype must supply each one.
 */
package com.alvivel.mpos.di;

import com.alvivel.core.authentication.presentation.AuthenticationActivityInjector;
import com.alvivel.core.management.presentation.ErrorReportActivityInjector;
import com.alvivel.core.management.presentation.PaymentManagementActivityInjector;
import com.alvivel.core.menu.annulment.presentation.AnnulmentActivityComponent;
import com.alvivel.core.menu.batches.presentation.BatchesActivityInjector;
import com.alvivel.core.menu.closure.presentation.ClosureMenuActivityInjector;
import com.alvivel.core.menu.parameteres.presentation.ParametersMenuActivityInjector;
import com.alvivel.core.menu.presentation.MenuActivityInjector;
import com.alvivel.core.menu.purchase.presentation.PurchaseMenuActivityInjector;
import com.alvivel.core.menu.report.presentation.ReportLast10TransactionsInjector;
import com.alvivel.core.menu.report.presentation.ReportLastTransactionInjector;
import com.alvivel.core.registration.presentation.RegistrationInjector;
import com.alvivel.core.splash.screen.presentation.SplashScreenInjector;
import com.alvivel.core.transaction.presentation.TransactionInjector;

public abstract class BasePresenter implements AuthenticationActivityInjector, ErrorReportActivityInjector, PaymentManagementActivityInjector, AnnulmentActivityComponent, BatchesActivityInjector, ClosureMenuActivityInjector, ParametersMenuActivityInjector, MenuActivityInjector, PurchaseMenuActivityInjector, ReportLast10TransactionsInjector, ReportLastTransactionInjector, RegistrationInjector, SplashScreenInjector, TransactionInjector, dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
