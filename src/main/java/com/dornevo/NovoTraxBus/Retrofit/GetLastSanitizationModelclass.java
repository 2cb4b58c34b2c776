/*
 * Gson model of the last-sanitization reply. Its envelope holds one Record object rather than a
 * list.
 */
package com.dornevo.NovoTraxBus.Retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetLastSanitizationModelclass implements Serializable {

    @SerializedName("record")
    @Expose
    public Record record;

    @SerializedName("recordID")
    @Expose
    public Integer recordID;

    @SerializedName("status")
    @Expose
    public Boolean status;

    @SerializedName("message")
    @Expose
    public String message;


    public class Record implements Serializable {

        /**
         * The date and the coordinates below are kept as unparsed Strings, so callers must convert
         * them before use. Only vehicleID is numeric.
         */
        @SerializedName("sanitizationBy")
        @Expose
        public String sanitizationBy;

        @SerializedName("dateOfSanitization")
        @Expose
        public String dateOfSanitization;

        @SerializedName("latitude")
        @Expose
        public String latitude;

        @SerializedName("longitude")
        @Expose
        public String longitude;

        @SerializedName("altitude")
        @Expose
        public String altitude;

        @SerializedName("vehicleID")
        @Expose
        public Integer vehicleID;

    }
}
