/*
 * Suspending lookup of a single device by serial, with the ApiResponse result delivered through
 * the continuation.
 */
package app.device.repository;

import com.alvivel.core.domain.ApiResponse;
import com.alvivel.core.domain.Device;

import kotlin.coroutines.Continuation;

public interface RemoteDeviceSource {
  Object fetchDevice(String serial, Continuation<? super ApiResponse<Device>> continuation);
}
