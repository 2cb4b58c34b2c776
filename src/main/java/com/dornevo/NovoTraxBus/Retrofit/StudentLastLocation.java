/*
 * Gson target for a last-location response: message, recordID and status fields plus a record
 * list. The list's elements are read as StudentListModelclass.Record, so each one carries that
 * class's full field set, while the Record nested here declares only a tracking subset.
 */
package com.dornevo.NovoTraxBus.Retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StudentLastLocation implements Serializable {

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
     * The element type is the other class's Serializable Record, so this whole object stays
     * serializable.
     */
    @SerializedName("record")
    @Expose
    public List<StudentListModelclass.Record> record = null;

    public class Record {

        @SerializedName("lastTrackedLat")
        @Expose
        public String lastTrackedLat;
        @SerializedName("lastTrackedLng")
        @Expose
        public String lastTrackedLng;
        @SerializedName("lastTrackedTime")
        @Expose
        public String lastTrackedTime;
        @SerializedName("studentID")
        @Expose
        public Integer studentID;
        @SerializedName("lastLocation")
        @Expose
        public String lastLocation;

    }

}
