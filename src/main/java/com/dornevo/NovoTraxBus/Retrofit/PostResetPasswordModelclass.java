/*
 * Parsed reply to a password reset request. record and recordID are Object, so Gson yields a Map
 * for a JSON object and a Double for a number, so 7 becomes 7.0.
 */
package com.dornevo.NovoTraxBus.Retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PostResetPasswordModelclass implements Serializable{

    @SerializedName("status")
    @Expose
    public Boolean status;
    @SerializedName("record")
    @Expose
    public Object record;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("recordID")
    @Expose
    public Object recordID;

}
