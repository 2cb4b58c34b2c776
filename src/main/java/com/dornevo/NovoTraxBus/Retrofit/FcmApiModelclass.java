/*
 * Envelope for the push token reply. Only status is typed; record, recordID and message are
 * Object, so Gson keeps whatever JSON shape arrives, such as a map, a Double or a String.
 */
package com.dornevo.NovoTraxBus.Retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FcmApiModelclass implements Serializable {

    @SerializedName("record")
    @Expose
    public Object record;

    @SerializedName("recordID")
    @Expose
    public Object recordID;

    @SerializedName("status")
    @Expose
    public Boolean status;

    @SerializedName("message")
    @Expose
    public Object message;


}
