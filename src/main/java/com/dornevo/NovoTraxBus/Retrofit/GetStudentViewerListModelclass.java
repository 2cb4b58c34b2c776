/*
 * Holds the parsed reply listing a student's viewers. It has status, message and recordID around
 * Records. Each Record gives a viewer's name, relation, link ID, student ID, created date, profile
 * photo and an enable flag.
 */
package com.dornevo.NovoTraxBus.Retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetStudentViewerListModelclass  implements Serializable {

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

        @SerializedName("lastName")
        @Expose
        public String lastName;
        @SerializedName("firstName")
        @Expose
        public String firstName;
        /**
         * studentParentID and studentID are Integer wrappers; an absent key leaves null, which
         * throws on unboxing.
         */
        @SerializedName("studentParentID")
        @Expose
        public Integer studentParentID;
        @SerializedName("relation")
        @Expose
        public String relation;
        @SerializedName("studentID")
        @Expose
        public Integer studentID;

        @SerializedName("createdDate")
        @Expose
        public String createdDate;

        @SerializedName("viewerProfilePhoto")
        @Expose
        public String viewerProfilePhoto;

        /**
         * Boolean wrapper, so a missing key yields null, which callers must treat apart from
         * false.
         */
        @SerializedName("enable")
        @Expose
        public Boolean enable;



    }
}
