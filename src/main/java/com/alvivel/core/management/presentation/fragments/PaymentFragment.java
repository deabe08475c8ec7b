/*
 * Shows a payment form that loads a debt, fills the amount and a bank list from it, and sends a
 * payment built from the form fields. It shares one ManagementActViewModel with the hosting
 * activity through the activity's store and factory providers, so the debt and payment results are
 * LiveData that the activity's ViewModel holds. onCreateView inflates the binding, wires the
 * listeners and the option spinner, observes the debt and then calls fetchDebt. Each Resource
 * state either shows a non-cancelable loading dialog, or dismisses it and shows a toast. The
 * binding exists only between onCreateView and onDestroyView, and getBinding fails outside that
 * window.
 */
package com.alvivel.core.management.presentation.fragments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.dialog.lite.DialogConfirm;
import app.presentation.toast.DialogToastKt;

import com.alvivel.core.domain.Resource;
import com.alvivel.core.domain.ResponseData;
import com.alvivel.core.management.domain.Bank;
import com.alvivel.core.management.domain.Debt;
import com.alvivel.core.management.presentation.ManagementActViewModel;
import com.alvivel.core.management.presentation.R;
import com.alvivel.core.management.presentation.binding.PaymentFragmentBinding;
import com.alvivel.core.presentation.domain.DialogContent;
import com.alvivel.core.presentation.domain.DialogType;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Calendar;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class PaymentFragment extends PaymentInjectingFragment {

    /**
     * Set in onCreateView and cleared in onDestroyView; read only through getBinding.
     */
    private PaymentFragmentBinding binding;
    /**
     * Holds the toast most recently returned by the toast helpers; each result handler overwrites
     * it.
     */
    private Toast toast;

    /**
     * The dialog stored when a debt or payment request reports Loading; the Success and Error
     * branches dismiss whichever dialog was stored last.
     */
    private DialogConfirm loadingDialog;

    /**
     * Scoped to the activity's ViewModelStore, so fragments that use the same store and factory
     * providers in that activity get the same instance.
     */
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ManagementActViewModel.class), new PaymentViewModelStoreProvider(this), new PaymentViewModelFactoryProvider(this));

    /**
     * Throws if called before onCreateView or after onDestroyView, while binding is null.
     */
    private PaymentFragmentBinding getBinding() {
        PaymentFragmentBinding paymentFragmentBinding = this.binding;
        Intrinsics.checkNotNull(paymentFragmentBinding);
        return paymentFragmentBinding;
    }

    private ManagementActViewModel getViewModel() {
        return (ManagementActViewModel) this.viewModel.getValue();
    }

    /**
     * Loading shows a non-cancelable debt dialog. Success dismisses it, shows a success toast, and
     * fills the banks and amount when data is present. Error dismisses it and shows an error
     * toast.
     */
    private static final void handleDebtResource(PaymentFragment fragment, Resource resource) {
        String amount;
        if (resource instanceof Resource.Loading) {
            fragment.loadingDialog = DialogConfirm.Companion.create(DialogContent.DEBT);
            DialogConfirm dialogConfirm = fragment.loadingDialog;
            Intrinsics.checkNotNull(dialogConfirm);
            dialogConfirm.setCancelable(false);
            DialogFragment dialogFragment = fragment.loadingDialog;
            Intrinsics.checkNotNull(dialogFragment);
            dialogFragment.show(fragment.requireActivity().getSupportFragmentManager(), "LoadData");
            return;
        }
        if (resource instanceof Resource.Success) {
            DialogFragment dialogFragment = fragment.loadingDialog;
            if (dialogFragment != null) {
                dialogFragment.dismiss();
            }
            FragmentActivity activity = fragment.requireActivity();
            // The success toast appears even when the resource carries no data; in that case the
            // bank list and amount are left unchanged.
            fragment.toast = DialogToastKt.makeTextToast$default(activity, fragment.getString(R.string.successTitle), "", DialogType.SUCCESS, 0, 0, 0, 56, null);
            if (resource.getData() != null) {
                Debt debt = (Debt) resource.getData();
                Intrinsics.checkNotNull(debt);
                fragment.showBanks(debt.getBanks());
                TextView textView = fragment.getBinding().amountText;
                Debt debt2 = (Debt) resource.getData();
                Intrinsics.checkNotNull(debt2);
                String amount2 = debt2.getAmount();
                // A null amount is shown as "00" rather than as an empty field.
                if (amount2 == null) {
                    amount = "00";
                } else {
                    amount = amount2;
                }
                textView.setText(amount);
                return;
            }
            return;
        }
        if (resource instanceof Resource.Error) {
            DialogFragment dialogFragment = fragment.loadingDialog;
            if (dialogFragment != null) {
                dialogFragment.dismiss();
            }
            // Only for code "-1" is the resource's own message shown; any other code uses the
            // generic errorTitle and errorMessage resources.
            if (Intrinsics.areEqual(((Resource.Error) resource).getCode(), "-1")) {
                FragmentActivity activity = fragment.requireActivity();
                fragment.toast = DialogToastKt.makeTextToast$default(activity, fragment.getString(R.string.errorTitle), resource.getMessage(), DialogType.ERROR, 0, 0, 0, 56, null);
                return;
            }
            FragmentActivity activity = fragment.requireActivity();
            fragment.toast = DialogToastKt.makeResourceToast$default(activity, R.string.errorTitle, R.string.errorMessage, DialogType.ERROR, 0, 0, 0, 56, null);
        }
    }

    /**
     * Lists the bank names in array order, so spinner position i maps back to index i of
     * Debt.getBanks(), which submitPayment relies on. An empty array gives an empty spinner.
     */
    private final void showBanks(Bank[] banks) {
        ArrayList<String> bankNames = new ArrayList<>(banks.length);
        for (Bank bank : banks) {
            bankNames.add(bank.getName());
        }
        ArrayAdapter adapter = new ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, bankNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        getBinding().bankSpinner.setAdapter(adapter);
    }

    private final void setupOptionSpinner() {
        // Five fixed options; the selected text becomes the prefix of the payment reference in
        // submitPayment.
        String[] options = {getString(R.string.optionOne), getString(R.string.optionTwo), getString(R.string.optionThree), getString(R.string.optionFour), getString(R.string.optionFive)};
        ArrayAdapter arrayAdapter = new ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, options);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        getBinding().optionSpinner.setAdapter(arrayAdapter);
    }

    /**
     * Opens a date picker from the date field, prefills the serial field from the view model's
     * data source, hooks the submit button, and starts observing payment results.
     */
    private final void setupListeners() {
        final PaymentFragment fragment = this;
        final DatePickerDialog.OnDateSetListener dateOnDateSetListener = (view, year, month, day) -> {
            onDateSet(fragment, view, year, month, day);
        };
        // The calendar is read once here, so the picker always opens on the date when the view was
        // set up, not on the last date picked.
        final Calendar calendar = Calendar.getInstance();
        EditText editText = getBinding().dateLayout.getEditText();
        if (editText != null) {
            editText.setOnClickListener(view -> {
                showDatePicker(fragment, dateOnDateSetListener, calendar, view);
            });
        }
        EditText editText2 = getBinding().serialLayout.getEditText();
        if (editText2 != null) {
            editText2.setText(getViewModel().getDataSource().getDeviceSerial());
        }
        getBinding().submitButton.setOnClickListener(view -> {
            submitPayment(fragment, view);
        });
        // The view is the lifecycle owner, so this observer is removed with this view.
        getViewModel().getPaymentResponse().observe(getViewLifecycleOwner(), it -> {
            handlePaymentResult(fragment, it);
        });
    }

    /**
     * For example, day 5 with picker month 2 reaches setDateText as 5 and 3 and is written as
     * "05-03-" followed by the year.
     */
    private static final void onDateSet(PaymentFragment fragment, DatePicker view, int year, int month, int day) {
        // the picker's month is zero-based
        fragment.setDateText(day, month + 1, year);
    }

    /**
     * A new dialog is built on every click, seeded from the calendar captured in setupListeners.
     */
    private static final void showDatePicker(PaymentFragment fragment, DatePickerDialog.OnDateSetListener dateOnDateSetListener, Calendar calendar, View it) {
        // The month stays zero-based, which is what the dialog expects.
        DatePickerDialog datePickerDialog = new DatePickerDialog(fragment.requireContext(), R.style.DatePickerTheme, dateOnDateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * Sends only when validation passes. The reference is the selected option text directly
     * followed by the typed reference, with no separator: option "A" and reference "123" give
     * "A123".
     */
    private static final void submitPayment(PaymentFragment fragment, View it) {
        if (fragment.validateFields()) {
            EditText referenceText = fragment.getBinding().referenceLayout.getEditText();
            String reference = new StringBuilder().append(fragment.getBinding().optionSpinner.getSelectedItem()).append(referenceText == null ? null : referenceText.getText()).toString();
            Resource debtResource = (Resource) fragment.getViewModel().getDebt().getValue();
            Bank bank = null;
            if (debtResource != null) {
                Debt debt = (Debt) debtResource.getData();
                if (debt != null) {
                    Bank[] banks = debt.getBanks();
                    if (banks != null) {
                        // For an ArrayAdapter the item id is the position, which indexes the banks
                        // array in the order showBanks listed them.
                        bank = banks[(int) fragment.getBinding().bankSpinner.getSelectedItemId()];
                    }
                }
            }
            ManagementActViewModel viewModel = fragment.getViewModel();
            // No payment is sent unless the debt and its banks have loaded. Otherwise the submit
            // is ignored.
            if (bank == null) {
                return;
            }
            String aba = bank.getAba();
            EditText dateText = fragment.getBinding().dateLayout.getEditText();
            // The date goes as the field's raw text; setDateText writes it as day-month-year with
            // a two-digit day and month.
            viewModel.sendPayment(reference, aba, String.valueOf(dateText != null ? dateText.getText() : null));
        }
    }

    /**
     * Loading shows a non-cancelable payment dialog. Success or Error dismisses it, shows a toast
     * and then finishes the hosting activity. Any other state is ignored.
     */
    private static final void handlePaymentResult(PaymentFragment fragment, Resource resource) {
        FragmentActivity activity;
        Toast toast;
        if (resource instanceof Resource.Loading) {
            fragment.loadingDialog = DialogConfirm.Companion.create(DialogContent.PAYMENT);
            DialogConfirm dialogConfirm = fragment.loadingDialog;
            Intrinsics.checkNotNull(dialogConfirm);
            dialogConfirm.setCancelable(false);
            DialogFragment dialogFragment = fragment.loadingDialog;
            Intrinsics.checkNotNull(dialogFragment);
            dialogFragment.show(fragment.requireActivity().getSupportFragmentManager(), "LoadData");
            return;
        }
        if (resource instanceof Resource.Success) {
            DialogFragment dialogFragment = fragment.loadingDialog;
            if (dialogFragment != null) {
                dialogFragment.dismiss();
            }
            activity = fragment.requireActivity();
            toast = DialogToastKt.makeTextToast$default(activity, fragment.getString(R.string.paymentSuccessTitle), "", DialogType.SUCCESS, 0, 0, 0, 56, null);
        } else if (resource instanceof Resource.Error) {
            DialogFragment dialogFragment = fragment.loadingDialog;
            if (dialogFragment != null) {
                dialogFragment.dismiss();
            }
            if (Intrinsics.areEqual(((Resource.Error) resource).getCode(), "-1")) {
                activity = fragment.requireActivity();
                String title = fragment.getString(R.string.errorTitle);
                // Unlike the debt handler, this message comes from the ResponseData payload, not
                // from the resource's own message; a null payload gives a null message.
                ResponseData data = (ResponseData) resource.getData();
                String message = data == null ? null : data.getMessage();
                toast = DialogToastKt.makeTextToast$default(activity, title, message, DialogType.ERROR, 0, 0, 0, 56, null);
            } else {
                activity = fragment.requireActivity();
                toast = DialogToastKt.makeResourceToast$default(activity, R.string.errorTitle, R.string.errorMessage, DialogType.ERROR, 0, 0, 0, 56, null);
            }
        } else {
            return;
        }
        fragment.toast = toast;
        // Reached on both success and error, after the toast has been created from the activity.
        fragment.requireActivity().finish();
    }

    /**
     * Pads a day or month below 10 with a leading zero. Day 5 and month 11 give "05-11-" followed
     * by the unpadded year.
     */
    private final void setDateText(int day, int month, int year) {
        EditText editText = getBinding().dateLayout.getEditText();
        if (editText != null) {
            editText.setText(new StringBuilder().append(day > 9 ? (Object) Integer.valueOf(day) : (Object) Intrinsics.stringPlus("0", Integer.valueOf(day))).append('-').append(month > 9 ? (Object) Integer.valueOf(month) : (Object) Intrinsics.stringPlus("0", Integer.valueOf(month))).append('-').append(year).toString());
        }
    }

    /**
     * Checks the reference and then the date, stopping at the first empty one. That field gets a
     * required-field error and the focus, and the method returns false.
     */
    private final boolean validateFields() {
        EditText editText = getBinding().referenceLayout.getEditText();
        Intrinsics.checkNotNull(editText);
        CharSequence reference = editText.getText();
        if (reference == null || reference.length() == 0) {
            getBinding().referenceLayout.setError(getString(R.string.requiredField));
            getBinding().referenceLayout.requestFocus();
            return false;
        }
        // Although the variables are named identifierLayout and amount, this second check is on
        // the date field.
        TextInputLayout identifierLayout = getBinding().dateLayout;
        EditText editText2 = identifierLayout.getEditText();
        Intrinsics.checkNotNull(editText2);
        CharSequence amount = editText2.getText();
        if (amount == null || amount.length() == 0) {
            getBinding().dateLayout.setError(getString(R.string.requiredField));
            getBinding().dateLayout.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding so the fragment no longer holds the destroyed view hierarchy.
        this.binding = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must be set before setupListeners and the observer below, because both read
        // it through getBinding.
        this.binding = PaymentFragmentBinding.inflate(getLayoutInflater(), container, false);
        setupListeners();
        setupOptionSpinner();
        // With the view as owner, this observer is removed when the view is destroyed.
        getViewModel().getDebt().observe(getViewLifecycleOwner(), it -> {
            handleDebtResource(this, it);
        });
        // Because the ViewModel outlives this view, any debt value left from an earlier view is
        // delivered to this new observer once it is active, along with the states of this fetch.
        getViewModel().fetchDebt();
        return getBinding().getRoot();
    }

}
