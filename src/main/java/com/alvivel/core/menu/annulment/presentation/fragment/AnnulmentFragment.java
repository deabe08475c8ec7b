/*
 * Shows a list of transactions that can be annulled and starts the annulment picked from it. From
 * onViewCreated, observeResources watches the view model's transactions resource: Loading shows a
 * blocking dialog, Success fills the RecyclerView with an adapter whose row clicks open a
 * confirmation dialog, and Error shows a dialog whose buttons finish the host activity. Confirming
 * copies the picked transaction's fields into the activity-scoped AnnulmentViewModel, calls
 * annulment and navigates to the loading screen. The finishOnDetach flag is shared by the confirm
 * callback and onPause and decides whether leaving this screen finishes the activity.
 */
package com.alvivel.core.menu.annulment.presentation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvivel.core.domain.Resource;
import com.alvivel.core.menu.annulment.presentation.AnnulmentDimenResource;
import com.alvivel.core.menu.annulment.presentation.AnnulmentDrawableResource;
import com.alvivel.core.menu.annulment.presentation.AnnulmentStrings;
import com.alvivel.core.menu.annulment.presentation.AnnulmentViewModel;
import com.alvivel.core.menu.annulment.presentation.binding.ListLayoutBinding;
import com.alvivel.core.menu.annulment.presentation.fragment.adapter.TransactionAdapter;
import com.alvivel.core.presentation.domain.DialogContent;
import com.alvivel.core.transaction.domain.Transaction;

import app.dialog.lite.DialogConfirm;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.List;

/**
 * Class Annulment Fragment.
 */
public final class AnnulmentFragment extends HiltBaseFragment {

    /** The fragment's binding. */
    private ListLayoutBinding binding;

    /** The fragment's view model. */
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(AnnulmentViewModel.class),
            new Function0<ViewModelStore>() {
                // The store comes from the host activity, not this fragment, so the view model
                // outlives the fragment, and IdFragment, which builds its lazy the same way, gets
                // the same AnnulmentViewModel instance within that activity.
                @Override
                public ViewModelStore invoke() {
                    // requireActivity throws while detached, so the lazy must first be read while
                    // attached; its first read here is in observeResources, called from
                    // onViewCreated.
                    final ComponentActivity activity = AnnulmentFragment.this.requireActivity();
                    return activity.getViewModelStore();
                }
            },
            new Function0<ViewModelProvider.Factory>() {
                @Override
                public ViewModelProvider.Factory invoke() {
                    final ComponentActivity activity = AnnulmentFragment.this.requireActivity();
                    // This is the activity's default factory, not the wrapped factory that
                    // HiltBaseFragment returns for the fragment, so creation follows the
                    // activity's factory.
                    return activity.getDefaultViewModelProviderFactory();
                }
            });

    /** The fragment's dialog. */
    private DialogConfirm dialog;

    /** Whether the host activity is finished in onPause. */
    private boolean finishOnDetach = true;

    /**
     * The view model's getter.
     *
     * @return the view model.
     */
    private AnnulmentViewModel getViewModel() {
        // The first call creates or fetches the instance through the two suppliers above; later
        // calls return the cached value.
        return (AnnulmentViewModel) viewModel.getValue();
    }

    /**
     * The binding's getter.
     *
     * @return the binding.
     */
    private ListLayoutBinding getBinding() {
        // This throws before onCreateView sets the binding and after onDestroyView clears it, so view access
        // is limited to that window.
        final ListLayoutBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    @Override
    public void onPause() {
        // The flag stays true unless an annulment was confirmed. Any other time onPause runs, including
        // after error dialogs, the host activity is finished.
        if (finishOnDetach) {
            requireActivity().finish();
        }
        // finish only asks for the activity to be torn down, so the fragment's own pause still
        // runs through super afterwards.
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is cleared after super.onDestroyView so later getBinding calls fail at once instead of
        // touching an old view tree.
        this.binding = null;
    }

    /**
     * Observes the transactions and shows them, or a loading or error dialog.
     */
    private void observeResources() {
        // Each emission is handled by its type (Loading, Success or Error); any other type is
        // ignored. Binding to the view lifecycle owner matches the window in which getBinding
        // works.
        getViewModel().getTransactionsResource().observe(getViewLifecycleOwner(), resource -> {
            if (resource instanceof Resource.Loading) {
                // The loading dialog is kept in the shared dialog field so the next Success or
                // Error can dismiss it; if Loading arrives twice, the field holds only the latest
                // one.
                dialog = DialogConfirm.Companion.create(DialogContent.LOADING_TRANSACTIONS);
                Intrinsics.checkNotNull(dialog);
                // Not cancelable, so the user cannot close it and the dialog stays until a later
                // result replaces it.
                dialog.setCancelable(false);
                Intrinsics.checkNotNull(dialog);
                dialog.show(requireActivity().getSupportFragmentManager(), "AnnullmentDialog");
            } else if (resource instanceof Resource.Success) {
                // dialog can still be null when Success arrives with no Loading before it, hence
                // the check.
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The data is cast unchecked to a list of Transaction; checkNotNull makes a
                // Success without data throw at once.
                List<Transaction> transactions = (List<Transaction>) resource.getData();
                Intrinsics.checkNotNull(transactions);
                Context context = requireContext();

                // Adapts the adapter's two-argument callback, item view and position, to
                // onItemClick; super(2) sets the arity and Unit is returned only to satisfy the
                // Kotlin function type.
                class ItemClick extends Lambda<Unit> implements Function2<View, Integer, Unit> {
                    ItemClick() { super(2); }

                    @Override
                    public Unit invoke(View view, Integer index) {
                        onItemClick(view, index);
                        return Unit.INSTANCE;
                    }

                    public final void onItemClick(View view, int index) {
                        // The clicked row is tinted with the color at
                        // AnnulmentDimenResource.resourceId until confirm or cancel sets it back
                        // to white.
                        view.setBackgroundColor(requireContext().getColor(AnnulmentDimenResource.resourceId));
                        // The message uses the reference of the entry at index in
                        // resource.getData(), so the click position must match the list the
                        // adapter was built from; confirm and cancel close over the same view and
                        // index.
                        dialog = DialogConfirm.Companion.create(
                                DialogContent.ANNULMENT_CONFIRMATION,
                                null,
                                getString(AnnulmentStrings.annulmentConfirmation,
                                        ((List<Transaction>) resource.getData()).
                                                get(index).getReference()),
                                null,
                                new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        confirm();
                                        return Unit.INSTANCE;
                                    }
                                    void confirm() {
                                        // The flag is cleared first so the navigation below does
                                        // not finish the host activity through onPause.
                                        finishOnDetach = false;
                                        view.setBackgroundColor(requireContext().getColor(android.R.color.white));
                                        // All three values come from the same entry: amount,
                                        // reference as the transaction NSU and account type as the
                                        // receipt code, each set before annulment() is called.
                                        getViewModel().setAmount(
                                                ((List<Transaction>) resource.getData())
                                                        .get(index).getAmount());
                                        getViewModel().setTransactionNsu(
                                                ((List<Transaction>) resource.getData())
                                                        .get(index).getReference());
                                        getViewModel().setReceiptCode(
                                                ((List<Transaction>) resource.getData())
                                                        .get(index).getAccountType());
                                        getViewModel().annulment();
                                        // The loading screen gets init=false; since finishOnDetach
                                        // was cleared above, the onPause caused by this navigation
                                        // leaves the activity running.
                                        NavHostFragment.findNavController(AnnulmentFragment.this)
                                                .navigate(AnnulmentFragmentDirections.factory
                                                        .toLoadingFragment(false));
                                    }
                                },
                                new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        cancel();
                                        return Unit.INSTANCE;
                                    }

                                    void cancel() {
                                        // Cancel only removes the tint; the list stays on screen
                                        // and finishOnDetach keeps its value.
                                        view.setBackgroundColor(
                                                requireContext().getColor(android.R.color.white));
                                    }
                                }
                        );
                        // The confirmation replaces any earlier dialog in the field and cannot be
                        // cancelled, so one of its two buttons has to be chosen.
                        if (dialog != null) {
                            dialog.setCancelable(false);
                        }
                        if (dialog != null) {
                            dialog.show(requireActivity().getSupportFragmentManager(), "AnnulmentDialog");
                        }
                    }
                }
                // A new adapter is built on each Success, and the list gets a vertical
                // LinearLayoutManager made from its own context before the adapter is attached.
                TransactionAdapter adapter =
                        new TransactionAdapter(transactions,
                                context,
                                new ItemClick());
                RecyclerView recyclerView = getBinding().list;
                Context recyclerContext = recyclerView.getContext();
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerContext));
                recyclerView.setAdapter(adapter);
                List<Transaction> items = (List<Transaction>) resource.getData();
                Intrinsics.checkNotNull(items);
                // The same list is handed over again and notifyDataSetChanged redraws every row.
                adapter.setTransactions(items);
                adapter.notifyDataSetChanged();
            } else if (resource instanceof Resource.Error) {
                // Any loading dialog is dismissed before an error dialog takes its place in the
                // field.
                if (dialog != null) {
                    dialog.dismiss();
                }
                DialogConfirm dialogError;
                // areEqual is null-safe: the code "-1" selects EMPTY_DATA_TRANS, while any other
                // code, null included, selects ERROR_NETWORK_CONECTION.
                if (Intrinsics.areEqual(((Resource.Error<?>) resource).getCode(), "-1")) {
                    // In both error dialogs each button finishes the host activity, so the user
                    // cannot return to the list from here.
                    dialogError = DialogConfirm.Companion.create(
                            DialogContent.EMPTY_DATA_TRANS,
                            null, null,
                            null,
                            new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    finishActivity();
                                    return Unit.INSTANCE;
                                }

                                void finishActivity() {
                                    requireActivity().finish();
                                }
                            },
                            new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    finishActivity();
                                    return Unit.INSTANCE;
                                }

                                void finishActivity() {
                                    requireActivity().finish();
                                }
                            });
                } else {
                    dialogError = DialogConfirm.Companion.create(
                            DialogContent.ERROR_NETWORK_CONECTION,
                            null, null,
                            null,
                            new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    finishActivity();
                                    return Unit.INSTANCE;
                                }

                                void finishActivity() {
                                    requireActivity().finish();
                                }
                            },
                            new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    finishActivity();
                                    return Unit.INSTANCE;
                                }

                                void finishActivity() {
                                    requireActivity().finish();
                                }
                            });
                }
                // Both branches assign a dialog, which is then shown, not cancelable, under a tag
                // of its own.
                dialog = dialogError;
                if (dialog != null) {
                    dialog.setCancelable(false);
                }

                if (dialog != null) {
                    dialog.show(requireActivity().getSupportFragmentManager(), "last10Dialog");
                }
            }
        });
    }

    /**
     * Runs after onCreateView, so binding is normally set; if it is not, no observer, toolbar or
     * action bar setup happens.
     */
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (binding != null) {
            // observeResources also triggers the first read of the lazy view model. The casts
            // below assume the host is an AppCompatActivity and throw ClassCastException
            // otherwise.
            observeResources();

            ((AppCompatActivity) requireActivity()).setSupportActionBar(getBinding().toolbar);
            // setSupportActionBar must run before the three getSupportActionBar() reads below, each of which is
            // checked for null.
            ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
            Intrinsics.checkNotNull(actionBar);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
            Intrinsics.checkNotNull(actionBar);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
            Intrinsics.checkNotNull(actionBar);
            // The title is hidden and the up arrow is replaced by the drawable at
            // AnnulmentDrawableResource.resourceId.
            actionBar.setHomeAsUpIndicator(AnnulmentDrawableResource.resourceId);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                   final Bundle savedInstanceState) {
        // The binding is kept in the field until onDestroyView, and its root becomes the fragment's view.
        binding = ListLayoutBinding.inflate(getLayoutInflater(), container, false);
        // getBinding reads the field set just above, so its null check passes here.
        return getBinding().getRoot();
    }
}
