/*
 * Parsed reply to a user image request. recordID and filePath are typed Object, so a JSON string
 * stays a String, a number becomes a Double and an object becomes a Map; check the type before
 * casting.
 */
package com.dornevo.NovoTraxBus.Retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PostUserImageModelclass implements Serializable {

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
    @SerializedName("filePath")
    @Expose
    public Object filePath;

}
