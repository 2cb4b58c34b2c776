/*
 * Parsed reply to a verification request. recordID is a String, so a JSON number such as 42
 * arrives as "42", while record and filePath, typed Object, become a Map, String or Double
 * depending on the JSON.
 */
package com.dornevo.NovoTraxBus.Retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PostRequestVerifyModelclass implements Serializable {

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
    public String recordID;
    @SerializedName("filePath")
    @Expose
    public Object filePath;

}
