/*
 * Gson target for a response that pairs a student with map data. Each Record holds the student's
 * stop, the route's start and finish points, the school location, the trip state and vehicle and
 * driver IDs. The envelope and Record both implement Serializable, so a parsed result can travel
 * in a Bundle.
 */
package com.dornevo.NovoTraxBus.Retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StudentWithMapInfoModelclass implements Serializable {

    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("recordID")
    @Expose
    public Integer recordID;
    @SerializedName("status")
    @Expose
    public Boolean status;
    /**
     * Null when the response leaves out record or sends it as null.
     */
    @SerializedName("record")
    @Expose
    public List<Record> record = null;

    /**
     * This is a non-static inner class, so each Record keeps a reference to its enclosing
     * response, and serializing one serializes both.
     */
    public class Record implements Serializable {

        @SerializedName("profileImage")
        @Expose
        public String profileImage;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("schoolPointID")
        @Expose
        public Integer schoolPointID;
        @SerializedName("tripActive")
        @Expose
        public Boolean tripActive;
        @SerializedName("startPointID")
        @Expose
        public Integer startPointID;
        @SerializedName("vehicleID")
        @Expose
        public Integer vehicleID;
        /**
         * Coordinates here are Doubles, unlike the tracked positions in StudentListModelclass,
         * which are strings. A missing JSON value leaves the boxed field null.
         */
        @SerializedName("schoolLong")
        @Expose
        public Double schoolLong;
        @SerializedName("startPointLat")
        @Expose
        public Double startPointLat;
        @SerializedName("stopName")
        @Expose
        public String stopName;
        @SerializedName("startPointLong")
        @Expose
        public Double startPointLong;
        /**
         * The radius is kept as a String even though the coordinates in this class are Doubles,
         * and it is not parsed here.
         */
        @SerializedName("radius")
        @Expose
        public String radius;
        /**
         * The Object-typed names and device ID take whatever JSON type arrives (String, number,
         * map, list or null) rather than a fixed type.
         */
        @SerializedName("startPointName")
        @Expose
        public Object startPointName;
        @SerializedName("finishPointLong")
        @Expose
        public Double finishPointLong;
        @SerializedName("driverTransporterID")
        @Expose
        public Integer driverTransporterID;
        @SerializedName("studentID")
        @Expose
        public Integer studentID;
        @SerializedName("routeType")
        @Expose
        public String routeType;
        @SerializedName("schoolLat")
        @Expose
        public Double schoolLat;
        @SerializedName("driverTeamID")
        @Expose
        public Integer driverTeamID;
        @SerializedName("schoolName")
        @Expose
        public Object schoolName;
        @SerializedName("finishPointID")
        @Expose
        public Integer finishPointID;
        @SerializedName("stopID")
        @Expose
        public Integer stopID;
        @SerializedName("stopLong")
        @Expose
        public Double stopLong;
        @SerializedName("finishPointName")
        @Expose
        public Object finishPointName;
        @SerializedName("calAmpDeviceID")
        @Expose
        public Object calAmpDeviceID;
        @SerializedName("stopLat")
        @Expose
        public Double stopLat;
        @SerializedName("finishPointLat")
        @Expose
        public Double finishPointLat;

    }

}
