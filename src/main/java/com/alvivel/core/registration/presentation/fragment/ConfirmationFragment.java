/*
 * Shows the registration summary held in the activity-scoped RegistrationViewModel and submits it,
 * either as a user registration or, for flow type 20, as a payment. onCreateView fills the summary
 * rows from the view model's form, wires the back and continue buttons and calls observeResult,
 * which subscribes to exactly one result LiveData chosen by flow type. Continue either submits the
 * payment at once or opens a confirm dialog whose action submits the registration; both paths
 * clear registrationSent, which gates the result handlers. The handlers move the shared dialog
 * field through loading, success and error states, and onStop and onDestroyView tear the dialog
 * and observers down.
 */
package com.alvivel.core.registration.presentation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.alvivel.core.domain.Resource;
import com.alvivel.core.presentation.domain.DialogContent;
import com.alvivel.core.presentation.domain.DialogType;
import com.alvivel.core.registration.domain.Aggregate;
import com.alvivel.core.registration.domain.Data;
import com.alvivel.core.registration.domain.EconomicActivity;
import com.alvivel.core.registration.domain.Municipality;
import com.alvivel.core.registration.domain.RegistrationPayment;
import com.alvivel.core.registration.domain.RegistrationPaymentResponse;
import com.alvivel.core.registration.domain.State;
import com.alvivel.core.registration.domain.UserRegistration;
import com.alvivel.core.registration.presentation.RegistrationActivity;
import com.alvivel.core.registration.presentation.RegistrationViewModel;
import com.alvivel.core.registration.presentation.StringResources;
import com.alvivel.core.registration.presentation.binding.DetailLayoutBinding;
import com.alvivel.core.user.domain.Profile;
import com.alvivel.core.user.domain.User;

import app.device.repository.LocalDataSource;
import app.dialog.lite.DialogConfirm;
import app.presentation.toast.DialogToastKt;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.List;

public final class ConfirmationFragment extends HiltBaseConfirmationFragment {
    /**
     * Non-null only between onCreateView and onDestroyView; always read through getBinding.
     */
    private DetailLayoutBinding binding;
    /**
     * Must be assigned before getCoreDataSource is called, which otherwise throws
     * UninitializedPropertyAccessException; it supplies the stored profile used for payments and
     * holds the saved USER_REGISTRATION object cleared on success.
     */
    public LocalDataSource coreDataSource;
    /**
     * The one dialog currently tracked, whether confirm prompt, loading or error; every show path
     * overwrites it, and onStop dismisses and clears it.
     */
    private DialogConfirm dialog;
    /**
     * Resolved on first getValue with the activity's store and factory, so this fragment shares
     * one RegistrationViewModel instance with the activity and any other fragment using that
     * scope.
     */
    private final Lazy viewModel;
    // Stays true until a request is submitted; results are only handled once it is false.
    private boolean registrationSent;

    /**
     * Callback handed to the confirm dialog; invoking it builds the registration from the form and
     * submits it.
     */
    final class ConfirmAction extends Lambda<Unit> implements Function0<Unit> {
        ConfirmAction() {
            super(0);
        }

        public final void confirm() {
            ConfirmationFragment.confirmRegistration(ConfirmationFragment.this);
        }

        @Override
        public Unit invoke() {
            confirm();
            return Unit.INSTANCE;
        }
    }

    /**
     * registrationSent starts true so that a result the shared LiveData already holds, which
     * LiveData delivers as soon as observation begins, is skipped until this fragment submits a
     * request of its own.
     */
    public ConfirmationFragment() {
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RegistrationViewModel.class), new ActivityStoreProvider(this), new ActivityFactoryProvider(this));
        this.registrationSent = true;
    }

    public final boolean isRegistrationSent() {
        return this.registrationSent;
    }

    /**
     * Nothing in this class sets the flag back to true after a submit, so once cleared every later
     * emission is handled.
     */
    public final void setRegistrationSent(boolean registrationSent) {
        this.registrationSent = registrationSent;
    }

    private final DetailLayoutBinding getBinding() {
        DetailLayoutBinding detailLayoutBinding = this.binding;
        // Throws NullPointerException if called before onCreateView assigns the binding or after
        // onDestroyView clears it.
        Intrinsics.checkNotNull(detailLayoutBinding);
        return detailLayoutBinding;
    }

    public final LocalDataSource getCoreDataSource() {
        LocalDataSource localDataSource = this.coreDataSource;
        if (localDataSource != null) {
            return localDataSource;
        }
        Intrinsics.throwUninitializedPropertyAccessException("coreDataSource");
        throw null;
    }

    /**
     * The lazy creates the view model on the first call and returns the same instance afterwards.
     */
    private final RegistrationViewModel getViewModel() {
        return (RegistrationViewModel) this.viewModel.getValue();
    }

    /**
     * Back button handler: flow type 20 pops a single back-stack entry, while any other flow type,
     * or a null one, pops four entries in a row.
     */
    private static final void navigateBack(ConfirmationFragment confirmationFragment, View view) {
        Intrinsics.checkNotNullParameter(confirmationFragment, "fragment");
        if (confirmationFragment.getViewModel().getFlowType() != null) {
            Integer flowType = confirmationFragment.getViewModel().getFlowType();
            Intrinsics.checkNotNull(flowType);
            if (flowType.intValue() != 20) {
                NavHostFragment.findNavController(confirmationFragment).popBackStack();
                NavHostFragment.findNavController(confirmationFragment).popBackStack();
                NavHostFragment.findNavController(confirmationFragment).popBackStack();
            }
        } else {
            NavHostFragment.findNavController(confirmationFragment).popBackStack();
            NavHostFragment.findNavController(confirmationFragment).popBackStack();
            NavHostFragment.findNavController(confirmationFragment).popBackStack();
        }
        NavHostFragment.findNavController(confirmationFragment).popBackStack();
    }

    /**
     * Continue button handler: for flow type 20 it builds a RegistrationPayment from the stored
     * profile user's rif and the form's payment date, phone and bank, submits it without asking
     * and clears registrationSent; every other case, including a null flow type, goes through the
     * confirm dialog first.
     */
    private static final void onContinueClick(ConfirmationFragment confirmationFragment, View view) {
        Intrinsics.checkNotNullParameter(confirmationFragment, "fragment");
        if (confirmationFragment.getViewModel().getFlowType() != null) {
            Integer flowType = confirmationFragment.getViewModel().getFlowType();
            Intrinsics.checkNotNull(flowType);
            if (flowType.intValue() == 20) {
                Profile profile = confirmationFragment.getCoreDataSource().getProfile();
                User user = profile != null ? profile.getUser() : null;
                RegistrationViewModel viewModel = confirmationFragment.getViewModel();
                // A missing profile, user, rif or payment field throws NullPointerException here,
                // before anything is submitted.
                Intrinsics.checkNotNull(user);
                String rif = user.getRif();
                Intrinsics.checkNotNull(rif);
                String paymentDate = confirmationFragment.getViewModel().getRegistrationForm().getPaymentDate();
                Intrinsics.checkNotNull(paymentDate);
                String paymentPhoneStr = confirmationFragment.getViewModel().getRegistrationForm().getPaymentPhoneStr();
                Intrinsics.checkNotNull(paymentPhoneStr);
                String paymentBank = confirmationFragment.getViewModel().getRegistrationForm().getPaymentBank();
                Intrinsics.checkNotNull(paymentBank);
                viewModel.submitPayment(new RegistrationPayment(rif, paymentDate, paymentPhoneStr, paymentBank));
                // Cleared after submitting so handlePaymentResult begins acting on the payment
                // LiveData's emissions.
                confirmationFragment.setRegistrationSent(false);
                return;
            }
        }
        confirmationFragment.showConfirmDialog();
    }

    /**
     * Shows a cancelable confirmation dialog tagged ConfirmDialog; the ConfirmAction passed in is
     * how this class reaches submitUserRegistration, so nothing is sent unless the dialog invokes
     * it.
     */
    private final void showConfirmDialog() {
        DialogConfirm.Companion dialogConfirmFactory = DialogConfirm.Companion;
        DialogContent dialogContent = DialogContent.CONFIRM_REGISTRATION;
        this.dialog = dialogConfirmFactory.create(dialogContent, null, null, null, new ConfirmAction());
        DialogConfirm dialogConfirm = this.dialog;
        if (dialogConfirm != null) {
            dialogConfirm.setCancelable(true);
        }
        DialogConfirm dialogConfirm2 = this.dialog;
        if (dialogConfirm2 != null) {
            dialogConfirm2.show(requireActivity().getSupportFragmentManager(), "ConfirmDialog");
        }
    }

    /**
     * Entry point run by ConfirmAction, giving the inner callback access to the private submit
     * method.
     */
    public static final void confirmRegistration(ConfirmationFragment confirmationFragment) {
        confirmationFragment.submitUserRegistration();
    }

    /**
     * Collects every form field into a UserRegistration and hands it to the view model; each
     * required field is checked and throws NullPointerException when null, so the form must be
     * complete before the user confirms.
     */
    private final void submitUserRegistration() {
        RegistrationViewModel viewModel = getViewModel();
        String name = getViewModel().getRegistrationForm().getName();
        Intrinsics.checkNotNull(name);
        String stringCed = getViewModel().getRegistrationForm().getStringCed();
        Intrinsics.checkNotNull(stringCed);
        String stringPhone = getViewModel().getRegistrationForm().getStringPhone();
        Intrinsics.checkNotNull(stringPhone);
        String stringPhone2 = getViewModel().getRegistrationForm().getStringPhone();
        Intrinsics.checkNotNull(stringPhone2);
        String email = getViewModel().getRegistrationForm().getEmail();
        Intrinsics.checkNotNull(email);
        String password = getViewModel().getRegistrationForm().getPassword();
        Intrinsics.checkNotNull(password);
        String commerceName = getViewModel().getRegistrationForm().getCommerceName();
        Intrinsics.checkNotNull(commerceName);
        String stringId = getViewModel().getRegistrationForm().getStringId();
        Intrinsics.checkNotNull(stringId);
        String stringAccountNumber = getViewModel().getRegistrationForm().getStringAccountNumber();
        Intrinsics.checkNotNull(stringAccountNumber);
        // Spinner positions are one ahead of list indices and must be at least 1: state position 3
        // reads STATE_LIST index 2, and the municipality position indexes that state's own
        // municipalities the same way.
        State state = Data.INSTANCE.getSTATE_LIST().get(getViewModel().getRegistrationForm().getSpinnerStatePosition() - 1);
        String idState = state.getIdState();
        State state2 = Data.INSTANCE.getSTATE_LIST().get(getViewModel().getRegistrationForm().getSpinnerStatePosition() - 1);
        Municipality municipality = state2.getMunicipalities().get(getViewModel().getRegistrationForm().getSpinnerMunicipalityPosition() - 1);
        String idMunicipality = municipality.getIdMunicipality();
        String commerceCity = getViewModel().getRegistrationForm().getCommerceCity();
        Intrinsics.checkNotNull(commerceCity);
        String commerceAddress = getViewModel().getRegistrationForm().getCommerceAddress();
        Intrinsics.checkNotNull(commerceAddress);
        String commerceAddressSector = getViewModel().getRegistrationForm().getCommerceAddressSector();
        Intrinsics.checkNotNull(commerceAddressSector);
        String commerceZipCode = getViewModel().getRegistrationForm().getCommerceZipCode();
        Intrinsics.checkNotNull(commerceZipCode);
        List<EconomicActivity> comercialActivities = getViewModel().getCatalog().getComercialActivities();
        Intrinsics.checkNotNull(comercialActivities);
        // The activity code is read from the catalog list with the same one-ahead position rule,
        // and only the aggregate's code goes into the request.
        String code = comercialActivities.get(getViewModel().getRegistrationForm().getSpinnerActivityPosition() - 1).getCode();
        Aggregate aggregate = getViewModel().getRegistrationForm().getAggregate();
        Intrinsics.checkNotNull(aggregate);
        viewModel.submitRegistration(new UserRegistration(name, stringCed, stringPhone, stringPhone2, email, password, commerceName, stringId, stringAccountNumber, idState, idMunicipality, commerceCity, commerceAddress, commerceAddressSector, commerceZipCode, code, aggregate.getCode()));
        // Cleared only after submitRegistration returns, so handleRegistrationResult acts on
        // emissions from then on.
        this.registrationSent = false;
    }

    /**
     * Dismisses whatever dialog is tracked, then for error code -1 shows a REGISTRATION_ERROR
     * dialog carrying the error message, or an empty string when the message is null; any other
     * code, null included, gets a generic error toast instead.
     */
    private final void showError(Resource.Error<?> error) {
        DialogConfirm dialogConfirm = this.dialog;
        if (dialogConfirm != null) {
            dialogConfirm.dismiss();
        }
        if (Intrinsics.areEqual(error.getCode(), "-1")) {
            DialogConfirm.Companion dialogConfirmFactory = DialogConfirm.Companion;
            DialogContent dialogContent = DialogContent.REGISTRATION_ERROR;
            String message = error.getMessage();
            this.dialog = dialogConfirmFactory.create(dialogContent, null, message == null ? "" : message);
            DialogConfirm dialogConfirm2 = this.dialog;
            if (dialogConfirm2 != null) {
                dialogConfirm2.show(requireActivity().getSupportFragmentManager(), "registration error");
            }
        } else {
            FragmentActivity requireActivity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            DialogToastKt.makeResourceToast$default(requireActivity, StringResources.errorTitle, StringResources.errorMessage, DialogType.ERROR, 0, 0, 0, 56, null);
        }
    }

    // Flow type 20 observes the payment result; otherwise the registration result.
    private final void observeResult() {
        if (getViewModel().getFlowType() != null) {
            Integer flowType = getViewModel().getFlowType();
            if (flowType != null && flowType.intValue() == 20) {
                // Observers are bound to the view lifecycle owner, so they stop with the view, and
                // each new view gets fresh ones from onCreateView.
                getViewModel().getPaymentResult().observe(getViewLifecycleOwner(), new Observer() {
                    @Override
                    public final void onChanged(Object obj) {
                        ConfirmationFragment.handlePaymentResult(ConfirmationFragment.this, (Resource) obj);
                    }
                });
                return;
            }
        }
        getViewModel().getSaveRegistrationLiveData().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object obj) {
                ConfirmationFragment.handleRegistrationResult(ConfirmationFragment.this, (Resource) obj);
            }
        });
    }

    /**
     * Ignores every emission while registrationSent is true. Loading shows a non-cancelable dialog
     * tagged LoadData; Success dismisses it, overwrites the saved USER_REGISTRATION object with
     * null, shows a success toast and finishes the whole activity; Error is passed to showError.
     */
    private static final void handleRegistrationResult(ConfirmationFragment confirmationFragment, Resource resource) {
        Intrinsics.checkNotNullParameter(confirmationFragment, "fragment");
        if (confirmationFragment.registrationSent) {
            return;
        }
        if (resource instanceof Resource.Loading) {
            DialogConfirm.Companion dialogConfirmFactory = DialogConfirm.Companion;
            DialogContent dialogContent = DialogContent.REGISTRATION;
            confirmationFragment.dialog = dialogConfirmFactory.create(dialogContent);
            DialogConfirm dialogConfirm = confirmationFragment.dialog;
            Intrinsics.checkNotNull(dialogConfirm);
            dialogConfirm.setCancelable(false);
            DialogConfirm dialogConfirm2 = confirmationFragment.dialog;
            Intrinsics.checkNotNull(dialogConfirm2);
            dialogConfirm2.show(confirmationFragment.requireActivity().getSupportFragmentManager(), "LoadData");
        } else if (resource instanceof Resource.Success) {
            DialogConfirm dialogConfirm3 = confirmationFragment.dialog;
            if (dialogConfirm3 != null) {
                dialogConfirm3.dismiss();
            }
            confirmationFragment.getCoreDataSource().saveObject("USER_REGISTRATION", null);
            FragmentActivity requireActivity = confirmationFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            DialogToastKt.makeResourceToast$default(requireActivity, StringResources.successTitle, StringResources.successMessage, DialogType.SUCCESS, 0, 0, 0, 56, null);
            confirmationFragment.requireActivity().finish();
        } else if (resource instanceof Resource.Error) {
            Intrinsics.checkNotNullExpressionValue(resource, "it");
            confirmationFragment.showError((Resource.Error) resource);
        }
    }

    /**
     * Uses the same gating and the same Loading and Error handling as handleRegistrationResult,
     * but Success keeps the activity open: it copies the affiliation details from the response
     * into the view model and then navigates to the progress destination.
     */
    private static final void handlePaymentResult(ConfirmationFragment confirmationFragment, Resource resource) {
        Integer affProcessValue;
        Intrinsics.checkNotNullParameter(confirmationFragment, "fragment");
        if (confirmationFragment.registrationSent) {
            return;
        }
        if (resource instanceof Resource.Loading) {
            DialogConfirm.Companion dialogConfirmFactory = DialogConfirm.Companion;
            DialogContent dialogContent = DialogContent.REGISTRATION;
            confirmationFragment.dialog = dialogConfirmFactory.create(dialogContent);
            DialogConfirm dialogConfirm = confirmationFragment.dialog;
            Intrinsics.checkNotNull(dialogConfirm);
            dialogConfirm.setCancelable(false);
            DialogConfirm dialogConfirm2 = confirmationFragment.dialog;
            Intrinsics.checkNotNull(dialogConfirm2);
            dialogConfirm2.show(confirmationFragment.requireActivity().getSupportFragmentManager(), "LoadData");
        } else if (resource instanceof Resource.Success) {
            DialogConfirm dialogConfirm3 = confirmationFragment.dialog;
            if (dialogConfirm3 != null) {
                dialogConfirm3.dismiss();
            }
            FragmentActivity requireActivity = confirmationFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            DialogToastKt.makeResourceToast$default(requireActivity, StringResources.successTitle, StringResources.successMessage, DialogType.SUCCESS, 0, 0, 0, 56, null);
            confirmationFragment.getCoreDataSource().saveObject("USER_REGISTRATION", null);
            RegistrationViewModel viewModel = confirmationFragment.getViewModel();
            RegistrationPaymentResponse registrationPaymentResponse = (RegistrationPaymentResponse) resource.getData();
            String str = null;
            String affProcess;
            // affProcess must parse as a decimal int, so "7" is stored as 7 and a non-numeric
            // string makes Integer.parseInt throw NumberFormatException; a null response or field
            // stores null.
            if (registrationPaymentResponse != null && (affProcess = registrationPaymentResponse.getAffProcess()) != null) {
                affProcessValue = Integer.valueOf(Integer.parseInt(affProcess));
            } else {
                affProcessValue = null;
            }
            viewModel.setAffProcess(affProcessValue);
            RegistrationViewModel viewModel2 = confirmationFragment.getViewModel();
            // Name and address are joined by a line break; a null response or field is appended as
            // the text null, so a null response yields null, a line break, then null.
            StringBuilder sb = new StringBuilder();
            RegistrationPaymentResponse registrationPaymentResponse2 = (RegistrationPaymentResponse) resource.getData();
            sb.append(registrationPaymentResponse2 != null ? registrationPaymentResponse2.getAffName() : null);
            sb.append('\n');
            RegistrationPaymentResponse registrationPaymentResponse3 = (RegistrationPaymentResponse) resource.getData();
            sb.append(registrationPaymentResponse3 != null ? registrationPaymentResponse3.getAffAddress() : null);
            viewModel2.setAffInfo(sb.toString());
            RegistrationViewModel viewModel3 = confirmationFragment.getViewModel();
            RegistrationPaymentResponse registrationPaymentResponse4 = (RegistrationPaymentResponse) resource.getData();
            if (registrationPaymentResponse4 != null) {
                str = registrationPaymentResponse4.getAffMessage();
            }
            viewModel3.setAffMessage(str);
            // Navigation happens only after the three view model fields are set, so the values are
            // already in the shared view model when the destination opens.
            NavHostFragment.findNavController(confirmationFragment).navigate(ConfirmationDirections.actions.actionToProgress(1));
        } else if (resource instanceof Resource.Error) {
            Intrinsics.checkNotNullExpressionValue(resource, "it");
            confirmationFragment.showError((Resource.Error) resource);
        }
    }

    /**
     * Both observers are removed because which one observeResult registered depends on the flow
     * type; the binding is dropped last, so getBinding throws if used after this point.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getViewModel().getSaveRegistrationLiveData().removeObservers(getViewLifecycleOwner());
        getViewModel().getPaymentResult().removeObservers(getViewLifecycleOwner());
        this.binding = null;
    }

    /**
     * Dismissing here means no dialog stays up across a stop; a Success arriving later finds
     * dialog null and skips its dismiss.
     */
    @Override
    public void onStop() {
        super.onStop();
        DialogConfirm dialogConfirm = this.dialog;
        if (dialogConfirm != null) {
            dialogConfirm.dismiss();
        }
        this.dialog = null;
    }

    /**
     * The binding is inflated with the fragment's own getLayoutInflater; the inflater parameter is
     * only null-checked.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        this.binding = DetailLayoutBinding.inflate(getLayoutInflater(), viewGroup, false);
        // Resets the view model's loading flag, then notifies the host, which must be a
        // RegistrationActivity or the cast throws ClassCastException.
        getViewModel().setLoading(false);
        ((RegistrationActivity) requireActivity()).onFragmentViewCreated();
        Integer flowType;
        // Flow type 20 shows the payment row, row3, with date, phone and bank, and hides row4 and
        // footerText2; every other case shows row4 and footerText2 with the registration summary.
        if (getViewModel().getFlowType() != null && (flowType = getViewModel().getFlowType()) != null && flowType.intValue() == 20) {
            getBinding().row4.setVisibility(View.GONE);
            getBinding().row3.setVisibility(View.VISIBLE);
            getBinding().detailText7.setText(getViewModel().getRegistrationForm().getPaymentDate());
            getBinding().detailText8.setText(getViewModel().getRegistrationForm().getPaymentPhoneStr());
            // The bank line joins the bank value and its display string with " - ", so A and B
            // show as A - B.
            getBinding().detailText6.setText(getViewModel().getRegistrationForm().getPaymentBank() + " - " + getViewModel().getRegistrationForm().getPaymentBankStr());
            getBinding().footerText2.setVisibility(View.GONE);
        } else {
            getBinding().footerText2.setVisibility(View.VISIBLE);
            getBinding().row4.setVisibility(View.VISIBLE);
            getBinding().row3.setVisibility(View.GONE);
            // The summary is filled only when a form exists; inside, any checked field that is
            // null throws NullPointerException.
            if (getViewModel().getRegistrationForm() != null) {
                TextView textView = getBinding().detailText5;
                String name = getViewModel().getRegistrationForm().getName();
                Intrinsics.checkNotNull(name);
                textView.setText(name);
                TextView textView2 = getBinding().phoneText;
                String stringCed = getViewModel().getRegistrationForm().getStringCed();
                Intrinsics.checkNotNull(stringCed);
                textView2.setText(stringCed);
                TextView textView3 = getBinding().detailText10;
                String stringPhone = getViewModel().getRegistrationForm().getStringPhone();
                Intrinsics.checkNotNull(stringPhone);
                textView3.setText(stringPhone);
                TextView textView4 = getBinding().detailText3;
                String email = getViewModel().getRegistrationForm().getEmail();
                Intrinsics.checkNotNull(email);
                textView4.setText(email);
                TextView textView5 = getBinding().detailText2;
                String commerceName = getViewModel().getRegistrationForm().getCommerceName();
                Intrinsics.checkNotNull(commerceName);
                textView5.setText(commerceName);
                TextView textView6 = getBinding().detailText9;
                String stringId = getViewModel().getRegistrationForm().getStringId();
                Intrinsics.checkNotNull(stringId);
                textView6.setText(stringId);
                TextView textView7 = getBinding().nameText;
                String stringActivity = getViewModel().getRegistrationForm().getStringActivity();
                Intrinsics.checkNotNull(stringActivity);
                textView7.setText(stringActivity);
                TextView textView8 = getBinding().detailText4;
                StringBuilder sb = new StringBuilder();
                // The location text is the state name, then " , ", then the municipality name,
                // using the same one-ahead positions as submitUserRegistration.
                State state = Data.INSTANCE.getSTATE_LIST().get(getViewModel().getRegistrationForm().getSpinnerStatePosition() - 1);
                sb.append(state.getName());
                sb.append(" , ");
                State state2 = Data.INSTANCE.getSTATE_LIST().get(getViewModel().getRegistrationForm().getSpinnerStatePosition() - 1);
                Municipality municipality = state2.getMunicipalities().get(getViewModel().getRegistrationForm().getSpinnerMunicipalityPosition() - 1);
                sb.append(municipality.getName());
                textView8.setText(sb.toString());
                // The bank label is a fixed string rather than a value read from the form.
                getBinding().addressText.setText("Banco de Venezuela");
                TextView textView9 = getBinding().titleText;
                String stringAccountNumber = getViewModel().getRegistrationForm().getStringAccountNumber();
                Intrinsics.checkNotNull(stringAccountNumber);
                textView9.setText(stringAccountNumber);
                TextView textView10 = getBinding().detailText11;
                StringBuilder sb2 = new StringBuilder();
                // The aggregate is optional here: a null aggregate shows as null - null instead of
                // throwing.
                Aggregate aggregate = getViewModel().getRegistrationForm().getAggregate();
                sb2.append(aggregate != null ? aggregate.getName() : null);
                sb2.append(" - ");
                Aggregate aggregate2 = getViewModel().getRegistrationForm().getAggregate();
                sb2.append(aggregate2 != null ? aggregate2.getAddress() : null);
                textView10.setText(sb2.toString());
            }
        }
        // primaryButton goes back and secondaryButton continues; navigateBack and onContinueClick
        // hold the flow-type rules for each.
        getBinding().primaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ConfirmationFragment.navigateBack(ConfirmationFragment.this, view);
            }
        });
        getBinding().secondaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ConfirmationFragment.onContinueClick(ConfirmationFragment.this, view);
            }
        });
        // Runs on every view creation, each time against the new view lifecycle owner, after both
        // buttons are wired.
        observeResult();
        FrameLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }
}
