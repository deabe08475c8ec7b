/*
 * Screen that shows the current device's configuration and merchant details, taken from the user's
 * profile. onCreate inflates the binding, installs the toolbar with an up button and then observes
 * the view model's profile. Each emitted profile goes to showDeviceInfo, which writes it field by
 * field into the binding's text views. A profile without a current device or configuration closes
 * the screen. The injected local data source is read only for the bank type, which decides whether
 * the bank fields show.
 */
package com.alvivel.core.menu.parameteres.presentation;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;

import app.device.repository.LocalDataSource;

import com.alvivel.core.domain.Device;
import com.alvivel.core.menu.parameteres.presentation.databinding.ParametersMenuBinding;
import com.alvivel.core.user.domain.Profile;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ParametersMenuActivity extends InjectableActivity {

    /**
     * Set during injection before the body of onCreate runs. It is read through getCoreDataSource,
     * which throws while the field is null.
     */
    @Inject
    public LocalDataSource coreDataSource;

    public ParametersMenuBinding binding;

    /**
     * The view model is created on the first getViewModel call and cached in this activity's
     * ViewModelStore, so it outlives configuration changes.
     */
    private final Lazy viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ParametersMenuViewModel.class),
            new ViewModelStoreProvider(this),
            new ViewModelFactoryProvider(this));

    private final ParametersMenuViewModel getViewModel() {
        return (ParametersMenuViewModel) this.viewModel$delegate.getValue();
    }

    private final void observeProfile() {
        final ParametersMenuActivity activity = this;
        // The activity is the lifecycle owner, so the subscription ends with it.
        getViewModel().getProfile().observe(this, new Observer<Profile>() {

            @Override
            public final void onChanged(Profile profile) {
                activity.showDeviceInfo(profile);
            }

        });
    }

    private final void showDeviceInfo(Profile receiver) {
        // Every link must be non-null; otherwise the screen finishes rather than showing partial
        // data.
        if (receiver != null &&
                receiver.getUser().getCurrentDevice() != null &&
                receiver.getUser().getCurrentDevice().getConfiguration() != null) {

            getBinding().dukptKey.setText(receiver.getUser().getCurrentDevice().getConfiguration().getDukptKey());
            getBinding().eftsecEnabled.setText(receiver.getUser().getCurrentDevice().getConfiguration().getEftsecEnabled());
            getBinding().kin.setText(receiver.getUser().getCurrentDevice().getConfiguration().getKin());
            getBinding().applicationVersion.setText(receiver.getUser().getCurrentDevice().getConfiguration().getApplicationVersion());

            // Concatenation turns a null rif or name into the text null. For example, rif A and
            // name B give A, a newline, then B.
            getBinding().rifAndName.setText(
                    receiver.getUser().getCurrentDevice().getRif() + "\n" + receiver.getUser().getCurrentDevice().getName());
            getBinding().rif.setText(receiver.getUser().getCurrentDevice().getRif());
            getBinding().name.setText(receiver.getUser().getCurrentDevice().getName());

            // Bank type "3" hides the bank fields
            Device device = getCoreDataSource().getCurrentDevice();
            // The bank type comes from the data source's device, not the profile's. A null device
            // is not "3", so in that case the bank fields show.
            if (Intrinsics.areEqual(device != null ? device.getBankType() : null, "3")) {
                getBinding().bankName.setVisibility(View.GONE);
                getBinding().bankLabel.setVisibility(View.GONE);
            } else {
                // Visibility is set in both branches because the observer can run again and must
                // undo an earlier GONE.
                getBinding().bankName.setVisibility(View.VISIBLE);
                getBinding().bankLabel.setVisibility(View.VISIBLE);
                getBinding().bankName.setText(receiver.getUser().getCurrentDevice().getBankName());
            }

            getBinding().address.setText(receiver.getUser().getCurrentDevice().getAddress());

            getBinding().creditTerminal.setText(receiver.getUser().getCurrentDevice().getCreditTerminal());
            getBinding().debitTerminal.setText(receiver.getUser().getCurrentDevice().getDebitTerminal());
            getBinding().merchant.setText(receiver.getUser().getCurrentDevice().getMerchant());
            getBinding().serial.setText(receiver.getUser().getCurrentDevice().getSerial());
            // Shows the time of rendering as day-month-year with 24-hour time, in the default time
            // zone.
            getBinding().dateTime.setText(
                    new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(Calendar.getInstance().getTime()));
        } else {
            this.finish();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow acts as back; returning true marks the event handled.
        onBackPressed();
        return true;
    }

    public final ParametersMenuBinding getBinding() {
        ParametersMenuBinding parametersMenuBinding = this.binding;
        if (parametersMenuBinding != null) {
            return parametersMenuBinding;
        }
        // This call always throws, so the null return is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final LocalDataSource getCoreDataSource() {
        LocalDataSource localDataSource = this.coreDataSource;
        if (localDataSource != null) {
            return localDataSource;
        }
        Intrinsics.throwUninitializedPropertyAccessException("coreDataSource");
        return null;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.LAYOUT);

        ParametersMenuBinding binding = ParametersMenuBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        setBinding(binding);
        setContentView(getBinding().getRoot());
        // The toolbar must be the support action bar before the getSupportActionBar reads below,
        // or their null checks would throw.
        setSupportActionBar(getBinding().toolbar);
        ActionBar actionBar = getSupportActionBar();
        Intrinsics.checkNotNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);

        ActionBar actionBar2 = getSupportActionBar();
        Intrinsics.checkNotNull(actionBar2);
        actionBar2.setHomeAsUpIndicator(NavigationIconRes.NAVIGATION_ICON);

        ActionBar actionBar3 = getSupportActionBar();
        Intrinsics.checkNotNull(actionBar3);
        actionBar3.setDisplayShowTitleEnabled(false);
        // Observation starts last because showDeviceInfo writes into the binding set above.
        observeProfile();
    }

    public final void setBinding(ParametersMenuBinding parametersMenuBinding) {
        // Rejects null, so getBinding can only fail before the first assignment.
        Intrinsics.checkNotNullParameter(parametersMenuBinding, "<set-?>");
        this.binding = parametersMenuBinding;
    }

}
