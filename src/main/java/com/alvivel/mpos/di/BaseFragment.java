/*
 * Abstract type with no members that gathers the fragment injector and listener interfaces of the
 * management, annulment, batches, closure, purchase, report and registration screens. It adds
 * Hilt's FragmentComponent and fragment entry point. An instance of a subtype can therefore be
 * cast to any of these interfaces. None of the interface methods are implemented here, so a
 * concrete subtype must supply them all.
 */
package com.alvivel.mpos.di;

import com.alvivel.core.management.presentation.fragments.PaymentFragmentComponent;
import com.alvivel.core.management.presentation.fragments.SelectOptionFragmentComponent;
import com.alvivel.core.management.presentation.fragments.StartReportListener;
import com.alvivel.core.menu.annulment.presentation.fragment.AnnulmentFragmentInjector;
import com.alvivel.core.menu.annulment.presentation.fragment.IdFragmentListener;
import com.alvivel.core.menu.annulment.presentation.fragment.LoadingFragmentListener;
import com.alvivel.core.menu.batches.presentation.BatchesFragmentInjector;
import com.alvivel.core.menu.closure.presentation.fragment.ClosureFragmentInjector;
import com.alvivel.core.menu.purchase.presentation.fragment.AccountTypeFragmentInjector;
import com.alvivel.core.menu.purchase.presentation.fragment.LoadingFragmentInjector;
import com.alvivel.core.menu.purchase.presentation.fragment.PurchaseFragmentInjector;
import com.alvivel.core.menu.report.presentation.fragment.FragmentInjector;
import com.alvivel.core.registration.presentation.fragment.ConfirmationFragmentInjector;
import com.alvivel.core.registration.presentation.fragment.LastStepFragmentInjector;
import com.alvivel.core.registration.presentation.fragment.PlaceInfoFragmentInjector;
import com.alvivel.core.registration.presentation.fragment.ProgressFragmentInjector;
import com.alvivel.core.registration.presentation.fragment.RegistrationFragmentInjector;

/**
 * The closure LoadingFragmentInjector is written fully qualified because its simple name clashes
 * with the imported purchase LoadingFragmentInjector.
 */
public abstract class BaseFragment implements PaymentFragmentComponent, SelectOptionFragmentComponent, StartReportListener, AnnulmentFragmentInjector, IdFragmentListener, LoadingFragmentListener, BatchesFragmentInjector, ClosureFragmentInjector, com.alvivel.core.menu.closure.presentation.fragment.LoadingFragmentInjector, AccountTypeFragmentInjector, LoadingFragmentInjector, PurchaseFragmentInjector, FragmentInjector, ConfirmationFragmentInjector, LastStepFragmentInjector, PlaceInfoFragmentInjector, ProgressFragmentInjector, RegistrationFragmentInjector, dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
