/*
 * Holds the parsed reply listing pending requests: status, message and recordID around Record
 * entries. Each entry ties a requestor (user name, name, relation, profile photo) to a student
 * (ID, name, gender, grade, photo) and a request date.
 */
package com.dornevo.NovoTraxBus.Retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetPendingRequestModelclass implements Serializable {

    @SerializedName("recordID")
    @Expose
    public Integer recordID;
    @SerializedName("record")
    @Expose
    public List<GetPendingRequestModelclass.Record> record = null;
    @SerializedName("status")
    @Expose
    public Boolean status;
    @SerializedName("message")
    @Expose
    public String message;

    public class Record implements Serializable {

        @SerializedName("requestorUserName")
        @Expose
        public String requestorUserName;
        @SerializedName("requestorName")
        @Expose
        public String requestorName;
        @SerializedName("relation")
        @Expose
        public String relation;
        /**
         * The student key is an Integer, while the request key pK_RequestID below is a String, so
         * the two IDs cannot be compared or stored the same way without conversion.
         */
        @SerializedName("fK_StudentID")
        @Expose
        public Integer fKStudentID;
        @SerializedName("pK_RequestID")
        @Expose
        public String pKRequestID;
        @SerializedName("studentName")
        @Expose
        public String studentName;
        @SerializedName("requestedDate")
        @Expose
        public String requestedDate;
        /**
         * Typed Object, so a numeric phone value arrives as a Double and a quoted one as a String.
         */
        @SerializedName("mobile")
        @Expose
        public Object mobile;
        @SerializedName("gender")
        @Expose
        public String gender;
        @SerializedName("grade")
        @Expose
        public String grade;
        @SerializedName("profilePhoto")
        @Expose
        public String profilePhoto;
        @SerializedName("studentProfilePhoto")
        @Expose
        public String studentProfilePhoto;

    }
}
