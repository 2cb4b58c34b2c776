/*
 * Holds the parsed reply of a map lookup. An envelope of status, message and recordID wraps a list
 * of Record rows. Each row carries a vehicle's team, position, connection and dispatch state, plus
 * a person's name, address, boarding status and image path. Gson matches each field to the JSON
 * key named in its @SerializedName, so a Java field can be renamed freely but changing an
 * annotation string breaks the match. Any key absent from the reply leaves its field null,
 * including the record list.
 */
package com.dornevo.NovoTraxBus.Retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetMapTraxStudentsBusModelclass {

    @SerializedName("status")
    @Expose
    public Boolean status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("recordID")
    @Expose
    public Object recordID;
    @SerializedName("record")
    @Expose
    public List<GetMapTraxStudentsBusModelclass.Record> record = null;

    public class Record {

        @SerializedName("recordID")
        @Expose
        public String recordID;
        @SerializedName("myVehicle")
        @Expose
        public Boolean myVehicle;
        @SerializedName("teamId")
        @Expose
        public String teamId;
        @SerializedName("teamName")
        @Expose
        public String teamName;
        @SerializedName("breadcrumbID")
        @Expose
        public String breadcrumbID;
        @SerializedName("lat")
        @Expose
        public Double lat;
        /**
         * "long" is a Java keyword, so the field is called _long and the annotation maps it back
         * to the JSON key "long".
         */
        @SerializedName("long")
        @Expose
        public Double _long;
        /**
         * connectionStatus, myVehicle and onDispatch are Boolean wrappers, so a missing key yields
         * null rather than false; unboxing them without a check throws NullPointerException.
         */
        @SerializedName("connectionStatus")
        @Expose
        public Boolean connectionStatus;
        @SerializedName("createdDate")
        @Expose
        public String createdDate;
        @SerializedName("dispatchType")
        @Expose
        public String dispatchType;
        @SerializedName("onDispatch")
        @Expose
        public Boolean onDispatch;
        @SerializedName("timeTaken")
        @Expose
        public String timeTaken;
        @SerializedName("address")
        @Expose
        public String address;
        @SerializedName("boardingStatus")
        @Expose
        public String boardingStatus;
        @SerializedName("fullName")
        @Expose
        public String fullName;
        @SerializedName("assets")
        @Expose
        public String assets;
        @SerializedName("imagePath")
        @Expose
        public String imagePath;

    }
}
