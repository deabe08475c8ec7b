/*
 * Shows a list of devices in a fullscreen dialog and reports the choice through Kotlin function
 * callbacks. Factory.newInstance stores the list as JSON under "DEVICES" in the fragment arguments
 * and sets both callbacks directly on the instance. onCreateDialog decodes that JSON through
 * DeviceListType, hands the list to DeviceAdapter, and wires the layout's own buttons to read the
 * adapter's selected position. The callbacks are kept only in fields, not in the arguments, and
 * onPause dismisses the dialog.
 */
package app.ui.devices;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.DialogDevicesBinding;
import app.ui.devices.adapter.DeviceAdapter;

import com.alvivel.core.domain.Device;

import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen dialog listing devices. Accept passes the selected Device to callback, and cancel
 * runs cancelCallback. Both then call dismiss().
 */
public final class DeviceSelectDialog extends DialogFragment {
    /**
     * Static entry point for newInstance; the null argument goes to the marker constructor, which
     * ignores it.
     */
    public static final Factory COMPANION = new Factory(null);

    /**
     * Set by newInstance after construction; getCallback must find it non-null before accept is
     * clicked with a non-empty list.
     */
    public Function1<? super Device,Unit> callback;

    public Function0<Unit> cancelCallback;
    /**
     * Starts empty and is replaced in onCreateDialog by the list decoded from the arguments.
     */
    private List<Device> devices = new ArrayList<>();

    public static final class Factory {
        private Factory(){

        }

        /**
         * Ignores the marker and delegates to the private constructor, so the marker only selects
         * this overload.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final DeviceSelectDialog newInstance(List<Device> devices, Function1<? super Device,Unit> callback, Function0<Unit> cancelCallback) {
            Bundle args = new Bundle();
            // Serializing to a JSON string lets the list fit in the Bundle; onCreateDialog reads
            // it back under the same "DEVICES" key.
            args.putString("DEVICES", new Gson().toJson(devices));

            DeviceSelectDialog d = new DeviceSelectDialog();
            d.setArguments(args);
            d.setCallback(callback);
            d.setCancelCallback(cancelCallback);
            return d;
        }
    }

    @Override // androidx.fragment.app.DialogFragment
    public void onPause() {
        // Dismissing before super.onPause closes the dialog whenever the host pauses, without
        // invoking either callback.
        dismiss();
        super.onPause();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before onCreateDialog builds the dialog, for the fullscreen
        // no-title theme to apply.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Stays null only on the no-activity path, which the check after the if block turns into
        // an exception.
        AlertDialog result = null;
        FragmentActivity unit = getActivity();
        if (unit != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(unit);

            DialogDevicesBinding rootView = DialogDevicesBinding.inflate(getLayoutInflater());

            builder.setView(rootView.getRootView());

            // The device list is passed as JSON in the fragment arguments
            if ((savedInstanceState == null ? getArguments() : savedInstanceState) != null) {
                Type listType = new DeviceListType().getType();
                Bundle args = getArguments();
                List<Device> list = null;
                String devicesStr;
                // Missing arguments or a missing "DEVICES" key both produce an empty list, not
                // null.
                if (args == null) {
                    devicesStr = null;
                } else {
                    devicesStr = args.getString("DEVICES", null);
                }
                if (devicesStr != null) {
                    // DeviceListType makes Gson return an ArrayList<Device>, which the unchecked
                    // cast treats as a List<Device>.
                    Object obj = new Gson().fromJson(devicesStr,listType);
                    list = (List<Device>) obj;
                } else {
                    list = new ArrayList<>();
                }
                setDevices(list);
            }

            // The adapter gets the same list instance, so its row positions index directly into
            // getDevices() in the accept handler.
            DeviceAdapter deviceAdapter = new DeviceAdapter(getDevices(),requireContext());

            RecyclerView recyclerView = rootView.devicesList;
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            recyclerView.setAdapter(deviceAdapter);

            rootView.acceptButton.setOnClickListener((v) -> {
                // selectedPosition starts at 0, so accepting without a tap returns the first
                // device. With an empty list, accept behaves like cancel.
                if (getDevices().isEmpty()) {
                    getCancelCallback().invoke();
                    dismiss();
                    return;
                }
                // For example, with three devices and the third row tapped, selectedPosition is 2
                // and callback receives getDevices().get(2).
                getCallback().invoke(getDevices().get(deviceAdapter.getSelectedPosition()));
                dismiss();
            });

            rootView.cancelButton.setOnClickListener((v) -> {
                // cancelCallback must be set before this click, since getCancelCallback is invoked
                // without a null check.
                getCancelCallback().invoke();
                dismiss();
            });

            // The accept and cancel buttons come from the inflated layout, not from AlertDialog's
            // own button API.
            result = builder.create();

        }

        // result stays null only when getActivity() returned null.
        if (result == null) {
            throw new IllegalStateException("Activity cannot be null");
        }

        return result;
    }

    /**
     * The unchecked cast narrows the stored wildcard type; passing a Device still matches its
     * lower bound.
     */
    public final Function1<Device, Unit> getCallback() {
        return (Function1<Device, Unit>) callback;
    }

    public final Function0<Unit> getCancelCallback() {
        return cancelCallback;
    }

    public final List<Device> getDevices() {
        return devices;
    }

    public final void setCallback(Function1<? super Device, Unit> callback) {
        this.callback = callback;
    }

    public final void setCancelCallback(Function0<Unit> cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    public final void setDevices(List<Device> devices) {
        this.devices = devices;
    }
}
