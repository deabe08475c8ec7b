/*
 * Turns Retrofit responses into ApiResponse values in three shapes. An ApiDataResponse envelope is
 * unpacked into code, message and data; a plain string body is tagged with the HTTP status code; a
 * ResponseData body is passed whole. All three follow the same path: on a non-success status the
 * error body is read, and its JSON "error" field becomes the error text. Any exception along the
 * way is logged and turned into a failed ApiResponse carrying the exception message instead of
 * being thrown.
 */
package app.network.api;

import android.util.Log;

import com.alvivel.core.domain.ApiResponse;
import com.alvivel.core.domain.ResponseData;
import com.alvivel.core.framework.api.model.ApiDataResponse;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

public final class ResponseMapperKt {
  public static final <T> ApiResponse<T> toApiResponse(Response<ApiDataResponse<T>> $this$toApiResponse) {
    Intrinsics.checkNotNullParameter($this$toApiResponse, "<this>");

    try {
      // Starts as an empty string, so a successful response carries "" as its error. It becomes
      // null only when a failed response has no error body.
      String errorBody = "";
      if(!$this$toApiResponse.isSuccessful()) {
        ResponseBody errorResponseBody = $this$toApiResponse.errorBody();
        if(errorResponseBody == null) {
          errorBody = null;
        } else {
          errorBody = errorResponseBody.string();
        }

        if(errorBody != null) {
          // For an error body of {"error":"Not found"} this yields "Not found". A body that is not
          // JSON, or that lacks the key, throws JSONException; the catch below turns that into a
          // failed result carrying the exception's message.
          errorBody = (new JSONObject(errorBody)).getString("error");
        }
      }

      // Retrofit leaves body() null on a non-success status, so code, message and data are all
      // null then, and only the success flag and error text describe the failure.
      return new ApiResponse<T>($this$toApiResponse.body() == null?null:$this$toApiResponse.body().getCode(), $this$toApiResponse.body() == null?null:$this$toApiResponse.body().getMessage(), $this$toApiResponse.body() == null?null:$this$toApiResponse.body().getData(), $this$toApiResponse.isSuccessful(), errorBody);
    } catch (Exception e) {
      Log.i("EXCEPTION", String.valueOf(e.getMessage()));
      return new ApiResponse<T>(null, null, null, false, String.valueOf(e.getMessage()));
    }
  }

  public static final ApiResponse<String> toStringApiResponse(Response<String> $this$toStringApiResponse) {
    Intrinsics.checkNotNullParameter($this$toStringApiResponse, "<this>");

    try {
      String errorBody = "";
      if(!$this$toStringApiResponse.isSuccessful()) {
        ResponseBody errorResponseBody = $this$toStringApiResponse.errorBody();
        if(errorResponseBody == null) {
          errorBody = null;
        } else {
          errorBody = errorResponseBody.string();
        }

        if(errorBody != null) {
          errorBody = (new JSONObject(errorBody)).getString("error");
        }
      }

      // The code field is the HTTP status as text, so 404 gives "404"; the message is always null
      // here.
      return new ApiResponse<String>(String.valueOf($this$toStringApiResponse.code()), null, $this$toStringApiResponse.body(), $this$toStringApiResponse.isSuccessful(), errorBody);
    } catch (Exception e) {
      Log.i("EXCEPTION", String.valueOf(e.getMessage()));
      return new ApiResponse<String>(null, null, null, false, String.valueOf(e.getMessage()));
    }
  }

  public static final ApiResponse<ResponseData> toResponseDataApiResponse(Response<ResponseData> $this$toResponseDataApiResponse) {
    Intrinsics.checkNotNullParameter($this$toResponseDataApiResponse, "<this>");

    try {
      String errorBody = "";
      if(!$this$toResponseDataApiResponse.isSuccessful()) {
        ResponseBody errorResponseBody = $this$toResponseDataApiResponse.errorBody();
        if(errorResponseBody == null) {
          errorBody = null;
        } else {
          errorBody = errorResponseBody.string();
        }

        if(errorBody != null) {
          errorBody = (new JSONObject(errorBody)).getString("error");
        }
      }

      return new ApiResponse<ResponseData>($this$toResponseDataApiResponse.body() == null?null:$this$toResponseDataApiResponse.body().getCode(), $this$toResponseDataApiResponse.body() == null?null:$this$toResponseDataApiResponse.body().getMessage(), $this$toResponseDataApiResponse.body(), $this$toResponseDataApiResponse.isSuccessful(), errorBody);
    } catch (Exception e) {
      Log.i("EXCEPTION", String.valueOf(e.getMessage()));
      return new ApiResponse<ResponseData>(null, null, null, false, String.valueOf(e.getMessage()));
    }
  }
}
