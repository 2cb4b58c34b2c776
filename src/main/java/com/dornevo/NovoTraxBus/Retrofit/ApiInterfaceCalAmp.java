/*
 * Declares two endpoints of an external telematics service. The login call returns Call<Void>, so
 * its body is dropped and only the status and headers reach the caller. The position call takes a
 * caller-supplied Cookie header.
 */
package com.dornevo.NovoTraxBus.Retrofit;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiInterfaceCalAmp {
    /**
     * Username and password are sent as query parameters of the POST.
     */
    @Headers({"calamp-services-app: YOUR_CALAMP_APP_ID"})
    @POST("services/login?useAuthToken=true")
    Call<Void> getCalAmpuserLoginCalAmp(@Query("username") String username, @Query("password") String password);

    /**
     * With encoded set to true, the device id is inserted into the path without URL escaping.
     */
    @GET("results/events/device/{calAmpDeviceID}/avl/lastknownposition?idType=DeviceId&v=2.0")
    @Headers({"calamp-services-app: YOUR_CALAMP_APP_ID"})
    Call<LastKnownModelClass> getlastknownposition(@Path(encoded = true, value = "calAmpDeviceID") String calAmpDeviceID, @Header("Cookie") String cookie);
}
