/*
 * Runs the first registration screen: either it forwards at once to the progress screen, or it
 * shows the merchant form and keeps it in the view model's Registration. When the view model
 * reports a registration status, that step goes to the progress destination and nothing else is
 * set up. Otherwise the saved draft is shown, the state spinner fills the municipality spinner on
 * each selection, and the parameters LiveData supplies the economic activities or closes the app
 * through a dialog when the app is not valid. Continue checks every field, both confirmations and
 * three spinners, then copies the form into Registration, persists it, turns progress mode off and
 * navigates to the next step.
 */
package com.alvivel.core.registration.presentation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.NavHostFragment;

import app.dialog.lite.DialogConfirm;
import app.presentation.toast.DialogToastKt;

import com.alvivel.core.domain.Resource;
import com.alvivel.core.presentation.domain.DialogContent;
import com.alvivel.core.presentation.domain.DialogType;
import com.alvivel.core.registration.domain.Data;
import com.alvivel.core.registration.domain.EconomicActivity;
import com.alvivel.core.registration.domain.Municipality;
import com.alvivel.core.registration.domain.Registration;
import com.alvivel.core.registration.domain.RegistrationParams;
import com.alvivel.core.registration.domain.State;
import com.alvivel.core.registration.presentation.RegistrationActivity;
import com.alvivel.core.registration.presentation.RegistrationViewModel;
import com.alvivel.core.registration.presentation.StringResources;
import com.alvivel.core.registration.presentation.binding.RegistrationFormBinding;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.List;

/**
 * The merchant form of a new registration: personal, commerce and bank data, kept in the shared
 * view model's registration and stored as the "USER_REGISTRATION" draft. With a step given to the
 * activity the merchant is already registered, and this screen hands over to the progress screen.
 */
public final class RegistrationFragment extends HiltRegistrationFragment {
    /**
     * Non-null only between onCreateView and onDestroyView; getBinding() checks this.
     */
    private RegistrationFormBinding binding;
    /**
     * Kept as a field while shown; only the app-not-valid case creates it.
     */
    private DialogConfirm dialog;
    /**
     * Activity-scoped like in LastStepFragment, so both screens work on one Registration instance.
     */
    private final Lazy viewModel;

    public RegistrationFragment() {
        super();
        // Activity-scoped, shared with the screens that follow.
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
        // A non-null status means the registration is past this form; the step is passed as the
        // navigation argument.
        Integer step = getViewModel().getRegistrationStatus();
        if (step != null) {
            NavHostFragment.findNavController(this).navigate(RegistrationProgressDirections.actions.actionToProgress(step));
            // Returning here skips the listeners and the parameters request, so nothing on this
            // form is set up.
            return;
        }
        // The form is the first screen: back closes the registration.
        getViewModel().setProgressMode(true);
        ((RegistrationActivity) requireActivity()).setWhiteToolbar();
        // The payment section belongs to LastStepFragment, which in turn hides the three sections
        // this screen uses.
        getBinding().constraintLayout4.setVisibility(View.GONE);
        // The draft is shown before the parameters request, so its text fields appear without
        // waiting for the backend.
        showDraft(getViewModel().getRegistration());
        getViewModel().getRegistrationParamsLiveData().observe(getViewLifecycleOwner(), this::onParams);
        // Requested after the observer is attached, so the result reaches onParams.
        getViewModel().getRegistrationParams();
        getBinding().button1.setOnClickListener(clicked -> onContinue());
        getBinding().button2.setOnClickListener(clicked -> requireActivity().finish());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    private void showDraft(Registration form) {
        getBinding().spinner1.setSelection(form.getSpinnerCedPosition());
        getBinding().spinner2.setSelection(form.getSpinnerPhonePosition());
        getBinding().spinner3.setSelection(form.getSpinnerCommerceIdPosition());
        setText(getBinding().inputLayout1, form.getName());
        setText(getBinding().inputLayout2, form.getStringCed());
        String phone = form.getStringPhone();
        // The stored phone is the spinner prefix followed by the digits, so dropping the first
        // four characters shows only the digits: an 11-character value shows its last 7. Values
        // shorter than 4 characters, or null, are passed on unchanged.
        setText(getBinding().inputLayout3, phone == null || phone.length() < 4 ? phone : phone.substring(4));
        setText(getBinding().inputLayout4, form.getEmail());
        setText(getBinding().inputLayout5, form.getPassword());
        setText(getBinding().inputLayout6, form.getPasswordConfirmation());
        setText(getBinding().inputLayout7, form.getCommerceName());
        setText(getBinding().inputLayout8, form.getCommerceId());
        setText(getBinding().inputLayout9, form.getCommerceCity());
        setText(getBinding().inputLayout10, form.getCommerceAddress());
        setText(getBinding().inputLayout11, form.getCommerceAddressSector());
        setText(getBinding().inputLayout12, form.getCommerceZipCode());
        setText(getBinding().inputLayout13, form.getStringAccountNumber());
        setText(getBinding().inputLayout14, form.getStringAccountNumberConfirmation());

        // The positions of the state and municipality spinners index Data.STATE_LIST, after the prompt.
        List<String> states = new ArrayList<>();
        for (State state : Data.INSTANCE.getSTATE_LIST()) {
            states.add(state.getName());
        }
        setEntries(getBinding().spinner5, states);
        // Each state selection rebuilds the municipality spinner; position 0, the prompt, leaves
        // it with only its own prompt.
        getBinding().spinner5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selected, int position, long id) {
                List<String> municipalities = new ArrayList<>();
                if (position > 0) {
                    // Spinner position minus one is the STATE_LIST index, because setEntries put
                    // the prompt at 0.
                    for (Municipality municipality : Data.INSTANCE.getSTATE_LIST().get(position - 1).getMunicipalities()) {
                        municipalities.add(municipality.getName());
                    }
                }
                setEntries(getBinding().spinner6, municipalities);
                // The draft's municipality belongs to the draft's state only.
                if (position == form.getSpinnerStatePosition()) {
                    getBinding().spinner6.setSelection(form.getSpinnerMunicipalityPosition());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The listener is attached before this selection so that selecting the draft state fills
        // the municipality spinner.
        getBinding().spinner5.setSelection(form.getSpinnerStatePosition());
        // Until the parameters arrive the activity spinner holds only the prompt, so continue
        // refuses because its position is 0.
        setEntries(getBinding().spinner4, new ArrayList<>());
    }

    /**
     * The catalog of economic activities fills the activity spinner; an application the backend no
     * longer accepts cannot register.
     */
    private void onParams(Resource<RegistrationParams> resource) {
        if (resource instanceof Resource.Success && resource.getData() != null) {
            RegistrationParams params = resource.getData();
            getViewModel().setResponse(params);
            // Both dialog callbacks finish the activity, and the dialog cannot be cancelled, so an
            // invalid app cannot go past this screen. The return skips filling the activities.
            if (!params.getAppValid()) {
                this.dialog = DialogConfirm.Companion.create(DialogContent.APP_NOT_VALID, null, null, null, () -> {
                    requireActivity().finish();
                    return Unit.INSTANCE;
                }, () -> {
                    requireActivity().finish();
                    return Unit.INSTANCE;
                });
                this.dialog.setCancelable(false);
                this.dialog.show(requireActivity().getSupportFragmentManager(), "AppNotValid");
                return;
            }
            List<String> activities = new ArrayList<>();
            for (EconomicActivity activity : params.getComercialActivities()) {
                activities.add(activity.getName());
            }
            setEntries(getBinding().spinner4, activities);
            // Clamps the saved position to the last entry: with 5 activities plus the prompt, a
            // saved 7 selects position 5.
            getBinding().spinner4.setSelection(Math.min(getViewModel().getRegistration().getSpinnerActivityPosition(), activities.size()));
        } else if (resource instanceof Resource.Error) {
            // On error the activity spinner keeps just the prompt, so the form can't be sent until
            // a later request succeeds.
            DialogToastKt.makeResourceToast$default(requireActivity(), StringResources.errorTitle, StringResources.errorMessage, DialogType.ERROR, 0, 0, 0, 56, null);
        }
    }

    /**
     * Every field is required and both confirmations must match; only then is the form stored and
     * the place of the device chosen.
     */
    private void onContinue() {
        RegistrationFormBinding form = getBinding();
        boolean complete = true;
        // &= does not short-circuit, so each field runs required() and gets its error set or
        // cleared in one pass.
        for (TextInputLayout field : new TextInputLayout[]{form.inputLayout1, form.inputLayout2, form.inputLayout3,
                form.inputLayout4, form.inputLayout5, form.inputLayout6, form.inputLayout7, form.inputLayout8,
                form.inputLayout9, form.inputLayout10, form.inputLayout11, form.inputLayout12, form.inputLayout13,
                form.inputLayout14}) {
            complete &= required(field);
        }
        // Runs after the required pass, which clears an old error on a filled confirmation; both
        // matches calls run because of the single &.
        complete &= matches(form.inputLayout5, form.inputLayout6) & matches(form.inputLayout13, form.inputLayout14);
        // Position 0 of the activity, state and municipality spinners is the prompt, so each one
        // needs a real choice.
        if (!complete || form.spinner4.getSelectedItemPosition() <= 0 || form.spinner5.getSelectedItemPosition() <= 0
                || form.spinner6.getSelectedItemPosition() <= 0) {
            DialogToastKt.makeResourceToast$default(requireActivity(), StringResources.incompleteTitle, StringResources.incompleteMessage, DialogType.ERROR, 0, 0, 0, 56, null);
            return;
        }
        Registration registration = getViewModel().getRegistration();
        registration.setName(text(form.inputLayout1));
        registration.setSpinnerCedPosition(form.spinner1.getSelectedItemPosition());
        registration.setStringCed(text(form.inputLayout2));
        registration.setSpinnerPhonePosition(form.spinner2.getSelectedItemPosition());
        // The phone prefix item and the digits are joined with no separator, which is the form
        // showDraft strips four characters from.
        registration.setStringPhone(form.spinner2.getSelectedItem() + text(form.inputLayout3));
        registration.setEmail(text(form.inputLayout4));
        registration.setPassword(text(form.inputLayout5));
        registration.setPasswordConfirmation(text(form.inputLayout6));
        registration.setCommerceName(text(form.inputLayout7));
        registration.setSpinnerCommerceIdPosition(form.spinner3.getSelectedItemPosition());
        registration.setCommerceId(text(form.inputLayout8));
        // The commerce id string is the spinner item, a hyphen, then the typed id.
        registration.setStringId(form.spinner3.getSelectedItem() + "-" + text(form.inputLayout8));
        registration.setSpinnerActivityPosition(form.spinner4.getSelectedItemPosition());
        // String.valueOf turns a null selection into the text "null" rather than throwing.
        registration.setStringActivity(String.valueOf(form.spinner4.getSelectedItem()));
        registration.setSpinnerStatePosition(form.spinner5.getSelectedItemPosition());
        registration.setSpinnerMunicipalityPosition(form.spinner6.getSelectedItemPosition());
        registration.setCommerceCity(text(form.inputLayout9));
        registration.setCommerceAddress(text(form.inputLayout10));
        registration.setCommerceAddressSector(text(form.inputLayout11));
        registration.setCommerceZipCode(text(form.inputLayout12));
        registration.setStringAccountNumber(text(form.inputLayout13));
        registration.setStringAccountNumberConfirmation(text(form.inputLayout14));
        // Persisting first keeps the draft on disk before leaving; progress mode goes off because
        // back should no longer close the registration once past this screen.
        getViewModel().persistRegistration();
        getViewModel().setProgressMode(false);
        NavHostFragment.findNavController(this).navigate(RegistrationProgressDirections.actions.actionNext());
    }

    private boolean required(TextInputLayout field) {
        boolean filled = text(field).length() > 0;
        field.setError(filled ? null : getString(StringResources.requiredField));
        return filled;
    }

    /**
     * Only sets the mismatch error and never clears it; the required() call on the confirmation in
     * the same pass is what removes an old message.
     */
    private boolean matches(TextInputLayout field, TextInputLayout confirmation) {
        boolean same = text(field).equals(text(confirmation));
        if (!same) {
            confirmation.setError(getString(StringResources.mismatch));
        }
        return same;
    }

    /**
     * Trimmed, so spaces alone read as empty; without an EditText the field reads as "".
     */
    private static String text(TextInputLayout field) {
        return field.getEditText() == null ? "" : field.getEditText().getText().toString().trim();
    }

    /**
     * A null draft value leaves the field as it is rather than clearing it.
     */
    private static void setText(TextInputLayout field, String value) {
        if (value != null && field.getEditText() != null) {
            field.getEditText().setText(value);
        }
    }

    /** The entries after the prompt at position 0. */
    private void setEntries(Spinner spinner, List<String> entries) {
        List<String> items = new ArrayList<>();
        items.add(getString(StringResources.selectPrompt));
        items.addAll(entries);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }
}
