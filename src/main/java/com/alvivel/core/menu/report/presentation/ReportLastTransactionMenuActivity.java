/*
 * Shows the most recent transaction on a report screen. onCreate inflates the binding, sets up the
 * toolbar and hides the content, then observes the view model's transactions and only afterwards
 * asks it to load them. A loading state shows a dialog that cannot be cancelled. A success state
 * dismisses that dialog and fills the icon, status text, colours, account type, amount, date and
 * reference from the first transaction. An error state replaces the dialog with one whose buttons
 * close the activity. The confirm button opens the purchase menu, and pausing finishes this
 * screen.
 */
package com.alvivel.core.menu.report.presentation;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelLazy;

import app.ui.util.ActivityExtensionsKt;
import app.ui.util.ReportDrawables;
import app.ui.util.ReportStrings;
import app.ui.util.ResourceIds;
import app.dialog.lite.DialogConfirm;

import com.alvivel.core.domain.Resource;
import com.alvivel.core.menu.purchase.presentation.PurchaseMenuActivity;
import com.alvivel.core.menu.report.presentation.binding.ReportMainBinding;
import com.alvivel.core.presentation.domain.DialogContent;
import com.alvivel.core.transaction.domain.Transaction;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import java.util.Objects;

/**
 * Activity that displays the last transaction.
 */
public final class ReportLastTransactionMenuActivity extends ReportLastTransactionHiltActivity {

    // ========== Properties ==========
    private ReportMainBinding binding;
    /**
     * The view model is created on the first getViewModel call and kept in this activity's
     * ViewModelStore. It is built with getDefaultViewModelProviderFactory, which the Hilt base
     * class overrides.
     */
    private final Lazy<ReportTransactionViewModel> viewModelDelegate =
            new ViewModelLazy<>(
                    Reflection.getOrCreateKotlinClass(ReportTransactionViewModel.class),
                    new ViewModelStoreProvider(this),
                    new DefaultViewModelFactoryProvider(this)
            );
    private ReportTransactionViewModel getViewModel() { return viewModelDelegate.getValue(); }
    /**
     * Holds whichever dialog was shown last; each state replaces it, so a later state's dismiss
     * closes the dialog of the state before it.
     */
    private DialogConfirm dialog;

    // ========== Lifecycle ==========
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ReportMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);

        ActionBar actionBar = getSupportActionBar(); // Get the action bar
        // setSupportActionBar just above installs the toolbar, so the action bar is expected to be
        // present; requireNonNull throws if it is not.
        Objects.requireNonNull(actionBar).setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(MenuLayoutIds.layoutId);

        // The content stays hidden until a Success state has filled it, so half-empty views never
        // show while loading or after an error.
        binding.contentLayout.setVisibility(View.GONE); // Hide the content layout

        // The method reference fits View.OnClickListener because navigateToPurchaseMenu takes the
        // clicked View.
        binding.confirmButton.setOnClickListener(this::navigateToPurchaseMenu);

        // Observe the state of the ViewModel
        getViewModel().getTransactions().observe(this, resource -> {
            // Only Loading, Success and Error are handled; any other Resource subtype leaves the
            // screen unchanged.
            if (resource instanceof Resource.Loading) {
                // Show loading dialog
                dialog = DialogConfirm.Companion.create(DialogContent.LOADING_TRANSACTIONS);
                // The null checks cover DialogConfirm.Companion.create returning null; in that
                // case nothing is shown.
                if (dialog != null) dialog.setCancelable(false);
                if (dialog != null) dialog.show(getSupportFragmentManager(), "lastTransactionDialog");
            } else if (resource instanceof Resource.Success) {
                if (dialog != null) dialog.dismiss();
                // Only the first element is shown, and the list must not be empty or get(0)
                // throws.
                Transaction lastTransaction = resource.getData().get(0);

                // Set the amount
                binding.amountText.setText(lastTransaction.getAmount());

                // Transaction type is checked before the response code, so a reversal wins. For
                // example, type "1" with response "00" shows the reversal state, type "0" with
                // "00" shows approval, and type "0" with "05" shows a decline.
                if (Objects.equals(lastTransaction.getTransactionType(), "1")) {
                    // Set REVERSAL state
                    binding.iconImage.setImageResource(ReportDrawables.failureIconResId);
                    // A reversal colours the status, title and amount with the banner colour;
                    // approval recolours only the title.
                    binding.dateText.setText(getString(ReportStrings.reversalStatusStringId));
                    binding.dateText.setTextColor(
                            getColor(ResourceIds.bannerResId)
                    );
                    binding.titleText.setTextColor(
                            getColor(ResourceIds.bannerResId)
                    );
                    binding.amountText.setTextColor(
                            getColor(ResourceIds.bannerResId)
                    );
                } else if (Objects.equals(lastTransaction.getResponse(), "00")) {
                    // Set APPROVAL state
                    binding.iconImage.setImageResource(ReportDrawables.successIconResId);
                    binding.dateText.setText(getString(ReportStrings.approvedStatusStringId));
                    binding.titleText.setTextColor(
                            getColor(ResourceIds.logoResId)
                    );
                } else {
                    // Set DECLINATION state
                    binding.iconImage.setImageResource(ReportDrawables.failureIconResId);
                    // The declined status string is formatted with the response code, so a
                    // response of "05" shows that code in the text.
                    binding.dateText.setText(
                            getString(
                                    ReportStrings.declinedStatusStringId,
                                    lastTransaction.getResponse()
                            )
                    );
                    binding.dateText.setTextColor(
                            getColor(ResourceIds.bannerResId)
                    );
                    binding.titleText.setTextColor(
                            getColor(ResourceIds.bannerResId)
                    );
                    binding.amountText.setTextColor(
                            getColor(ResourceIds.bannerResId)
                    );
                }
                // Set the account type
                switch (lastTransaction.getAccountType()) {
                    // Codes "0" to "3" map to the unspecified, checking, savings and credit
                    // labels. Any other value leaves the subtitle as the layout set it, and a null
                    // code makes the String switch throw NullPointerException.
                    case "0":
                        binding.subtitleText.setText(
                                getString(ReportStrings.accountUnspecifiedStringId)
                        );
                        break;
                    case "1":
                        binding.subtitleText.setText(
                                getString(ReportStrings.accountCheckingStringId)
                        );
                        break;
                    case "2":
                        binding.subtitleText.setText(
                                getString(ReportStrings.accountSavingsStringId)
                        );
                        break;
                    case "3":
                        binding.subtitleText.setText(
                                getString(ReportStrings.accountCreditStringId)
                        );
                        break;
                }
                // Set the amount
                binding.amountText.setText(
                        getString(ReportStrings.amountFormatStringId, lastTransaction.getAmount())
                );
                // Set the date
                binding.statusText.setText(
                        lastTransaction.getDate()
                );
                // Set the reference
                binding.hintText.setText(
                        getString(ReportStrings.referenceFormatStringId, lastTransaction.getReference())
                );
                // Show the content
                binding.contentLayout.setVisibility(View.VISIBLE);
            } else if (resource instanceof Resource.Error) {
                // The loading dialog is dismissed before the field is overwritten, or it would
                // stay on screen with no reference left to close it.
                if (dialog != null) dialog.dismiss();
                // Code "-1" means there is no data and shows the empty-data dialog; every other
                // error code shows the network error dialog.
                if (Objects.equals(((Resource.Error) resource).getCode(), "-1")){
                    // Show empty list dialog
                    dialog = DialogConfirm.Companion.create(
                            DialogContent.EMPTY_DATA_TRANS,
                            null,
                            null,
                            null,
                            new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    /*
                                    * Close the activity
                                    * */
                                    finish();
                                    // Kotlin's Function0<Unit> has to return a value, so each
                                    // callback returns the Unit singleton after finishing the
                                    // activity.
                                    return Unit.INSTANCE;
                                }
                            },
                            new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    /*
                                     * Close the activity
                                     * */
                                    finish();
                                    return Unit.INSTANCE;
                                }
                            }
                    );
                    // The dialog cannot be cancelled, so the user has to press one of its buttons,
                    // and both of them finish the activity.
                    if (dialog != null) dialog.setCancelable(false);
                    if (dialog != null) dialog.show(getSupportFragmentManager(), "last10Dialog");
                } else {
                    // Show error dialog
                    dialog = DialogConfirm.Companion.create(
                            DialogContent.ERROR_NETWORK_CONECTION,
                            null,
                            null,
                            null,
                            new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    /*
                                     * Close the activity
                                     * */
                                    finish();
                                    return Unit.INSTANCE;
                                }
                            },
                            new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    /*
                                     * Close the activity
                                     * */
                                    finish();
                                    return Unit.INSTANCE;
                                }
                            }
                    );
                    // As with the empty-data dialog, neither button can be bypassed and both
                    // finish the screen.
                    if (dialog != null) dialog.setCancelable(false);
                    if (dialog != null) dialog.show(getSupportFragmentManager(), "last10Dialog");
                }

            }
        });

        // Load the transactions
        getViewModel().loadTransactions();
    }

    // ========== Lifecycle ==========
    @Override
    protected void onPause() {
        // Clearing the field and finishing here means that any pause, including when the purchase
        // menu opens on top, ends this screen.
        dialog = null;
        finish();
        super.onPause();
    }

    // ========== Listeners ==========
    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow acts like the back button.
        onBackPressed(); // Go back to the last activity
        // Returning true tells the framework that up navigation was handled here.
        return true;
    }

    private void navigateToPurchaseMenu(android.view.View view) {
        // Opens PurchaseMenuActivity and passes null as the extras argument.
        ActivityExtensionsKt.startActivityWithExtras(ReportLastTransactionMenuActivity.this, PurchaseMenuActivity.class, null);
    }

}
