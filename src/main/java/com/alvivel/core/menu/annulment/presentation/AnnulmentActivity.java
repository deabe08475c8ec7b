/*
 * Hosts the annulment screen in a fragment container layout and gives the device returned by the
 * injected provider this activity as its context. Back and up navigation both finish the activity.
 */
package com.alvivel.core.menu.annulment.presentation;

import android.os.Bundle;

import app.mpos.data.LazyMposProvider;
import app.mpos.data.MPOSDeviceController;
import com.alvivel.core.menu.annulment.presentation.binding.FragmentContainerBinding;
import kotlin.jvm.internal.Intrinsics;

public final class AnnulmentActivity extends AnnulmentBaseActivity {
    public LazyMposProvider mposFactory;
    private FragmentContainerBinding binding;

    /**
     * getDevice may return null, in which case no context is set.
     */
    private void attachMposSession() {
        MPOSDeviceController device = getMposFactory().getDevice();
        if (device != null) {
            device.setContext(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first: the base class injects mposFactory when the context becomes available
        // during this call, and attachMposSession below reads that field.
        super.onCreate(savedInstanceState);
        binding = FragmentContainerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        attachMposSession();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up goes through onBackPressed, which finishes the activity, and returns true to mark the
        // event handled.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Throws if injection never ran, so the null return after that call is not reached.
     */
    public final LazyMposProvider getMposFactory() {
        LazyMposProvider factory = mposFactory;
        if (factory != null) {
            return factory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mposFactory");
        return null;
    }
}
