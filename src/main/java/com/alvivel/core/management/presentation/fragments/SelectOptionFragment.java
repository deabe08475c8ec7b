/*
 * Shows the main menu. Three buttons navigate through ManagementNavDirections actions, one button
 * opens the dialer, and the social buttons open web links. It shares the activity-scoped
 * ManagementActViewModel: it sets the in-menu flag when its view is created and clears it before
 * going to the start-report screen. The call row is hidden for one device model read from
 * coreDataSource.
 */
package com.alvivel.core.management.presentation.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.NavHostFragment;

import app.device.repository.LocalDataSource;
import app.presentation.toast.DialogToastKt;

import com.alvivel.core.management.presentation.ManagementActViewModel;
import com.alvivel.core.management.presentation.R;
import com.alvivel.core.management.presentation.binding.HomeMenuBinding;
import com.alvivel.core.presentation.domain.DialogType;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class SelectOptionFragment extends SelectOptionInjectingFragment {

    /**
     * Assigned from outside this class; reading it through getCoreDataSource before it is set
     * throws.
     */
    public LocalDataSource coreDataSource;

    /**
     * Lives from onCreateView to onDestroyView and is read only through getBinding.
     */
    private HomeMenuBinding binding;
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ManagementActViewModel.class), new SelectOptionViewModelStoreProvider(this), new SelectOptionViewModelFactoryProvider(this));
    /**
     * Holds the error toast created when opening the dialer fails.
     */
    private Toast toast;

    private HomeMenuBinding getBinding() {
        HomeMenuBinding homeMenuBinding = this.binding;
        Intrinsics.checkNotNull(homeMenuBinding);
        return homeMenuBinding;
    }

    private ManagementActViewModel getViewModel() {
        return (ManagementActViewModel) this.viewModel.getValue();
    }

    private static final void onFirstOptionClick(SelectOptionFragment fragment, View it) {
        // Opens the payment screen.
        NavHostFragment.findNavController(fragment).navigate(ManagementNavDirections.Companion.toPaymentAction());
    }

    private static final void onSecondOptionClick(SelectOptionFragment fragment, View it) {
        NavHostFragment.findNavController(fragment).navigate(ManagementNavDirections.Companion.toSelectOptionAction());
    }

    private static final void onThirdOptionClick(SelectOptionFragment fragment, View it) {
        // The flag is cleared before navigating; StartReportFragment clears it again when its view
        // is created.
        fragment.getViewModel().setInMenu(false);
        NavHostFragment.findNavController(fragment).navigate(ManagementNavDirections.Companion.toStartReportAction());
    }

    /**
     * Any exception from building or starting the dial intent, such as no app that can handle it,
     * becomes an error toast instead of a crash.
     */
    private static final void onCallClick(SelectOptionFragment fragment, View it) {
        try {
            String phone = fragment.getString(R.string.phone_alvivel);
            // The resource text is parsed as the whole intent URI, so it has to be a complete URI
            // for the dialer to receive the number.
            fragment.startActivity(new Intent("android.intent.action.DIAL", Uri.parse(phone)));
        } catch (Exception e) {
            FragmentActivity activity = fragment.requireActivity();
            fragment.toast = DialogToastKt.makeTextToast$default(activity, fragment.getString(R.string.dialErrorTitle), fragment.getString(R.string.dialErrorMessage), DialogType.ERROR, 0, 0, 0, 56, null);
        }
    }

    /**
     * Each social handler differs only in the string resource it passes to openUrl.
     */
    private static final void onWhatsappClick(SelectOptionFragment fragment, View it) {
        String url = fragment.getString(R.string.whatsapp);
        fragment.openUrl(url);
    }

    private static final void onFacebookClick(SelectOptionFragment fragment, View it) {
        String url = fragment.getString(R.string.facebook);
        fragment.openUrl(url);
    }

    private static final void onTwitterClick(SelectOptionFragment fragment, View it) {
        String url = fragment.getString(R.string.twitter);
        fragment.openUrl(url);
    }

    private static final void onInstagramClick(SelectOptionFragment fragment, View it) {
        String url = fragment.getString(R.string.instagram);
        fragment.openUrl(url);
    }

    private static final void onYoutubeClick(SelectOptionFragment fragment, View it) {
        String url = fragment.getString(R.string.youtube);
        fragment.openUrl(url);
    }

    private static final void onTelegramClick(SelectOptionFragment fragment, View it) {
        String url = fragment.getString(R.string.telegram);
        fragment.openUrl(url);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    /**
     * throwUninitializedPropertyAccessException always throws, so the return null after it is
     * never reached.
     */
    public final LocalDataSource getCoreDataSource() {
        LocalDataSource localDataSource = this.coreDataSource;
        if (localDataSource != null) {
            return localDataSource;
        }
        Intrinsics.throwUninitializedPropertyAccessException("coreDataSource");
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = HomeMenuBinding.inflate(getLayoutInflater(), container, false);
        // Set on each view creation; the third option and StartReportFragment set it back to
        // false.
        getViewModel().setInMenu(true);
        // The serial follows the title after a blank line.
        getBinding().titleText.setText(getString(R.string.selectOptionTitle) + "\n\nSerial Actual: " + getViewModel().getSerial());
        getBinding().firstOptionButton.setOnClickListener(view -> {
            onFirstOptionClick(this, view);
        });
        getBinding().secondOptionButton.setOnClickListener(view -> {
            onSecondOptionClick(this, view);
        });
        getBinding().thirdOptionButton.setOnClickListener(view -> {
            onThirdOptionClick(this, view);
        });
        getBinding().callButton.setOnClickListener(view -> {
            onCallClick(this, view);
        });
        getBinding().whatsappButton.setOnClickListener(view -> {
            onWhatsappClick(this, view);
        });
        getBinding().facebookButton.setOnClickListener(view -> {
            onFacebookClick(this, view);
        });
        getBinding().twitterButton.setOnClickListener(view -> {
            onTwitterClick(this, view);
        });
        getBinding().instagramButton.setOnClickListener(view -> {
            onInstagramClick(this, view);
        });
        getBinding().youtubeButton.setOnClickListener(view -> {
            onYoutubeClick(this, view);
        });
        getBinding().telegramButton.setOnClickListener(view -> {
            onTelegramClick(this, view);
        });
        // device model "8" gets no call option
        if (Intrinsics.areEqual(getCoreDataSource().getDeviceModel(), "8")) {
            // The button, its label and its separator are hidden together, so no empty row
            // remains.
            getBinding().callButton.setVisibility(View.GONE);
            getBinding().callLabel.setVisibility(View.GONE);
            getBinding().callSeparator.setVisibility(View.GONE);
        }
        return getBinding().getRoot();
    }

    /**
     * Sends a VIEW intent with the parsed URL and lets the system pick the app that handles it.
     */
    public final void openUrl(String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

}
