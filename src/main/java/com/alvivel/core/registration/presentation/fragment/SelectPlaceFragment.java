/*
 * Lists the aggregates held in the shared registration view model and lets the user pick one. When
 * the view is created, refreshPlaces resets progress mode and, if the fragment is attached, fills
 * a RecyclerView through AggregateAdapter and switches the toolbar. Tapping a row stores the
 * aggregate as both the view model's selection and the registration's aggregate, then navigates
 * on. The place-info screen later reads that selection back for its name and address. The view
 * model is scoped to the host activity, so the choice made here is what the later registration
 * screens see.
 */
package com.alvivel.core.registration.presentation.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.util.ReportDrawables;

import com.alvivel.core.registration.domain.Aggregate;
import com.alvivel.core.registration.presentation.RegistrationActivity;
import com.alvivel.core.registration.presentation.RegistrationViewModel;
import com.alvivel.core.registration.presentation.binding.RegistrationListBinding;
import com.alvivel.core.registration.presentation.fragment.adapter.AggregateAdapter;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.List;

/**
 * Extends Fragment directly; it has no injected fields and takes all its data from the shared view
 * model.
 */
public final class SelectPlaceFragment extends Fragment {
    /**
     * One column gives a vertical list; any larger value gives a grid with that many columns.
     * Nothing in this class changes it from 1.
     */
    private int columns = 1;
    private RegistrationListBinding binding;
    /**
     * Resolved through the providers below against the host activity, so it is the same instance
     * the other registration fragments use.
     */
    private final Lazy viewModel;

    private final RegistrationListBinding getBinding() {
        RegistrationListBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    private final RegistrationViewModel getViewModel() {
        return (RegistrationViewModel)this.viewModel.getValue();
    }

    private final void refreshPlaces() {
        this.getViewModel().setProgressMode(false);
        // Builds the list only while the fragment is attached to an activity, since displayPlaces
        // and the toolbar call both need requireActivity.
        if (this.getActivity() != null && this.isAdded()) {
            this.displayPlaces();
            ((RegistrationActivity)this.requireActivity()).setWhiteToolbar();
        }

    }

    private final void displayPlaces() {
        List<Aggregate> aggregates = getViewModel().getAggregates();
        // A null list leaves the RecyclerView empty; an empty list installs an adapter with no
        // rows.
        if(aggregates!=null) this.setupRecyclerView(aggregates);
    }

    private final void setupRecyclerView(final List<Aggregate> PlaceList) {
        // Also skips setup when placeList is null, because instanceof is false for null.
        if (this.getBinding().placeList instanceof RecyclerView) {
            RecyclerView recyclerView = this.getBinding().placeList;
            // For example, with columns 3 this picks a GridLayoutManager with 3 spans; with 1 or
            // less it picks a LinearLayoutManager.
            if (this.columns <= 1) {
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), this.columns));
            }

            // Runs on a row tap. It goes through the static getViewModelOf accessor to reach the
            // private getViewModel.
            Function1<Aggregate, Unit> onPlaceSelected = new Function1<Aggregate, Unit>() {
                @Override
                public Unit invoke(Aggregate it) {
                    getViewModelOf(SelectPlaceFragment.this).selectAggregate(it);
                    // The aggregate is written to both places, because the place-info screen reads
                    // getSelectedAggregate while the registration object carries it on.
                    getViewModelOf(SelectPlaceFragment.this).getRegistration().setAggregate(it);
                    FragmentKt.findNavController(SelectPlaceFragment.this).navigate(RegistrationConfirmDirections.RegistrationConfirmActions.actionPlaceSelected());
                    return Unit.INSTANCE;
                }
            };
            // A new adapter is created each time the view is built, from the list as it was then.
            recyclerView.setAdapter(new AggregateAdapter(PlaceList, onPlaceSelected));
            // Orientation 1 is DividerItemDecoration.VERTICAL, which draws a divider between
            // stacked rows.
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), 1);
            Drawable divider = this.requireActivity().getDrawable(ReportDrawables.listDivider);
            // If the drawable cannot be loaded, the decoration keeps its default divider.
            if (divider != null) {
                dividerItemDecoration.setDrawable(divider);
            }
            recyclerView.addItemDecoration(dividerItemDecoration);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view hierarchy is not retained while the fragment
        // itself lives on.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list is rebuilt every time the view is recreated, for example on returning from the
        // back stack.
        this.refreshPlaces();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToParent false, because the fragment framework attaches the returned
        // root.
        this.binding = RegistrationListBinding.inflate(this.getLayoutInflater(), container, false);
        return this.getBinding().getRoot();
    }


    /**
     * Hands back the activity's default factory for creating the shared RegistrationViewModel.
     */
    static final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        final Fragment fragment;

        ViewModelFactoryProvider(final Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            ComponentActivity activity = this.fragment.requireActivity();
            return activity.getDefaultViewModelProviderFactory();
        }
    }

    /**
     * Hands back the activity's store, which keeps one view model instance for the whole
     * registration activity.
     */
    static final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        final Fragment fragment;

        ViewModelStoreProvider(final Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final ViewModelStore invoke() {
            ComponentActivity activity = this.fragment.requireActivity();
            return activity.getViewModelStore();
        }
    }

    public SelectPlaceFragment() {
        super();
        final Fragment fragment = this;
        ViewModelStoreProvider storeProvider = new ViewModelStoreProvider(fragment);
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(fragment);
        // Builds only the lazy here; the view model is looked up on first access, which requires
        // an attached activity.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(RegistrationViewModel.class), storeProvider, factoryProvider);
    }

    /**
     * Static accessor that lets the anonymous click handler in setupRecyclerView reach the private
     * getViewModel.
     */
    public static final RegistrationViewModel getViewModelOf(SelectPlaceFragment fragment) {
        return fragment.getViewModel();
    }
}
