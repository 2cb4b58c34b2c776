/*
 * Holds the parsed reply for one user's profile. Unlike the list replies, record here is a single
 * nested object, not a list. That object carries the app ID, name, gender, email, mobile, address,
 * login credential, verification OTP and two photo fields.
 */
package com.dornevo.NovoTraxBus.Retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetUserInfoModelclass  implements Serializable {

    @SerializedName("status")
    @Expose
    public Boolean status;
    /**
     * Typed Object, so a text value arrives as a String and the field stays null when the key is
     * absent.
     */
    @SerializedName("filePath")
    @Expose
    public Object filePath;
    @SerializedName("message")
    @Expose
    public String message;
    /**
     * A single object, so an absent key leaves record null and any field access on it throws.
     */
    @SerializedName("record")
    @Expose
    public GetUserInfoModelclass.Record record;
    @SerializedName("recordID")
    @Expose
    public Integer recordID;

    public class Record implements  Serializable{

        @SerializedName("app_ID")
        @Expose
        public Integer appID;
        @SerializedName("firstName")
        @Expose
        public String firstName;
        @SerializedName("lastName")
        @Expose
        public String lastName;
        @SerializedName("gender")
        @Expose
        public String gender;
        @SerializedName("email")
        @Expose
        public String email;
        @SerializedName("mobile")
        @Expose
        public String mobile;
        /**
         * Typed Object, so an address sent as a JSON object arrives as a map rather than a String.
         */
        @SerializedName("residenceAddress")
        @Expose
        public Object residenceAddress;
        @SerializedName("loginCredential")
        @Expose
        public String loginCredential;
        /**
         * Both profilePhoto and profilePhotoURL come from separate keys; nothing here derives one
         * from the other.
         */
        @SerializedName("profilePhoto")
        @Expose
        public String profilePhoto;
        @SerializedName("verificationOTP")
        @Expose
        public String verificationOTP;
        @SerializedName("profilePhotoURL")
        @Expose
        public String profilePhotoURL;

    }
}
