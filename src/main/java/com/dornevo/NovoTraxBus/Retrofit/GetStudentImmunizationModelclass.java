/*
 * Holds the parsed immunization reply: status, message and recordID around vaccine Records. Each
 * Record has a vaccine ID and name, a dose count, a student ID and a list of Date entries. Each
 * Date gives the date, location and doctor for one dose. Only Date has setters, so dose entries
 * can be filled in code as well as by Gson.
 */
package com.dornevo.NovoTraxBus.Retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetStudentImmunizationModelclass  implements Serializable {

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

        @SerializedName("pK_VaccineID")
        @Expose
        public Integer pKVaccineID;
        @SerializedName("vaccineName")
        @Expose
        public String vaccineName;
        /**
         * The doses count and the length of dates come from separate keys, so nothing here makes
         * them agree.
         */
        @SerializedName("doses")
        @Expose
        public Integer doses;
        /**
         * Declared as ArrayList, so Gson builds an ArrayList directly and callers get its index
         * and mutation methods. It stays null when the key is absent.
         */
        @SerializedName("dates")
        @Expose
        public ArrayList<Record.Date> dates = null;
        @SerializedName("studentID")
        @Expose
        public Integer studentID;

        /**
         * Record.Date names this nested class. It is unrelated to java.util.Date, which the file
         * does not import.
         */
        public class Date implements Serializable {

            @SerializedName("fK_VaccineID")
            @Expose
            public Integer fKVaccineID;
            /**
             * Kept as the server's text; no date parsing happens here.
             */
            @SerializedName("dateofImmunization")
            @Expose
            public String dateofImmunization;
            @SerializedName("location")
            @Expose
            public String location;
            @SerializedName("doctor")
            @Expose
            public String doctor;

            /**
             * The setters just assign a field; they do no validation or formatting.
             */
            public void setDateofImmunization(String dateofImmunization) {
                this.dateofImmunization = dateofImmunization;
            }

            public void setfKVaccineID(Integer fKVaccineID) {
                this.fKVaccineID = fKVaccineID;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public void setDoctor(String doctor) {
                this.doctor = doctor;
            }
        }


    }
}
