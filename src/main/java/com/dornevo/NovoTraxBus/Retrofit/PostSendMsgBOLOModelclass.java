/*
 * Parsed reply to a send-message request, holding status, record, message and a boxed Integer
 * recordID that stays null when its key is missing, so check it before unboxing.
 */
package com.dornevo.NovoTraxBus.Retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PostSendMsgBOLOModelclass implements Serializable {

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
