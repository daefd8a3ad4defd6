/*
 * Generic Retrofit interface whose methods take the relative path at call time through @Url, so
 * one interface serves every endpoint that RetrofitService calls.
 */
package velbetor.uyloo.com.velbetor.retrofit2;

import com.google.gson.JsonObject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ServiceClient {

    @POST
    Call<ResponseBody> makePostRequestWithJson(
            @Header("Content-Type") String s,
            @Url String url, @Body JsonObject json);

    @GET
    Call<ResponseBody>makeGetRequest(@Url String serviceName);





}
