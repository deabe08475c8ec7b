/*
 * Screen that shows the payment management layout under its own toolbar, with the title hidden and
 * a custom up icon. Up navigation and back both just finish the activity. Its
 * ManagementActViewModel is resolved lazily from the activity's own store, using the Hilt-wrapped
 * default factory.
 */
package com.alvivel.core.management.presentation;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelLazy;

import com.alvivel.core.management.presentation.binding.PaymentManagementBinding;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class PaymentManagementActivity extends PaymentBaseActivity {
    private PaymentManagementBinding binding;
    /**
     * Built during field initialization but resolves nothing until getValue, and this activity
     * never reads it.
     */
    private final Lazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ManagementActViewModel.class),
            new ActivityViewModelStoreProvider(this),
            new ActivityViewModelFactoryProvider(this));

    @Override
    public boolean onSupportNavigateUp() {
        this.finish();
        // Returning true marks up navigation as handled after finishing.
        return true;
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling super, so back always closes this screen.
        this.finish();
    }

    @Override
    protected void onCreate(Bundle Inst){
        super.onCreate(Inst);
        // The binding must exist before setContentView and setSupportActionBar read its root and
        // toolbar.
        binding= PaymentManagementBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        // getSupportActionBar is read again before each setting, and each call is null-checked
        // because it can return null.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) { actionBar.setDisplayShowTitleEnabled(false); }

        ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) { actionBar2.setDisplayHomeAsUpEnabled(true); }

        ActionBar actionBar3 = getSupportActionBar();
        if (actionBar3 != null) { actionBar3.setHomeAsUpIndicator(NavigationResources.navigationIcon); }
    }
}
