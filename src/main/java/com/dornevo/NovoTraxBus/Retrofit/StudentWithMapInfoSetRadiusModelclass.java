/*
 * Gson target for a response listing students with their bus stop and radius. Unlike the other
 * response wrappers shown, neither this class nor its Record implements Serializable.
 */
package com.dornevo.NovoTraxBus.Retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudentWithMapInfoSetRadiusModelclass {

    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("recordID")
    @Expose
    public Integer recordID;
    @SerializedName("status")
    @Expose
    public Boolean status;
    @SerializedName("record")
    @Expose
    public List<Record> record = null;

    public class Record {

        /**
         * Typed as Object, so Gson stores whatever JSON shape arrives, such as a map for a nested
         * object.
         */
        @SerializedName("point")
        @Expose
        public Object point;
        @SerializedName("busStopID")
        @Expose
        public Integer busStopID;
        @SerializedName("userID")
        @Expose
        public String userID;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("studentID")
        @Expose
        public Integer studentID;
        @SerializedName("stopLong")
        @Expose
        public Double stopLong;
        @SerializedName("stopLat")
        @Expose
        public Double stopLat;
        @SerializedName("stopName")
        @Expose
        public String stopName;
        /**
         * The radius is a String, while stopLat and stopLong are Doubles.
         */
        @SerializedName("radius")
        @Expose
        public String radius;

    }

}
