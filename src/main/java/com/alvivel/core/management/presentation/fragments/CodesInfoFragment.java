/*
 * Fragment that shares ManagementActViewModel with its host activity, marks it ready, and shows
 * one of two spinners depending on the bank name held there. Selecting an item copies its text
 * into selectedCodeText, and copies the entry at the same position in the matching string array
 * into codeDescriptionText. The binding exists only from onCreateView to onDestroyView, and the
 * back button pops the navigation back stack.
 */
package com.alvivel.core.management.presentation.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.FragmentKt;

import com.alvivel.core.management.presentation.ManagementActViewModel;
import com.alvivel.core.management.presentation.ManagementArrays;
import com.alvivel.core.management.presentation.Strings;
import com.alvivel.core.management.presentation.binding.FragmentCodesInfoBinding;

import kotlin.text.StringsKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class CodesInfoFragment extends Fragment  {
    private FragmentCodesInfoBinding binding;
    /**
     * Both the store and the factory come from requireActivity, so this is the same view model
     * instance the activity holds.
     */
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ManagementActViewModel.class),
            new FragmentViewModelStoreProvider(this),
            new FragmentViewModelFactoryProvider(this));

    /**
     * Used by the spinner listeners to reach the binding; it throws if a selection arrives after
     * the view has been destroyed.
     */
    public static final FragmentCodesInfoBinding getBinding(CodesInfoFragment codesInfoFragment) {
        return codesInfoFragment.requireBinding();
    }

    /**
     * Throws NullPointerException before onCreateView or after onDestroyView has cleared the binding.
     */
    private final FragmentCodesInfoBinding requireBinding() {
        FragmentCodesInfoBinding binding=this.binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    private final ManagementActViewModel getViewModel() {
        return (ManagementActViewModel) this.viewModel.getValue();
    }

    private static final void onBackClicked(CodesInfoFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        FragmentKt.findNavController(fragment).popBackStack();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment holds no views between onDestroyView and the next onCreateView.
        this.binding = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        binding = FragmentCodesInfoBinding.inflate(getLayoutInflater(),container,false);
        // The view model is marked ready before its bank name is read.
        getViewModel().setReady(true);
        String bankName=getViewModel().getBankName();
        // Which spinner is shown depends on whether the bank name matches the configured one.
        boolean matchesBank = (bankName!=null&&StringsKt.contains(bankName,getString(Strings.bankName), false)) ;
        // The match is case-sensitive, and a null bank name falls to the else branch, so the codes
        // spinner shows.
        if (matchesBank) {
            requireBinding().codesSpinner.setVisibility(View.GONE);
            requireBinding().reasonsSpinner.setVisibility(View.VISIBLE);
        } else {
            requireBinding().codesSpinner.setVisibility(View.VISIBLE);
            requireBinding().reasonsSpinner.setVisibility(View.GONE);
        }

        requireBinding().codesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Intrinsics.checkNotNullParameter(adapterView, "parent");
                Intrinsics.checkNotNullParameter(view, "view");
                String name=adapterView.getItemAtPosition(i).toString();
                getBinding(CodesInfoFragment.this).selectedCodeText.setText(name);
                // The description array is indexed by spinner position, so codesArrayId needs at
                // least as many entries as the spinner; for example, position 2 shows element 2.
                getBinding(CodesInfoFragment.this).codeDescriptionText.setText(getResources().getStringArray(ManagementArrays.codesArrayId)[i]);
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });
        requireBinding().reasonsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Intrinsics.checkNotNullParameter(adapterView, "parent");
                Intrinsics.checkNotNullParameter(view, "view");
                String name=adapterView.getItemAtPosition(i).toString();
                getBinding(CodesInfoFragment.this).selectedCodeText.setText(name);
                // Same pairing as for codes, but reading reasonsArrayId, whose length must cover
                // the reasons spinner.
                getBinding(CodesInfoFragment.this).codeDescriptionText.setText(getResources().getStringArray(ManagementArrays.reasonsArrayId)[i]);
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });

        // Pops only this fragment; the activity stays open.
        requireBinding().backButton.setOnClickListener(view -> onBackClicked(CodesInfoFragment.this, view));
        // Returned through requireBinding, so the root exists only while the binding does.
        return requireBinding().getRoot();
    }
}
