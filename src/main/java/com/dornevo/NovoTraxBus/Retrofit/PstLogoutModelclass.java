/*
 * Parsed reply to a logout request: status, record, message and a boxed Integer recordID. Each
 * field is null when its key is missing, so check status before unboxing it.
 */
package com.dornevo.NovoTraxBus.Retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PstLogoutModelclass implements Serializable {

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

}
