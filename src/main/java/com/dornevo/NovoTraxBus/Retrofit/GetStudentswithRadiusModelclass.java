/*
 * Holds the parsed reply listing students with bus stops and radius. Each Record gives a stop's
 * ID, name and coordinates, a radius, and the user, student ID, name and point tied to it.
 */
package com.dornevo.NovoTraxBus.Retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetStudentswithRadiusModelclass  implements Serializable {

    @SerializedName("status")
    @Expose
    public Boolean status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("recordID")
    @Expose
    public Integer recordID;
    @SerializedName("record")
    @Expose
    public List<Record> record = null;

    public class Record implements Serializable {

        /**
         * A primitive int, unlike the other wrappers: an absent or null JSON value leaves 0, so 0
         * cannot be told apart from a missing stop ID.
         */
        @SerializedName("busStopID")
        @Expose
        public int busStopID;
        @SerializedName("stopName")
        @Expose
        public String stopName;
        @SerializedName("stopLat")
        @Expose
        public Double stopLat;
        @SerializedName("stopLong")
        @Expose
        public Double stopLong;
        /**
         * radius is a String while the coordinates are Double, so it must be parsed before any
         * distance comparison.
         */
        @SerializedName("radius")
        @Expose
        public String radius;
        @SerializedName("userID")
        @Expose
        public String userID;
        @SerializedName("studentID")
        @Expose
        public Integer studentID;
        @SerializedName("name")
        @Expose
        public String name;
        /**
         * Typed Object, so Gson keeps its JSON shape, such as a map for an object.
         */
        @SerializedName("point")
        @Expose
        public Object point;

    }
}
