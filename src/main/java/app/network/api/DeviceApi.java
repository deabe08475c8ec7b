/*
 * Retrofit definition of a suspending GET that places the device id into the /devices/{deviceID}
 * path and returns the raw Response wrapping ApiDataResponse<DeviceResponse>.
 */
package app.network.api;

import com.alvivel.core.framework.api.model.ApiDataResponse;
import com.alvivel.core.framework.api.model.DeviceResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface DeviceApi {
  @GET("/devices/{deviceID}")
  Object getDevice(@Path("deviceID") String deviceId, Continuation<? super Response<ApiDataResponse<DeviceResponse>>> continuation);
}
