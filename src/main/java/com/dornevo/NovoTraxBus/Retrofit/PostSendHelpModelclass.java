/*
 * Parsed reply to a help request. recordID is an Integer, so a value that is not an integer fails
 * the parse, and unlike most classes here this one does not implement Serializable.
 */
package com.dornevo.NovoTraxBus.Retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostSendHelpModelclass {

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
    public Integer recordID;
    @SerializedName("filePath")
    @Expose
    public Object filePath;

}
