/*
 * Runs the payment step of a registration: it shows only the payment section of the shared form
 * layout, fills the bank spinner, and restores the date, phone and price saved in the view model's
 * Registration. The price shows straight away from the draft, then is replaced when the
 * registration parameters LiveData delivers a success, which also stores the response in the view
 * model. Continue checks the date, phone and bank, writes them into the same Registration,
 * persists it and navigates on. The view model comes from the activity, so this step reads and
 * writes the same Registration object that the earlier form filled.
 */
package com.alvivel.core.registration.presentation.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.NavHostFragment;

import app.device.repository.LocalDataSource;
import app.presentation.toast.DialogToastKt;

import com.alvivel.core.domain.Resource;
import com.alvivel.core.presentation.domain.DialogType;
import com.alvivel.core.registration.domain.Bank;
import com.alvivel.core.registration.domain.Data;
import com.alvivel.core.registration.domain.Registration;
import com.alvivel.core.registration.domain.RegistrationParams;
import com.alvivel.core.registration.presentation.RegistrationActivity;
import com.alvivel.core.registration.presentation.RegistrationViewModel;
import com.alvivel.core.registration.presentation.StringResources;
import com.alvivel.core.registration.presentation.binding.RegistrationFormBinding;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The registration payment: the price of the device, and the date, phone and bank of the payment the
 * merchant made, which the confirmation screen then reports.
 */
public final class LastStepFragment extends HiltBaseLastStepFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView; getBinding() fails the null check if it is
     * used outside that window.
     */
    private RegistrationFormBinding binding;
    public LocalDataSource coreDataSource;
    /**
     * Resolved on first getValue(), so the view model is not created until the view first needs
     * it.
     */
    private final Lazy viewModel;

    public LastStepFragment() {
        super();
        // Activity-scoped, so the confirmation screen finds the payment in the same registration.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RegistrationViewModel.class), new ActivityStoreProvider(this), new ActivityFactoryProvider(this));
    }

    private RegistrationFormBinding getBinding() {
        Intrinsics.checkNotNull(this.binding);
        return this.binding;
    }

    private RegistrationViewModel getViewModel() {
        return (RegistrationViewModel) this.viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = RegistrationFormBinding.inflate(getLayoutInflater(), container, false);
        return getBinding().getRootView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Turns progress mode off, unlike the first form screen, which turns it on so that back
        // closes the registration.
        getViewModel().setProgressMode(false);
        ((RegistrationActivity) requireActivity()).setWhiteToolbar();
        // Only the payment part of the form shows here.
        getBinding().constraintLayout1.setVisibility(View.GONE);
        // constraintLayout4 stays visible; RegistrationFragment hides that one and shows the other
        // three.
        getBinding().constraintLayout2.setVisibility(View.GONE);
        getBinding().constraintLayout3.setVisibility(View.GONE);

        Registration form = getViewModel().getRegistration();
        // Position 0 is the prompt, so BANK_LIST index i ends up at spinner position i + 1, and
        // onContinue subtracts 1 to go back.
        List<String> banks = new ArrayList<>();
        banks.add(getString(StringResources.selectPrompt));
        for (Bank bank : Data.INSTANCE.getBANK_LIST()) {
            banks.add(bank.getAba() + " - " + bank.getName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, banks);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        getBinding().spinner8.setAdapter(adapter);
        // Restores the saved positions; in a new registration the saved values are whatever
        // Registration holds before this step first stores them.
        getBinding().spinner8.setSelection(form.getSpinnerPaymentBankPos());
        getBinding().spinner7.setSelection(form.getSpinnerPaymentPhonePos());
        if (form.getPaymentDate() != null) {
            getBinding().inputLayout15.getEditText().setText(form.getPaymentDate());
        }
        if (form.getPaymentPhone() != null) {
            getBinding().inputLayout16.getEditText().setText(form.getPaymentPhone());
        }
        // Shows the price saved in the draft at once; onParams overwrites it when the parameters
        // arrive.
        getBinding().textView9.setText(form.getPriceInBs());

        getBinding().inputLayout15.getEditText().setOnClickListener(clicked -> pickDate());
        // The observer is attached before the request so the result of the call on the next line
        // gets to onParams.
        getViewModel().getRegistrationParamsLiveData().observe(getViewLifecycleOwner(), this::onParams);
        getViewModel().getRegistrationParams();
        getBinding().button1.setOnClickListener(clicked -> onContinue());
        // Back goes through the graph's back action instead of finishing the activity, so the
        // registration stays open.
        getBinding().button2.setOnClickListener(clicked -> NavHostFragment.findNavController(this).navigate(RegistrationLastStepDirections.actions.actionBack()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the fragment holds no views after they are destroyed; callbacks
        // that run later must not call getBinding().
        this.binding = null;
    }

    /** The price of the device in bolivars, as the backend quotes it. */
    private void onParams(Resource<RegistrationParams> resource) {
        if (resource instanceof Resource.Success && resource.getData() != null) {
            getViewModel().setResponse(resource.getData());
            String amount = resource.getData().getDevicePrice().getAmount();
            getViewModel().getRegistration().setPriceInBs(amount);
            getBinding().textView9.setText(amount);
        } else if (resource instanceof Resource.Error) {
            DialogToastKt.makeResourceToast$default(requireActivity(), StringResources.errorTitle, StringResources.errorMessage, DialogType.ERROR, 0, 0, 0, 56, null);
        }
    }

    private void pickDate() {
        // The dialog opens on today's date taken from the device calendar.
        Calendar today = Calendar.getInstance();
        // The picker's month starts at 0, hence month + 1; day 5 in month index 2 is written as
        // "05-03-" followed by the four-digit year. Locale.ROOT keeps the digits ASCII whatever
        // the device language.
        new DatePickerDialog(requireContext(), R.style.DatePickerTheme, (picker, year, month, day) ->
                getBinding().inputLayout15.getEditText().setText(String.format(Locale.ROOT, "%02d-%02d-%04d", day, month + 1, year)),
                today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void onContinue() {
        TextInputLayout date = getBinding().inputLayout15;
        TextInputLayout phone = getBinding().inputLayout16;
        // A single & runs both checks, so both fields get their error state set even when the
        // first one is empty.
        boolean complete = required(date) & required(phone);
        int bank = getBinding().spinner8.getSelectedItemPosition();
        // A bank position of 0 is the prompt, so the screen refuses to continue until a real bank
        // is picked.
        if (!complete || bank <= 0) {
            DialogToastKt.makeResourceToast$default(requireActivity(), StringResources.incompleteTitle, StringResources.incompleteMessage, DialogType.ERROR, 0, 0, 0, 56, null);
            return;
        }
        Registration form = getViewModel().getRegistration();
        // Values are written only after every check passes, so an incomplete attempt leaves the
        // saved Registration unchanged.
        form.setPaymentDate(text(date));
        form.setSpinnerPaymentPhonePos(getBinding().spinner7.getSelectedItemPosition());
        form.setPaymentPhone(text(phone));
        // Joins the phone spinner's selected item and the typed digits with no separator between
        // them.
        form.setPaymentPhoneStr(getBinding().spinner7.getSelectedItem() + text(phone));
        form.setSpinnerPaymentBankPos(bank);
        // Turns the spinner position back into a list index: position 3 reads BANK_LIST.get(2).
        // The bank's ABA code and its name are stored separately.
        form.setPaymentBank(Data.INSTANCE.getBANK_LIST().get(bank - 1).getAba());
        form.setPaymentBankStr(Data.INSTANCE.getBANK_LIST().get(bank - 1).getName());
        // Persists before navigating, so the next screen and a later restart both find the payment
        // in the saved draft.
        getViewModel().persistRegistration();
        NavHostFragment.findNavController(this).navigate(RegistrationLastStepDirections.actions.actionNext());
    }

    /**
     * Clears a previous error when the field is filled and sets the required-field message when it
     * is empty after trimming.
     */
    private boolean required(TextInputLayout field) {
        boolean filled = text(field).length() > 0;
        field.setError(filled ? null : getString(StringResources.requiredField));
        return filled;
    }

    /**
     * Trimmed so that a field holding only spaces counts as empty; a layout with no EditText reads
     * as "".
     */
    private static String text(TextInputLayout field) {
        return field.getEditText() == null ? "" : field.getEditText().getText().toString().trim();
    }
}
