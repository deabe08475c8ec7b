/*
 * Captures the generic type ArrayList<Device> so Gson can rebuild device lists from JSON.
 */
package app.ui.devices;

import com.alvivel.core.domain.Device;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class DeviceListType extends TypeToken<ArrayList<Device>> {
    DeviceListType() {}
}
