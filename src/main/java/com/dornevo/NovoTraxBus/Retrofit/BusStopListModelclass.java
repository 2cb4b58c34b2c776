/*
 * Gson model of the bus stop reply: a status/message envelope with recordID, plus a list of stops,
 * each with an id, a name and Double coordinates.
 */
package com.dornevo.NovoTraxBus.Retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BusStopListModelclass {
    /**
     * Stays null when the JSON has no record field.
     */
    @SerializedName("record")
    @Expose
    public List<Record> record = null;

    @SerializedName("recordID")
    @Expose
    public Integer recordID;

    @SerializedName("status")
    @Expose
    public Boolean status;

    @SerializedName("message")
    @Expose
    public String message;


    /**
     * Each stop's latitude and longitude are boxed Doubles and may be null.
     */
    public class Record {

        @SerializedName("stopID")
        @Expose
        public Integer stopID;

        @SerializedName("stopName")
        @Expose
        public String stopName;

        @SerializedName("stopLat")
        @Expose
        public Double stopLat;

        @SerializedName("stopLong")
        @Expose
        public Double stopLong;

    }
}
