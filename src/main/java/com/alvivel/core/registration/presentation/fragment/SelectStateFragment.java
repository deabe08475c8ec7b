package com.alvivel.core.registration.presentation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.dialog.lite.DialogConfirm;
import app.presentation.toast.DialogToastKt;

import com.alvivel.core.domain.Resource;
import com.alvivel.core.presentation.domain.DialogContent;
import com.alvivel.core.presentation.domain.DialogType;
import com.alvivel.core.registration.domain.Municipality;
import com.alvivel.core.registration.domain.RegistrationStates;
import com.alvivel.core.registration.domain.State;
import com.alvivel.core.registration.presentation.RegistrationActivity;
import com.alvivel.core.registration.presentation.RegistrationViewModel;
import com.alvivel.core.registration.presentation.StringResources;
import com.alvivel.core.registration.presentation.binding.RegistrationSpinnerBinding;

import g.a0.c.Intrinsics;
import g.a0.c.q;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Lets the user pick a state, then a municipality. secondSpinner holds the states and firstSpinner
 * the municipalities, and each list has a prompt entry at position 0.
 */
public final class SelectStateFragment extends Fragment {


    /**
     * Set in onCreateView and cleared in onDestroyView. Read it only through getBinding while the
     * view exists.
     */
    private RegistrationSpinnerBinding binding;
    /**
     * Both the store and the factory come from the activity providers, so this view model is
     * scoped to the activity and shared with other fragments using the same store.
     */
    private final g.h_2 viewModel = androidx.fragment.app.a0.a(
            this, q.b(RegistrationViewModel.class),
               new SelectStateFragment$ViewModelStoreProvider(this), new SelectStateFragment$ViewModelFactoryProvider(this)
    );
    private DialogConfirm confirmDialog;
    /**
     * Only onPause writes this field, setting it to false; this class never sets it back to true.
     */
    private boolean active = true;


    /**
     * Throws outside the window between onCreateView and onDestroyView, because binding is null
     * there.
     */
    private RegistrationSpinnerBinding getBinding() {
        Intrinsics.checkNotNull(this.binding);
        return this.binding;
    }

    private RegistrationViewModel getViewModel() {
        return (RegistrationViewModel) this.viewModel.getValue();
    }

    /**
     * Position 0 of either spinner is the prompt. A 0 on either spinner means nothing was chosen
     * there.
     */
    private boolean isSelectionValid() {
        return getBinding().secondSpinner.getSelectedItemPosition() > 0
                && getBinding().firstSpinner.getSelectedItemPosition() > 0;
    }


    /**
     * Called from onViewCreated, so the binding already exists when the listeners are wired.
     */
    private void setupView() {
        getViewModel().setEditing(false);
        setupNextButton();
        ((RegistrationActivity) v1()).setWhiteToolbar();
        observeRegistrationState();
    }



    private void setupNextButton(){

        getBinding().submitButton.setOnClickListener(view -> {

            // Example: state spinner on 2 and municipality spinner on 1 pick states.get(1), then
            // its municipalities.get(0).
            if(isSelectionValid()) {

                // Position 0 of each spinner is the prompt entry.
                Municipality municipality = getViewModel()
                        .getRegistrationStates().getStates().get(getBinding().secondSpinner.getSelectedItemPosition() - 1)
                            .getMunicipalities().get(getBinding().firstSpinner.getSelectedItemPosition() - 1);

                // The chosen municipality's aggregates are stored first and then read back, so the
                // check below tests what the view model now holds.
                getViewModel().setAggregates(municipality.getAggregates());
                Collection<?> dealersRef = getViewModel().getAggregates();

                // A null or empty aggregate list blocks navigation and shows the no-aggregates
                // message instead.
                if(dealersRef == null || dealersRef.isEmpty()) {

                    DialogToastKt.makeTextToast(
                        v1(),
                            U(StringResources.no_aggregates_title),
                            U(StringResources.no_aggregates_message),
                            DialogType.ERROR,
                            0, 0, 0, 56, null
                    );
                }else {

                    // Reached only when both picks are past the prompt and the municipality has
                    // aggregates.
                    androidx.navigation.fragment.a.a(this)
                            .p(RegistrationDoneDirections.actions.actionDone());
                }
            } else {

                DialogToastKt.makeTextToast(
                        v1(),
                        U(StringResources.select_location_title),
                        "Seleccione un estado y municipio",
                        DialogType.ERROR,
                        0, 0, 0, 56, null
                );
            }
        });
    }


    /**
     * Shows a dialog while states load and fills the state spinner on success. On error it shows a
     * message and then calls r().
     */
    private void observeRegistrationState(){

        getViewModel().getStatesResource().h(Z(), resource -> {

            if(!isActive()){

                if(resource instanceof Resource.Loading){

                    confirmDialog = DialogConfirm.Factory.createDefault(
                            DialogConfirm.factory, DialogContent.REGISTRATION, null, null, null, null,
                                null, null, 126, null
                    );

                    // confirmDialog stays null unless a Loading event built it, hence the null
                    // checks here and in the other branches.
                    if(confirmDialog != null) confirmDialog.e2(true);

                    if(confirmDialog != null)
                        confirmDialog.h2(v1().x(), U(StringResources.dialog_tag));

                }else if(resource instanceof Resource.Success){

                    if(confirmDialog != null) confirmDialog.U1();

                    // The states must be stored before populateStates, which reads them back from
                    // the view model.
                    getViewModel().setRegistrationStates(((RegistrationStates) resource.getData()));
                    populateStates();

                }else if(resource instanceof Resource.Error){

                    if(confirmDialog != null) confirmDialog.U1();

                    Resource.Error error = (Resource.Error)resource;

                    // Code "-2" gets the same message as an empty municipality. Any other code,
                    // including null, gets the generic error.
                    if(Intrinsics.areEqual(error.getCode(), "-2")){

                        DialogToastKt.makeTextToast(
                            v1(),
                                U(StringResources.no_aggregates_title),
                                U(StringResources.no_aggregates_message),
                                DialogType.ERROR,
                                0, 0, 0, 56, null
                        );

                    }else{

                        DialogToastKt.makeTextToast(
                            v1(),
                                U(StringResources.error_title),
                                U(StringResources.error_message),
                                DialogType.ERROR,
                                0, 0, 0, 56, null
                        );
                    }

                    // Runs for every error code, after the message is shown.
                    androidx.navigation.fragment.a.a(this).r();
                }
            }

        });
    }


    /**
     * Builds the state list as the prompt followed by every state name in order, so entry i+1
     * matches states.get(i). Example: states [A, B] give [prompt, A, B].
     */
    private void populateStates(){

        getViewModel().getRegistration().setListStates(g.v.l_2.c(U(StringResources.select_state)));

        List<State> stateList = getViewModel().getRegistrationStates().getStates();
        List<String> stateNames = new ArrayList<>(g.v.l_2.o(stateList, 10));
        for (State state : stateList) {
            stateNames.add(state.getName());
        }
        getViewModel().getRegistration().getListStates()
                .addAll(stateNames);

        
        ArrayAdapter listStatesAdapter = new ArrayAdapter<String>(
                this.w1(),
                    android.R.layout.simple_spinner_item,
                        getViewModel().getRegistration().getListStates()
        );

        listStatesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        getBinding().secondSpinner.setAdapter(listStatesAdapter);

        // Each state pick rebuilds the municipality list: the prompt first, then, when position >
        // 0, that state's municipality names. Position 0 leaves only the prompt.
        getBinding().secondSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                getViewModel().getRegistration().setListMunicipalities(g.v.l_2.c(U(StringResources.select_city)));

                if (position > 0) {

                    RegistrationStates lastStates = getViewModel().getRegistrationStates();
                    if (lastStates != null) {

                        List<State> states = lastStates.getStates();
                        if (states != null) {

                            // position - 1 skips the prompt entry, so position 1 is states.get(0).
                            List<Municipality> municipalities = states.get(position - 1).getMunicipalities();
                            List<String> municipalityNames = new ArrayList<>(g.v.l_2.o(municipalities, 10));
                            for (Municipality municipality : municipalities) {
                                municipalityNames.add(municipality.getName());
                            }
                            getViewModel().getRegistration().getListMunicipalities().addAll(municipalityNames);
                            
                        }
                    }
                }

                // A fresh adapter is set on every state pick, so the municipality spinner shows
                // the newly built list.
                ArrayAdapter<String> listMunicipalitiesAdapter = new ArrayAdapter<>(
                    w1(),
                        android.R.layout.simple_spinner_item,
                            getViewModel().getRegistration().getListMunicipalities());

                listMunicipalitiesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                getBinding().firstSpinner.setAdapter(listMunicipalitiesAdapter);


                // The saved municipality position is applied once and the flag is cleared. Later
                // state picks do not restore it.
                if(getViewModel().getRegistration().getReloadSpinnerCity()) {

                    getBinding().firstSpinner.setSelection(getViewModel().getRegistration().getSpinnerMunicipalityPosition());
                    getViewModel().getRegistration().setReloadSpinnerCity(false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });

        // Gives the municipality spinner an adapter over the current list before the first state
        // selection arrives.
        ArrayAdapter<String> listMunicipalitiesAdapter = new ArrayAdapter<>(
            this.w1(),
                android.R.layout.simple_spinner_item,
                    getViewModel().getRegistration().getListMunicipalities()
        );

        listMunicipalitiesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        getBinding().firstSpinner.setAdapter(listMunicipalitiesAdapter);
    }


    /**
     * binding is cleared after super, so later getBinding calls throw instead of reaching a
     * destroyed view.
     */
    @Override
    public void onDestroyView() {

        super.onDestroyView();
        this.binding = null;
        getViewModel().getRegistrationResource().n(Z());
    }

    /**
     * Every pause calls reset() on the view model and marks the fragment inactive.
     */
    @Override
    public void onPause() {

        super.onPause();
        getViewModel().reset();
        this.active = false;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.setupView();
    }

    public final boolean isActive() {

        return this.active;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to container; the root is returned as the fragment's view.
        this.binding = RegistrationSpinnerBinding.inflate(this.D(), container, false);
        ConstraintLayout root = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }
}
