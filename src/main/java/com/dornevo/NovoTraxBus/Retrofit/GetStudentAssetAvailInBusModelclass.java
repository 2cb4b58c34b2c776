/*
 * Holds the parsed reply listing assets found in a bus. It has status, message and recordID around
 * Record entries. Each entry carries an order, record and shuttle IDs, asset name and number, what
 * the tag is used for, and a colour code.
 */
package com.dornevo.NovoTraxBus.Retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetStudentAssetAvailInBusModelclass implements Serializable {

    /**
     * recordID is Object here, unlike the Integer in similar replies, so a number arrives as a
     * Double.
     */
    @SerializedName("recordID")
    @Expose
    public Object recordID;
    @SerializedName("record")
    @Expose
    public List<Record> record = null;

    @SerializedName("status")
    @Expose
    public Boolean status;
    @SerializedName("message")
    @Expose
    public String message;

    public class Record implements Serializable {

        /**
         * order and the IDs are Integer wrappers; an absent key leaves null, which throws on
         * unboxing.
         */
        @SerializedName("order")
        @Expose
        public Integer order;
        @SerializedName("recordID")
        @Expose
        public Integer recordID;
        @SerializedName("shuttleID")
        @Expose
        public Integer shuttleID;
        @SerializedName("assetName")
        @Expose
        public String assetName;
        @SerializedName("assetNumber")
        @Expose
        public String assetNumber;
        @SerializedName("assetTagUsedFor")
        @Expose
        public String assetTagUsedFor;
        /**
         * Kept as the raw String from the server; it must be parsed before it can be used as a
         * colour value.
         */
        @SerializedName("colourCode")
        @Expose
        public String colourCode;

    }
}
