/*
 * Declares the backend endpoints, from which Retrofit generates the call code, with relative paths
 * resolved against the base URL of the Retrofit instance that creates it. Most methods
 * authenticate with a Token header and send JSON built as Gson JsonObject or JsonArray. Uploads
 * use multipart parts instead. Many endpoints parse their reply into the same SaveRadiusModelclass
 * envelope.
 */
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

public interface ApiInterface {

    /**
     * Login sends no Token header, so it can be called before any token exists.
     */
    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })
    @POST("LoginEDP/PostLogin")
    Call<LoginModelclass> getuserLogin(@Body JsonObject data);

    /**
     * The reply is parsed into SaveRadiusModelclass, the status/message envelope that many
     * endpoints here share.
     */
    @POST("EDP/Verification")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })
    Call<SaveRadiusModelclass> verification(@Header("Token") String token, @Body JsonObject data);

    /**
     * Posts the device's push token, authenticated by the Token header.
     */
    @POST("LoginEDP/PostSaveAPNSToken")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })
    Call<FcmApiModelclass> sendFcmToken(@Header("Token") String token, @Body JsonObject data);

    /**
     * Paging values go out as the PageSize and PageNumber query parameters, and Retrofit omits a
     * parameter whose value is null.
     */
    @GET("EDP/GetNotificationList")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })
    Call<GetNotificationListModelclass> getNotificationList(@Header("Token") String token, @Query("PageSize") Integer pageSize, @Query("PageNumber")Integer pageNumber);

    /**
     * The count comes back in the shared SaveRadiusModelclass envelope rather than in a dedicated
     * type.
     */
    @GET("EDP/GetNotificationCount")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })
    Call<SaveRadiusModelclass> getNotificationCount(@Header("Token") String token);

    /**
     * Sends only an Accept header. role and studentId travel as the Role and SID query parameters.
     */
    @GET("EDP/GetHelpMessageCategoryList")
    @Headers({"Accept: application/json"})
    Call<GetHelpMessageCategoryListModelclass> getHelpMessageCategoryList(@Header("Token") String token, @Query("Role") String role, @Query("SID") String studentId);

    /**
     * The query parameter comes before the Token header in the signature, so callers pass the
     * student id first.
     */
    @GET("EDP/GetStudentViewerList")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })
    Call<GetStudentViewerListModelclass> getStudentViewerList(@Query("StudentId") String studentId, @Header("Token") String token);

    /**
     * Posts a viewer permission change as a JSON object.
     */
    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })
    @POST("EDP/PostStudentViewerPermission")
    Call<SaveRadiusModelclass> postStudentViewerPermission(@Header("Token") String token, @Body JsonObject data);

    /**
     * Removal is a POST with a JSON body, not an HTTP DELETE.
     */
    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })
    @POST("EDP/PostStudentViewerDelete")
    Call<SaveRadiusModelclass> postStudentViewerDelete(@Header("Token") String token, @Body JsonObject data);

    /**
     * Fetches the pending requests for the token's user.
     */
    @GET("LoginEDP/GetPendingRequest")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })
    Call<GetPendingRequestModelclass> getPendingRequest(@Header("Token") String token);

    /**
     * Logout is a POST with no body. guid travels in the query string as Guid.
     */
    @POST("Common/PostLogout")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })
    Call<PstLogoutModelclass> postLogout(@Header("Token") String token, @Query("Guid") String guid);

    /**
     * Sends neither a Token header nor fixed headers. The three values become AppID, Event and
     * CountryISO2 query parameters.
     */
    @GET("Advertisement/GetAdvertisementList")
    Call<AddvertismentBean> getAdvertisement(@Query("AppID") Integer appId, @Query("Event") Integer event, @Query("CountryISO2") String countryIso2);

    /**
     * Returns the students visible to the token's user.
     */
    @GET("Bus/getStudentList")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })
    Call<StudentListModelclass> getstudentlist(@Header("Token") String token);

    /**
     * Hits the same path as getNewStudentLocation but adds a StudentId query parameter and parses
     * the reply as StudentListModelclass.
     */
    @GET("Bus/GetStudentLocation")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })
    Call<StudentListModelclass> getNewStudent(@Header("Token") String token,@Query("StudentId") Integer StudentID);

    /**
     * The same path without StudentId, with the reply parsed as StudentLastLocation.
     */
    @GET("Bus/GetStudentLocation")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })
    Call<StudentLastLocation> getNewStudentLocation(@Header("Token") String token);


    /**
     * Posts radius settings as a JSON object.
     */
    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })
    @POST("Bus/saveRadius")
    Call<SaveRadiusModelclass> getsaveRadius(@Header("Token") String token, @Body JsonObject data);

    //get Radius only
    @GET("Bus/GetStudentswithRadius")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })
    Call<GetStudentswithRadiusModelclass> getStudentswithRadius(@Header("Token") String token);

    /**
     * Returns students together with their map information.
     */
    @GET("Bus/GetStudentswithMapInfo")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })
    Call<StudentWithMapInfoModelclass> getStudentswithMapInfo(@Header("Token") String token);

    /**
     * A single Integer is sent under the query name studentIDs.
     */
    @GET("Bus/GetMapTraxStudentsBus")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })
    Call<GetMapTraxStudentsBusModelclass> getMapTraxStudentsBus(@Header("Token") String token,@Query("studentIDs") Integer studentID);

    /**
     * Sends studentID as the StudentID query parameter.
     */
    @GET("Bus/GetStudentAssetAvailInBus")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })
    Call<GetStudentAssetAvailInBusModelclass> GetStudentAssetAvailInBus(@Header("Token") String token,@Query("StudentID") Integer studentID);

    /**
     * No fixed headers, so the Content-Type comes from the Gson converter and no Accept header is
     * sent.
     */
    @POST("EDP/Register")
    Call<RegisterModelclass> register(@Header("Token") String token, @Body JsonObject data);

    /**
     * Like register, this carries no fixed headers.
     */
    @POST("EDP/ChangePassword")
    Call<PostResetPasswordModelclass> changePassword(@Header("Token") String token, @Body JsonObject data);

    /**
     * Sends no Token header, so it is usable without a session.
     */
    @POST("EDP/ForgetPassword")
    Call<SaveRadiusModelclass> forgetPassword(@Body JsonObject data);

    /**
     * Returns the relation options.
     */
    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })
    @GET("Common/GetRelation")
    Call<GetRelationModelclass> getRelation(@Header("Token") String token);

    /**
     * Resets a password without a Token header.
     */
    @POST("EDP/PasswordReset")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })
    Call<SaveRadiusModelclass> passwordReset(@Body JsonObject data);

    /**
     * The reply lists stops with their ids, names and coordinates, as modelled by
     * BusStopListModelclass.
     */
    @GET("Bus/getBusStopList")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })
    Call<BusStopListModelclass> getBusStopList(@Query("StudentId") Integer studentId, @Header("Token") String token);

    /**
     * Returns details of the mobile device tied to the token.
     */
    @GET("LoginEDP/GetMobileDeviceDetail")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })
    Call<GetMobileDeviceDetailModelclass> getMobileDeviceDetail(@Header("Token") String token);


    /**
     * Looks up the latest sanitization for the vehicle given as VehicleID. The reply holds a
     * single record.
     */
    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })
    @GET("Bus/GetLastSanitization")
    Call<GetLastSanitizationModelclass> getLastSanitization(@Header("Token") String token, @Query("VehicleID") Integer vehicleId);

    /**
     * The reply is a top-level JSON array, deserialized straight into an ArrayList. loggedIn is
     * sent as a Boolean query parameter.
     */
    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })
    @GET("Common/GetTransporterOfSameCampus")
    Call<ArrayList<GetTransporterOfSameCampusModelclass>> getTransporterOfSameCampus(@Header("Token") String token, @Query("loggedIn") Boolean loggedIn);

    /**
     * Here the student id is a String sent as studentID.
     */
    @GET("EDP/GetStudentImmunization")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })
    Call<GetStudentImmunizationModelclass> getStudentImmunization(@Header("Token") String token, @Query("studentID") String studentId);

    /**
     * The body is a JsonArray, so one request can carry several immunization entries.
     */
    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })
    @POST("EDP/SaveStudentImmunization")
    Call<SaveRadiusModelclass> saveStudentImmunization(@Header("Token") String token, @Body JsonArray data);

    /**
     * Returns the profile of the token's user.
     */
    @GET("LoginEDP/GetProfile")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })
    Call<GetUserInfoModelclass> getUserInfo(@Header("Token") String token);

    /**
     * The total comes back in the shared envelope.
     */
    @GET("LoginEDP/GetTotalPendingRequest")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })
    Call<SaveRadiusModelclass> getShareRequest(@Header("Token") String token);

    /**
     * No fixed headers, only the Token header.
     */
    @GET("Message/GetMessageList")
    Call<GetMessageListModelclass> getMessageList(@Header("Token") String token);

    /**
     * Posts a JsonArray of student add requests.
     */
    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })
    @POST("LoginEDP/PostStudentAddRequest")
    Call<SaveRadiusModelclass> postStudentAddRequest(@Header("Token") String token, @Body JsonArray data);

    /**
     * Posts a JSON object for request verification.
     */
    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })
    @POST("LoginEDP/PostRequestVerify")
    Call<PostRequestVerifyModelclass> postRequestVerify(@Header("Token") String token, @Body JsonObject data);

    /**
     * Posts search criteria as a JSON object.
     */
    @Headers({"Accept: application/json",
            "Content-Type: application/json"
    })
    @POST("LoginEDP/PostStudentFind")
    Call<PostStudentFindModelclass> postStudentFind(@Header("Token") String token, @Body JsonObject data);

    /**
     * Each named RequestBody becomes a form-data field. The final MultipartBody.Part carries its
     * own name. Only Accept is fixed, because multipart requests set their own Content-Type with a
     * boundary.
     */
    @Multipart
    @Headers({"Accept: application/json"})
    @POST("LoginEDP/UpdateProfile")
    Call<PostUserInfoModelclass> postUserInfo(@Header("Token") String token, @Part("FirstName") RequestBody firstName, @Part("LastName") RequestBody lastName, @Part("Mobile") RequestBody mobile, @Part("Gender") RequestBody gender, @Part MultipartBody.Part body);

    /**
     * Sends the image as the single part.
     */
    @Multipart
    @Headers({"Accept: application/json"})
    @POST("LoginEDP/UpdateProfileImage")
    Call<PostUserImageModelclass> updateProfileImage(@Header("Token") String token, @Part MultipartBody.Part body);

    /**
     * Same single-part upload, posted to the UserInfo path.
     */
    @Multipart
    @Headers({"Accept: application/json"})
    @POST("UserInfo/PostUserProfileImage")
    Call<PostUserImageModelclass> postUserProfileImage(@Header("Token") String token, @Part MultipartBody.Part body);

    /**
     * Thirteen named text fields plus one file part. Each field needs a RequestBody built by the
     * caller.
     */
    @Multipart
    @Headers({"Accept: application/json"})
    @POST("FeedBack/PostFeedBack")
    Call<SaveRadiusModelclass> postFeedBack(@Header("Token") String token, @Part("AppName") RequestBody appName, @Part("AppVersion") RequestBody appVersion, @Part("DeviceOS") RequestBody deviceOs, @Part("DeviceOSVersion") RequestBody deviceOsVersion, @Part("DeviceName") RequestBody deviceName, @Part("FeedBackDesc") RequestBody feedBackDesc, @Part("Location") RequestBody location, @Part("Lat") RequestBody lat, @Part("Lng") RequestBody lng, @Part("Alt") RequestBody alt, @Part("UserName") RequestBody userName, @Part("UserEmail") RequestBody userEmail, @Part("create_timestamp") RequestBody createTimestamp, @Part MultipartBody.Part file);

    /**
     * Every field is a prebuilt MultipartBody.Part, so the part names come from the caller rather
     * than from annotations. Parts are written in parameter order.
     */
    @Multipart
    @Headers({"Accept: application/json"})
    @POST("Message/PostSendMsg")
    Call<PostSendMsgBOLOModelclass> postSendMsg(@Header("Token") String token, @Part MultipartBody.Part file,
                                                @Part MultipartBody.Part longitude, @Part MultipartBody.Part latitude,
                                                @Part MultipartBody.Part altitude, @Part MultipartBody.Part msgText,
                                                @Part MultipartBody.Part receiverTransporterId);

    /**
     * Unlike postSendMsg, latitude comes before longitude in the parameter list.
     */
    @Multipart
    @Headers({"Accept: application/json"})
    @POST("Message/PostSendMsgBOLO")
    Call<PostSendMsgBOLOModelclass> postSendMsgBOLO(@Header("Token") String token, @Part MultipartBody.Part file,
                                                    @Part MultipartBody.Part toLatitude, @Part MultipartBody.Part toLongitude,
                                                    @Part MultipartBody.Part toAltitude, @Part MultipartBody.Part msgText,
                                                    @Part MultipartBody.Part teamId);

    /**
     * The widest message call: location, text, team ids and receiver ids, all as caller-named
     * parts.
     */
    @Multipart
    @Headers({"Accept: application/json"})
    @POST("Message/PostSendEmail")
    Call<PostSendMsgBOLOModelclass> postSendEmail(@Header("Token") String token, @Part MultipartBody.Part file,
                                                  @Part MultipartBody.Part longitude, @Part MultipartBody.Part latitude,
                                                  @Part MultipartBody.Part altitude, @Part MultipartBody.Part msgText,
                                                  @Part MultipartBody.Part teamId, @Part MultipartBody.Part receiverTransporterId,
                                                  @Part MultipartBody.Part receiverTeamId, @Part MultipartBody.Part senderTeamId);

    /**
     * Posts a help message with location and a category id as caller-named parts.
     */
    @Multipart
    @Headers({"Accept: application/json"})
    @POST("EDP/PostSendHelp")
    Call<PostSendHelpModelclass> postSendHelp(@Header("Token") String token, @Part MultipartBody.Part file,
                                              @Part MultipartBody.Part latitude, @Part MultipartBody.Part longitude,
                                              @Part MultipartBody.Part altitude, @Part MultipartBody.Part msgText,
                                              @Part MultipartBody.Part helpCategoryId);

    /**
     * Sends no Token header. origin, destination, mode and key are appended as query parameters to
     * this relative path.
     */
    @GET("api/directions/json?")
    Call<MapEtaModelClass> getTimeETAMap(@Query("origin") String origin, @Query("destination") String destination, @Query("mode") String mode, @Query("key") String key);

}
