/*
 * Shows the last-ten-transactions report screen, with the header binding's toolbar as the action
 * bar and an up arrow that acts like back.
 */
package com.alvivel.core.menu.report.presentation;

import android.os.Bundle;

import com.alvivel.core.menu.report.presentation.binding.ReportHeaderBinding;

public final class ReportLast10TransactionsMenuActivity extends ReportLast10TransactionsHiltActivity {
    private ReportHeaderBinding binding;

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation reuses back handling; returning true tells the framework it was handled.
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ReportHeaderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just called with
        // the toolbar.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(MenuLayoutIds.layoutId);
    }
}
