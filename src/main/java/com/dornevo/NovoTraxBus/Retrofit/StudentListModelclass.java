/*
 * Gson target for a student-list response: an envelope with message, recordID and status, and a
 * record list with one Record per student holding profile, last-tracked position and health
 * fields. Both levels implement Serializable, so a parsed object can be put in a Bundle or an
 * Intent extra.
 */
package com.dornevo.NovoTraxBus.Retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StudentListModelclass implements Serializable {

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
     * This is a non-static inner class, so serializing a Record also serializes the enclosing
     * StudentListModelclass instance it references.
     */
    public class Record implements Serializable {

        @SerializedName("profileImage")
        @Expose
        public String profileImage;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("studentID")
        @Expose
        public Integer studentID;
        /**
         * Coordinates and time arrive as strings and are not parsed here.
         */
        @SerializedName("lastTrackedLat")
        @Expose
        public String lastTrackedLat;
        @SerializedName("lastTrackedLng")
        @Expose
        public String lastTrackedLng;
        @SerializedName("lastTrackedTime")
        @Expose
        public String lastTrackedTime;
        @SerializedName("companyID")
        @Expose
        public Integer companyID;
        @SerializedName("onTheBusPaidVersion")
        @Expose
        public Boolean onTheBusPaidVersion;
        /**
         * Typed as Object, so Gson fills it with whatever JSON type arrives: a String, Double,
         * Boolean, list, map or null.
         */
        @SerializedName("dobEnc")
        @Expose
        public Object dobEnc;
        @SerializedName("lastLocation")
        @Expose
        public String lastLocation;
        @SerializedName("infected")
        @Expose
        public Boolean infected;
        @SerializedName("quarantine")
        @Expose
        public Boolean quarantine;
        @SerializedName("disease")
        @Expose
        public String disease;
        @SerializedName("quarantineStartDate")
        @Expose
        public String quarantineStartDate;
        @SerializedName("quarantineEndDate")
        @Expose
        public String quarantineEndDate;
        @SerializedName("isPrimaryContactPerson")
        @Expose
        public Boolean isPrimaryContactPerson;
        @SerializedName("campusName")
        @Expose
        public String campusName;

    }

}
