/*
 * Retrofit declarations for bank lookups and for forwarding or downloading messages, each keyed by
 * a bank code and a message placed in the URL path. Every method returns an unexecuted Call that
 * the caller must execute or enqueue.
 */
package app.bank;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Streaming;

import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;

public interface BankApi {

    @GET("banks/{bankCode}")
    Call<ResponseInfo> fetchBank(@Path("bankCode") String bankCode);
    
    @POST("forward/{bankCode}/{message}")
    Call<ResponseInfo> postForward(@Path("bankCode") String bankCode, @Path("message") String message, @Body String signedRequestBody);
    
    @GET("forward/{bankCode}/{message}")
    Call<ResponseInfo> fetchForward(@Path("bankCode") String bankCode, @Path("message") String message);
    
    @Streaming
    @POST("download/{bankCode}/{message}")
    Call<ResponseBody> downloadFile(@Path("bankCode") String bankCode, @Path("message") String message, @Body String signedRequestBody);
    
}
