/*
 * Shows the closure menu screen from a MainScreenBinding layout, with its toolbar serving as the
 * action bar. The toolbar hides the title and shows an up indicator. Both the up button and the
 * back button finish the activity. Dependency injection runs in ClosureMenuActivityBase once a
 * context is available.
 */
package com.alvivel.core.menu.closure.presentation;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

import app.resources.ViewIds;
import app.ui.binding.MainScreenBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ClosureMenuActivity extends ClosureMenuActivityBase {

    public MainScreenBinding binding;

    @Override
    public boolean onSupportNavigateUp() {
        this.onBackPressed();
        return true;
    }

    /**
     * Calling this before onCreate stores the binding throws UninitializedPropertyAccessException
     * rather than returning null.
     */
    public final MainScreenBinding getBinding() {
        MainScreenBinding current = this.binding;
        if(current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        return current;
    }

    public final void setBinding(MainScreenBinding value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.binding = value;
    }

    @Override
    public void onBackPressed() {
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent because the root goes straight to setContentView.
        MainScreenBinding inflated = MainScreenBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
        // Must run before the getBinding calls below, which throw while binding is unset.
        this.setBinding(inflated);
        this.setContentView(this.getBinding().getRoot());
        // After this the action bar is the toolbar, so the getSupportActionBar checks below should
        // not find null. If they do, checkNotNull throws.
        this.setSupportActionBar(this.getBinding().toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        Intrinsics.checkNotNull(actionBar);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar = this.getSupportActionBar();
        Intrinsics.checkNotNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar = this.getSupportActionBar();
        Intrinsics.checkNotNull(actionBar);
        actionBar.setHomeAsUpIndicator(ViewIds.actionViewId);
    }
}
