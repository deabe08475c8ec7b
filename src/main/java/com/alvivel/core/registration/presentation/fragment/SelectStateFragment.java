/*
 * Lets the user pick a state and then a municipality from two spinners, and moves on only when
 * that municipality has aggregates. On view creation it calls getAggregateInventory on the
 * activity-scoped RegistrationViewModel and observes its states LiveData. A loading result shows a
 * dialog, a success stores the data and fills the state spinner, and an error shows a toast and
 * pops back. Picking a state refills the municipality spinner behind a prompt entry at position 0.
 * Submit maps both positions back into the stored states.
 */
package com.alvivel.core.registration.presentation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.NavHostFragment;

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

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class SelectStateFragment extends Fragment {


    /**
     * Set in onCreateView and cleared in onDestroyView. It is read only through getBinding, which
     * fails fast while it is null.
     */
    private RegistrationSpinnerBinding binding;
    /**
     * Resolved on the first getViewModel call. Both providers go through requireActivity, so this
     * is the host activity's RegistrationViewModel, shared with that activity's other fragments,
     * and resolving it while detached throws.
     */
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(
            this, Reflection.getOrCreateKotlinClass(RegistrationViewModel.class),
               new SelectStateFragment$ViewModelStoreProvider(this), new SelectStateFragment$ViewModelFactoryProvider(this)
    );
    /**
     * Holds the dialog from the latest Loading result so that a later Success or Error can dismiss
     * it. It stays null until the first Loading.
     */
    private DialogConfirm confirmDialog;
    /**
     * Only onPause writes this field, setting it to false; results are handled while it is false.
     */
    private boolean active = false;


    private RegistrationSpinnerBinding getBinding() {
        Intrinsics.checkNotNull(this.binding);
        return this.binding;
    }

    private RegistrationViewModel getViewModel() {
        return (RegistrationViewModel) this.viewModel.getValue();
    }

    private boolean isSelectionValid() {
        // secondSpinner holds states and firstSpinner holds municipalities, and both must be past
        // their prompt entry. For example, state 2 with city 0 fails and shows the select-location
        // toast.
        return getBinding().secondSpinner.getSelectedItemPosition() > 0
                && getBinding().firstSpinner.getSelectedItemPosition() > 0;
    }


    private void setupView() {
        getViewModel().setEditing(false);
        setupNextButton();
        ((RegistrationActivity) requireActivity()).setWhiteToolbar();
        // The observer is attached right after this call. A LiveData hands its latest value to an
        // observer once that observer becomes active, so a value that is already set still
        // arrives.
        getViewModel().getAggregateInventory();
        observeRegistrationState();
    }



    private void setupNextButton(){

        getBinding().submitButton.setOnClickListener(view -> {

            // With state position 3 and city position 2, the lookup below reads
            // states.get(2).getMunicipalities().get(1).
            if(isSelectionValid()) {

                // Position 0 of each spinner is the prompt entry.
                Municipality municipality = getViewModel()
                        .getRegistrationStates().getStates().get(getBinding().secondSpinner.getSelectedItemPosition() - 1)
                            .getMunicipalities().get(getBinding().firstSpinner.getSelectedItemPosition() - 1);

                // The aggregates are stored first and then read back through getAggregates, so the
                // check below sees whatever the view model keeps.
                getViewModel().setAggregates(municipality.getAggregates());
                Collection<?> dealersRef = getViewModel().getAggregates();

                // A null or empty list keeps the user on this screen with the no-aggregates toast
                // instead of navigating.
                if(dealersRef == null || dealersRef.isEmpty()) {

                    DialogToastKt.makeTextToast$default(
                        requireActivity(),
                            getString(StringResources.no_aggregates_title),
                            getString(StringResources.no_aggregates_message),
                            DialogType.ERROR,
                            0, 0, 0, 56, null
                    );
                }else {

                    NavHostFragment.findNavController(this)
                            .navigate(RegistrationDoneDirections.actions.actionDone());
                }
            } else {

                // The message here is an inline string, while the title comes from a resource.
                DialogToastKt.makeTextToast$default(
                        requireActivity(),
                        getString(StringResources.select_location_title),
                        "Seleccione un estado y municipio",
                        DialogType.ERROR,
                        0, 0, 0, 56, null
                );
            }
        });
    }


    private void observeRegistrationState(){

        getViewModel().getStatesLiveData().observe(getViewLifecycleOwner(), resource -> {

            if(!isActive()){

                if(resource instanceof Resource.Loading){

                    // Each Loading creates a new dialog and overwrites the field. A null result
                    // from create skips both setCancelable and show.
                    confirmDialog = DialogConfirm.Companion.create(
                            DialogContent.REGISTRATION
                    );

                    if(confirmDialog != null) confirmDialog.setCancelable(true);

                    if(confirmDialog != null)
                        confirmDialog.show(requireActivity().getSupportFragmentManager(), getString(StringResources.dialog_tag));

                }else if(resource instanceof Resource.Success){

                    if(confirmDialog != null) confirmDialog.dismiss();

                    // The payload is cast to RegistrationStates and stored before populateStates
                    // runs, because populateStates reads it back from the view model.
                    getViewModel().setRegistrationStates(((RegistrationStates) resource.getData()));
                    populateStates();

                }else if(resource instanceof Resource.Error){

                    if(confirmDialog != null) confirmDialog.dismiss();

                    Resource.Error error = (Resource.Error)resource;

                    // Intrinsics.areEqual tolerates null. An error code of "-2" gets the
                    // no-aggregates toast, while a null or any other code gets the generic error
                    // toast.
                    if(Intrinsics.areEqual(error.getCode(), "-2")){

                        DialogToastKt.makeTextToast$default(
                            requireActivity(),
                                getString(StringResources.no_aggregates_title),
                                getString(StringResources.no_aggregates_message),
                                DialogType.ERROR,
                                0, 0, 0, 56, null
                        );

                    }else{

                        DialogToastKt.makeTextToast$default(
                            requireActivity(),
                                getString(StringResources.error_title),
                                getString(StringResources.error_message),
                                DialogType.ERROR,
                                0, 0, 0, 56, null
                        );
                    }

                    // After either toast, the fragment pops itself off the back stack.
                    NavHostFragment.findNavController(this).popBackStack();
                }
            }

        });
    }


    private void populateStates(){

        // Replaces the list with a new one that holds only the prompt, so a repeated success does
        // not append duplicate names. Names then follow in getStates() order, so spinner position
        // n maps to states.get(n - 1).
        getViewModel().getRegistration().setListStates(CollectionsKt.arrayListOf(getString(StringResources.select_state)));

        List<State> stateList = getViewModel().getRegistrationStates().getStates();
        List<String> stateNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(stateList, 10));
        for (State state : stateList) {
            stateNames.add(state.getName());
        }
        getViewModel().getRegistration().getListStates()
                .addAll(stateNames);

        
        // An ArrayAdapter keeps the list it is given, so this adapter shows the view model's list
        // that was just filled.
        ArrayAdapter listStatesAdapter = new ArrayAdapter<String>(
                this.requireContext(),
                    android.R.layout.simple_spinner_item,
                        getViewModel().getRegistration().getListStates()
        );

        listStatesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        getBinding().secondSpinner.setAdapter(listStatesAdapter);

        getBinding().secondSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                // The municipality list is reset to the prompt alone on every state pick. Position
                // 0 therefore leaves only the prompt, and validation later fails.
                getViewModel().getRegistration().setListMunicipalities(CollectionsKt.arrayListOf(getString(StringResources.select_city)));

                if (position > 0) {

                    RegistrationStates lastStates = getViewModel().getRegistrationStates();
                    if (lastStates != null) {

                        List<State> states = lastStates.getStates();
                        if (states != null) {

                            // For example, state position 1 reads states.get(0), and its
                            // municipality names are appended after the prompt.
                            List<Municipality> municipalities = states.get(position - 1).getMunicipalities();
                            List<String> municipalityNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(municipalities, 10));
                            for (Municipality municipality : municipalities) {
                                municipalityNames.add(municipality.getName());
                            }
                            getViewModel().getRegistration().getListMunicipalities().addAll(municipalityNames);
                            
                        }
                    }
                }

                ArrayAdapter<String> listMunicipalitiesAdapter = new ArrayAdapter<>(
                    requireContext(),
                        android.R.layout.simple_spinner_item,
                            getViewModel().getRegistration().getListMunicipalities());

                listMunicipalitiesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                getBinding().firstSpinner.setAdapter(listMunicipalitiesAdapter);


                // When the view model flags a reload, the saved municipality position is applied
                // once and the flag is cleared, so later state picks do not restore it again.
                if(getViewModel().getRegistration().getReloadSpinnerCity()) {

                    getBinding().firstSpinner.setSelection(getViewModel().getRegistration().getSpinnerMunicipalityPosition());
                    getViewModel().getRegistration().setReloadSpinnerCity(false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });

        // Gives the city spinner an adapter over the current municipality list before any state is
        // picked. onItemSelected replaces it on each state choice.
        ArrayAdapter<String> listMunicipalitiesAdapter = new ArrayAdapter<>(
            this.requireContext(),
                android.R.layout.simple_spinner_item,
                    getViewModel().getRegistration().getListMunicipalities()
        );

        listMunicipalitiesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        getBinding().firstSpinner.setAdapter(listMunicipalitiesAdapter);
    }


    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // From here on, getBinding throws until the next onCreateView.
        this.binding = null;
        getViewModel().getStatesLiveData().removeObservers(getViewLifecycleOwner());
    }

    @Override
    public void onPause() {

        super.onPause();
        // Runs on every pause. The view model belongs to the activity, so reset acts on the same
        // instance that the activity's other fragments get.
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
        // Inflates with the fragment's own getLayoutInflater rather than the inflater parameter.
        // It does not attach to the container, because the fragment manager adds the returned
        // root.
        this.binding = RegistrationSpinnerBinding.inflate(this.getLayoutInflater(), container, false);
        ConstraintLayout root = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }
}
