/*
 * The same three management calls as the Retrofit service, as suspend functions whose results come
 * back wrapped in ApiResponse. ManagementRepositoryImpl uses it as its network source.
 */
package app.remote;

import com.alvivel.core.domain.ApiResponse;
import com.alvivel.core.domain.ResponseData;
import com.alvivel.core.management.domain.Debt;
import com.alvivel.core.management.domain.DeviceToFix;
import com.alvivel.core.management.domain.Payment;

import kotlin.coroutines.Continuation;

public interface ManagementApi {
    Object fetchDebt(String serial, Continuation<? super ApiResponse<Debt>> continuation);

    Object submitPayment(Payment payment, Continuation<? super ApiResponse<ResponseData>> continuation);

    Object submitDeviceToFix(DeviceToFix deviceToFix, Continuation<? super ApiResponse<ResponseData>> continuation);
}
