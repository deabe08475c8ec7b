/*
 * Shows the transactions from TransactionViewModel in a vertical RecyclerView, with the Hilt
 * wiring written by hand. The constructor registers inject() to run when a context becomes
 * available, and inject() reaches the activity component through componentManager() and
 * generatedComponent(). The view model is created lazily from the activity's ViewModelStore, using
 * the Hilt-wrapped factory from getDefaultViewModelProviderFactory(). onCreate observes the view
 * model's LiveData before asking it to load, and replaces the adapter on each Success.
 */
package com.alvivel.core.transaction.presentation;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvivel.core.domain.Resource;
import com.alvivel.core.menu.annulment.presentation.fragment.adapter.TransactionAdapter;
import com.alvivel.core.transaction.domain.Transaction;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import java.util.List;

/**
 * Lists the device's transactions. Injected once a context is available, like the other screens.
 */
public final class TransactionActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that the unlocked read in componentManager() sees a fully built manager that
     * another thread published.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Guards inject() so that the component's injection runs at most once per activity instance,
     * even if the context listener fires again.
     */
    private boolean injected = false;

    /**
     * Nothing is created until the first getValue(). The store and the factory are read at that
     * moment, so they must be ready by onCreate.
     */
    private final Lazy<TransactionViewModel> viewModel = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(TransactionViewModel.class),
            this::getViewModelStore,
            this::getDefaultViewModelProviderFactory);

    public TransactionActivity() {
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        if (!injected) {
            // Set before the call, so a re-entrant inject() during injection returns at once.
            injected = true;
            ((TransactionInjector) generatedComponent()).onTransactionActivity(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.txn_activity);
        RecyclerView list = findViewById(R.id.txn_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Bound to this activity's lifecycle. Loading and Error states leave the current list as
        // it is.
        viewModel.getValue().getTransactionsLiveData().observe(this, resource -> {
            if (resource instanceof Resource.Success) {
                List<Transaction> transactions = resource.getData();
                list.setAdapter(new TransactionAdapter(transactions, this, (view, index) -> Unit.INSTANCE));
            }
        });
        // Called after observe() so the observer is registered before the first state is posted.
        viewModel.getValue().getTransactions();
    }
}
