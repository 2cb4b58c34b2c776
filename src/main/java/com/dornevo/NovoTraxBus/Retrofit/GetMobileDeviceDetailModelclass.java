/*
 * Holds the settings reply for a registered mobile device. It carries the device and transporter
 * IDs, whether messaging the driver is allowed, ping time, map zoom level, login fields and break
 * state.
 */
package com.dornevo.NovoTraxBus.Retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetMobileDeviceDetailModelclass implements Serializable {

    @SerializedName("status")
    @Expose
    public Boolean status;
    /**
     * This reply uses the JSON key "msg", unlike the "message" key in the other envelopes.
     */
    @SerializedName("msg")
    @Expose
    public String msg;
    @SerializedName("mobileDeviceID")
    @Expose
    public Integer mobileDeviceID;
    @SerializedName("transporterID")
    @Expose
    public Integer transporterID;
    @SerializedName("allowSendMsgToDriver")
    @Expose
    public Boolean allowSendMsgToDriver;
    /**
     * pingTime and zoomLevel are Integer, so an absent key leaves null, and unboxing that into an
     * int throws NullPointerException.
     */
    @SerializedName("pingTime")
    @Expose
    public Integer pingTime;
    @SerializedName("zoomLevel")
    @Expose
    public Integer zoomLevel;
    @SerializedName("calAmpUserName")
    @Expose
    public String calAmpUserName;
    @SerializedName("calAmpPassword")
    @Expose
    public String calAmpPassword;
    @SerializedName("onBreak")
    @Expose
    public Boolean onBreak;
    @SerializedName("breakRecordID")
    @Expose
    public Integer breakRecordID;
    /**
     * Typed Object, so its Java type depends on how the server encodes the value, for example a
     * String for text.
     */
    @SerializedName("breakStartTime")
    @Expose
    public Object breakStartTime;

}
