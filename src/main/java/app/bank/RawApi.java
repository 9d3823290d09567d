/*
 * Retrofit GET to a caller-supplied URL, with the body read as a String.
 */
package app.bank;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface RawApi {
    @GET
    Call<String> fetchRaw(@Url String uri);
}
