package com.dornevo.NovoTraxBus.Retrofit;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Endpoint paths are resolved against the ApiClient base URL. Most calls send the session token in
 * a "Token" header, not an Authorization header.
 */
public interface ApiInterface {

    /**
     * Login, ForgetPassword, PasswordReset and the advertisement list are the only calls here sent
     * without a Token header.
     */
    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })
    @POST("LoginEDP/PostLogin")
    Call<LoginModelclass> getuserLogin(@Body JsonObject data);

    @POST("EDP/Verification")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })
    Call<SaveRadiusModelclass> verification(@Header("Token") String str, @Body JsonObject data);

    /**
     * The FCM token is posted to an endpoint whose path names APNS tokens.
     */
    @POST("LoginEDP/PostSaveAPNSToken")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })
    Call<FcmApiModelclass> sendFcmToken(@Header("Token") String str, @Body JsonObject data);

    /**
     * PageSize and PageNumber are sent as query parameters. Retrofit drops a parameter whose value
     * is null, so a null Integer asks for the server default.
     */
    @GET("EDP/GetNotificationList")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })
    Call<GetNotificationListModelclass> getNotificationList(@Header("Token") String str, @Query("PageSize") Integer num, @Query("PageNumber")Integer NUm1);

    @GET("EDP/GetNotificationCount")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })
    Call<SaveRadiusModelclass> getNotificationCount(@Header("Token") String str);

    /**
     * Unlike most GETs here, only Accept is declared, with no Content-Type.
     */
    @GET("EDP/GetHelpMessageCategoryList")
    @Headers({"Accept: application/json"})
    Call<GetHelpMessageCategoryListModelclass> getHelpMessageCategoryList(@Header("Token") String str, @Query("Role") String num, @Query("SID") String strr);

    @GET("EDP/GetStudentViewerList")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })
    Call<GetStudentViewerListModelclass> getStudentViewerList(@Query("StudentId") String strr, @Header("Token") String str);

    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })
    @POST("EDP/PostStudentViewerPermission")
    Call<SaveRadiusModelclass> postStudentViewerPermission(@Header("Token") String str, @Body JsonObject data);

    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })
    @POST("EDP/PostStudentViewerDelete")
    Call<SaveRadiusModelclass> postStudentViewerDelete(@Header("Token") String str, @Body JsonObject data);

    @GET("LoginEDP/GetPendingRequest")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })
    Call<GetPendingRequestModelclass> getPendingRequest(@Header("Token") String str);

    /**
     * Guid travels as a query parameter; this POST has no body.
     */
    @POST("Common/PostLogout")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })
    Call<PstLogoutModelclass> postLogout(@Header("Token") String str, @Query("Guid") String strr);

    /**
     * Sent without a Token header. App ID, event and CountryISO2 are all passed as query
     * parameters.
     */
    @GET("Advertisement/GetAdvertisementList")
    Call<AddvertismentBean> getAdvertisement(@Query("AppID") Integer num, @Query("Event") Integer num1, @Query("CountryISO2") String str);

    @GET("Bus/getStudentList")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })
    Call<StudentListModelclass> getstudentlist(@Header("Token") String str);

    /**
     * Same path as getNewStudentLocation but parsed into a different model. This one adds a
     * StudentId filter.
     */
    @GET("Bus/GetStudentLocation")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })
    Call<StudentListModelclass> getNewStudent(@Header("Token") String str,@Query("StudentId") Integer StudentID);

    /**
     * No StudentId query is sent, and the response is parsed as StudentLastLocation.
     */
    @GET("Bus/GetStudentLocation")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })
    Call<StudentLastLocation> getNewStudentLocation(@Header("Token") String str);


    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })
    @POST("Bus/saveRadius")
    Call<SaveRadiusModelclass> getsaveRadius(@Header("Token") String str, @Body JsonObject data);

    //get Radius only
    @GET("Bus/GetStudentswithRadius")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })
    Call<GetStudentswithRadiusModelclass> getStudentswithRadius(@Header("Token") String str);

    @GET("Bus/GetStudentswithMapInfo")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })
    Call<StudentWithMapInfoModelclass> getStudentswithMapInfo(@Header("Token") String str);

    /**
     * The query key is plural, but only a single Integer is sent.
     */
    @GET("Bus/GetMapTraxStudentsBus")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })
    Call<GetMapTraxStudentsBusModelclass> getMapTraxStudentsBus(@Header("Token") String str,@Query("studentIDs") Integer studentID);

    @GET("Bus/GetStudentAssetAvailInBus")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })
    Call<GetStudentAssetAvailInBusModelclass> GetStudentAssetAvailInBus(@Header("Token") String str,@Query("StudentID") Integer studentID);

    /**
     * Register, ChangePassword and ForgetPassword declare no headers. Their Content-Type comes
     * from the Gson converter that serialises the body.
     */
    @POST("EDP/Register")
    Call<RegisterModelclass> register(@Header("Token") String str, @Body JsonObject data);

    @POST("EDP/ChangePassword")
    Call<PostResetPasswordModelclass> changePassword(@Header("Token") String str, @Body JsonObject data);

    @POST("EDP/ForgetPassword")
    Call<SaveRadiusModelclass> forgetPassword(@Body JsonObject data);

    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })
    @GET("Common/GetRelation")
    Call<GetRelationModelclass> getRelation(@Header("Token") String str);

    @POST("EDP/PasswordReset")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })
    Call<SaveRadiusModelclass> passwordReset(@Body JsonObject data);

    @GET("Bus/getBusStopList")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })
    Call<BusStopListModelclass> getBusStopList(@Query("StudentId") Integer str, @Header("Token") String str2);

    @GET("LoginEDP/GetMobileDeviceDetail")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })
    Call<GetMobileDeviceDetailModelclass> getMobileDeviceDetail(@Header("Token") String str);


    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })
    @GET("Bus/GetLastSanitization")
    Call<GetLastSanitizationModelclass> getLastSanitization(@Header("Token") String str, @Query("VehicleID") Integer str2);

    /**
     * The response is a bare JSON array, not wrapped in the record/status/message envelope the
     * other models use.
     */
    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })
    @GET("Common/GetTransporterOfSameCampus")
    Call<ArrayList<GetTransporterOfSameCampusModelclass>> getTransporterOfSameCampus(@Header("Token") String str, @Query("loggedIn") Boolean str2);

    @GET("EDP/GetStudentImmunization")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })
    Call<GetStudentImmunizationModelclass> getStudentImmunization(@Header("Token") String str, @Query("studentID") String str2);

    /**
     * This body, like postStudentAddRequest's, is a JSON array rather than an object.
     */
    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })
    @POST("EDP/SaveStudentImmunization")
    Call<SaveRadiusModelclass> saveStudentImmunization(@Header("Token") String str, @Body JsonArray data);

    @GET("LoginEDP/GetProfile")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })
    Call<GetUserInfoModelclass> getUserInfo(@Header("Token") String str);

    @GET("LoginEDP/GetTotalPendingRequest")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })
    Call<SaveRadiusModelclass> getShareRequest(@Header("Token") String str);

    /**
     * No Accept or Content-Type header is declared for this call.
     */
    @GET("Message/GetMessageList")
    Call<GetMessageListModelclass> getMessageList(@Header("Token") String str);

    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })
    @POST("LoginEDP/PostStudentAddRequest")
    Call<SaveRadiusModelclass> postStudentAddRequest(@Header("Token") String str, @Body JsonArray data);

    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })
    @POST("LoginEDP/PostRequestVerify")
    Call<PostRequestVerifyModelclass> postRequestVerify(@Header("Token") String str, @Body JsonObject data);

    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })
    @POST("LoginEDP/PostStudentFind")
    Call<PostStudentFindModelclass> postStudentFind(@Header("Token") String str, @Body JsonObject data);

    @Multipart
    @Headers({"Accept: application/json"})
    @POST("LoginEDP/UpdateProfile")
    Call<PostUserInfoModelclass> postUserInfo(@Header("Token") String str, @Part("FirstName") RequestBody multipartBodydata, @Part("LastName") RequestBody multipartBodydata2, @Part("Mobile") RequestBody multipartBodydata3, @Part("Gender") RequestBody multipartBodydata4, @Part MultipartBody.Part body);

    @Multipart
    @Headers({"Accept: application/json"})
    @POST("LoginEDP/UpdateProfileImage")
    Call<PostUserImageModelclass> updateProfileImage(@Header("Token") String str, @Part MultipartBody.Part body);

    @Multipart
    @Headers({"Accept: application/json"})
    @POST("UserInfo/PostUserProfileImage")
    Call<PostUserImageModelclass> postUserProfileImage(@Header("Token") String str, @Part MultipartBody.Part body);

    /**
     * Every field, including coordinates and the timestamp, is sent as a text RequestBody. Only
     * the final part carries a file.
     */
    @Multipart
    @Headers({"Accept: application/json"})
    @POST("FeedBack/PostFeedBack")
    Call<SaveRadiusModelclass> postFeedBack(@Header("Token") String str, @Part("AppName") RequestBody multipartBodydata, @Part("AppVersion") RequestBody multipartBodydata2, @Part("DeviceOS") RequestBody multipartBodydata3, @Part("DeviceOSVersion") RequestBody multipartBodydata4, @Part("DeviceName") RequestBody multipartBodydata5, @Part("FeedBackDesc") RequestBody multipartBodydata6, @Part("Location") RequestBody multipartBodydata7, @Part("Lat") RequestBody multipartBodydata8, @Part("Lng") RequestBody multipartBodydata9, @Part("Alt") RequestBody multipartBodydata10, @Part("UserName") RequestBody multipartBodydata11, @Part("UserEmail") RequestBody multipartBodydata12, @Part("create_timestamp") RequestBody multipartBodydata13, @Part MultipartBody.Part file);

    /**
     * None of the six parts is named in its annotation, so each must be built with its own
     * form-data name.
     */
    @Multipart
    @Headers({"Accept: application/json"})
    @POST("Message/PostSendMsg")
    Call<PostSendMsgBOLOModelclass> postSendMsg(@Header("Token") String str, @Part MultipartBody.Part multipartBodydata,
                                                @Part MultipartBody.Part multipartBodydata1, @Part MultipartBody.Part multipartBodydata2,
                                                @Part MultipartBody.Part multipartBodydata3, @Part MultipartBody.Part multipartBodydata4,
                                                @Part MultipartBody.Part multipartBodydata5);

    @Multipart
    @Headers({"Accept: application/json"})
    @POST("Message/PostSendMsgBOLO")
    Call<PostSendMsgBOLOModelclass> postSendMsgBOLO(@Header("Token") String str, @Part MultipartBody.Part multipartBodydata,
                                                    @Part MultipartBody.Part multipartBodydata1, @Part MultipartBody.Part multipartBodydata2,
                                                    @Part MultipartBody.Part multipartBodydata3, @Part MultipartBody.Part multipartBodydata4,
                                                    @Part MultipartBody.Part multipartBodydata5);

    /**
     * Nine unnamed parts, each of which must carry its own form-data name.
     */
    @Multipart
    @Headers({"Accept: application/json"})
    @POST("Message/PostSendEmail")
    Call<PostSendMsgBOLOModelclass> postSendEmail(@Header("Token") String str, @Part MultipartBody.Part multipartBodydata,
                                                  @Part MultipartBody.Part multipartBodydata1, @Part MultipartBody.Part multipartBodydata2,
                                                  @Part MultipartBody.Part multipartBodydata3, @Part MultipartBody.Part multipartBodydata4,
                                                  @Part MultipartBody.Part multipartBodydata5, @Part MultipartBody.Part multipartBodydata6,
                                                  @Part MultipartBody.Part multipartBodydata7, @Part MultipartBody.Part multipartBodydata8);

    @Multipart
    @Headers({"Accept: application/json"})
    @POST("EDP/PostSendHelp")
    Call<PostSendHelpModelclass> postSendHelp(@Header("Token") String str, @Part MultipartBody.Part multipartBodydata,
                                              @Part MultipartBody.Part multipartBodydata1, @Part MultipartBody.Part multipartBodydata2,
                                              @Part MultipartBody.Part multipartBodydata3, @Part MultipartBody.Part multipartBodydata4,
                                              @Part MultipartBody.Part multipartBodydata5);

    /**
     * Sent without a Token header. The caller passes the key as a query parameter, and the client
     * never adds it.
     */
    @GET("api/directions/json?")
    Call<MapEtaModelClass> getTimeETAMap(@Query("origin") String str, @Query("destination") String str2, @Query("mode") String str3, @Query("key") String str4);

}
