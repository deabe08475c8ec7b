/*
 * Turns a Retrofit response for the payment call into an ApiResponse that holds the body's code
 * and message, the body itself, the success flag and an error text. On success the error text is
 * empty. On failure it is the "error" field of the JSON error body, or null when there is no error
 * body. Any exception while reading or parsing is logged and returned as a failed ApiResponse with
 * all data null.
 */
package app.registration.api;

import android.util.Log;

import com.alvivel.core.domain.ApiResponse;
import com.alvivel.core.registration.domain.RegistrationPaymentResponse;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import retrofit2.Response;

import org.json.JSONObject;

public final class ApiResponseMapper {
    public static final ApiResponse<RegistrationPaymentResponse> toApiResponse(Response<RegistrationPaymentResponse> response) {
        Intrinsics.checkNotNullParameter(response, "<this>");
        try {
            String rawError = "";
            if (!response.isSuccessful()) {
                ResponseBody errorBody = response.errorBody();
                rawError = errorBody != null ? errorBody.string() : null;
                // The error body is JSON; only its "error" field is kept.
                if (rawError != null) {
                    rawError = new JSONObject(rawError).getString("error");
                }
            }
            RegistrationPaymentResponse body = response.body();
            String message = null;
            String code = body != null ? body.getCode() : null;
            RegistrationPaymentResponse messageBody = response.body();
            if (messageBody != null) {
                message = messageBody.getMessage();
            }
            return new ApiResponse<>(code, message, response.body(), response.isSuccessful(), rawError);
        } catch (Exception exception) {
            // String.valueOf turns a null exception message into the text "null" instead of
            // passing null on.
            Log.i("EXCEPTION", String.valueOf(exception.getMessage()));
            return new ApiResponse<>(null, null, null, false, String.valueOf(exception.getMessage()));
        }
    }
}
