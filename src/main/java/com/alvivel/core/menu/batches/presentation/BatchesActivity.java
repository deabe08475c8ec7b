/*
 * Hosts the batches screen: onCreate inflates the view binding, sets its root as the content view,
 * and installs the binding's toolbar as the support action bar with the title hidden and an up
 * arrow shown. The base class injects the activity once a context is available, and tapping the up
 * arrow goes through the normal back handling.
 */
package com.alvivel.core.menu.batches.presentation;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

import com.alvivel.core.menu.batches.presentation.n.BatchesActivityBinding;

import kotlin.jvm.internal.Intrinsics;

public final class BatchesActivity extends HiltInjectedActivity {
    private BatchesActivityBinding binding;

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation is sent to back handling, so the toolbar arrow acts like the system back
        // button; returning true marks the event as handled.
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BatchesActivityBinding inflate = BatchesActivityBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        BatchesActivityBinding batchesActivityBinding = this.binding;
        if (batchesActivityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            batchesActivityBinding = null;
        }
        // The toolbar has to be installed before getSupportActionBar is read below, or each
        // checkNotNull would throw on a null action bar.
        setSupportActionBar(batchesActivityBinding.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        Intrinsics.checkNotNull(supportActionBar);
        supportActionBar.setDisplayShowTitleEnabled(false);
        ActionBar supportActionBar2 = getSupportActionBar();
        Intrinsics.checkNotNull(supportActionBar2);
        supportActionBar2.setDisplayHomeAsUpEnabled(true);
        ActionBar supportActionBar3 = getSupportActionBar();
        Intrinsics.checkNotNull(supportActionBar3);
        supportActionBar3.setHomeAsUpIndicator(NavigationIcons.backArrow);
    }
}
