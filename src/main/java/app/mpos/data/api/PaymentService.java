package app.mpos.data.api;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface PaymentService {

    @Headers({"Content-Type: text/plain"})
    // Especifica que el body sera enviado como texto plano.

    @POST
    // Define que este endpoint manejara una solicitud POST.

    Object postPayment(
            @Url String url,
            // URL completa de esta peticion.

            @Body String tlvHex,
            // Cuerpo de la peticion.

            Continuation<? super Response<String>> cont
            // Continuation requerida para coroutines. La respuesta se entrega como String en el body.
    );
}
