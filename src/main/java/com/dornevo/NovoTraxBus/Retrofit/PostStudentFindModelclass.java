package com.dornevo.NovoTraxBus.Retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer of LoginEDP/PostStudentFind. On success message holds the found student's id and record
 * the single student found.
 */
public class PostStudentFindModelclass implements Serializable {

    @SerializedName("status")
    @Expose
    public Boolean status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("record")
    @Expose
    public PostStudentFindModelclass.Record record;

    public class Record implements Serializable {

        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("campusName")
        @Expose
        public String campusName;
        @SerializedName("profileImage")
        @Expose
        public String profileImage;
        /**
         * Not sent by the server; set from the birth date and code the user typed.
         */
        @SerializedName("dob")
        @Expose
        public String dob;
        @SerializedName("id")
        @Expose
        public String id;

        public void setName(String name) {
            this.name = name;
        }

        public void setCampusName(String campusName) {
            this.campusName = campusName;
        }

        public void setDob(String dob) {
            this.dob = dob;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
