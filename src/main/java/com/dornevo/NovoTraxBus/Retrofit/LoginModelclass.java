/*
 * Parsed reply to a login request: the status, record, message and recordID keys seen in the other
 * reply models here, plus a totalStudent count, a personList linking each personId to a device id,
 * and two credential strings. A missing key leaves its field null, and personList is then null
 * rather than empty.
 */
package com.dornevo.NovoTraxBus.Retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LoginModelclass implements Serializable {

    @SerializedName("totalStudent")
    @Expose
    public Integer totalStudent;
    @SerializedName("personList")
    @Expose
    public List<PersonList> personList = null;
    @SerializedName("status")
    @Expose
    public Boolean status;
    @SerializedName("record")
    @Expose
    public Object record;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("recordID")
    @Expose
    public Integer recordID;
    @SerializedName("calAmpUserName")
    @Expose
    public String calAmpUserName;
    @SerializedName("calAmpPassword")
    @Expose
    public String calAmpPassword;

    public class PersonList implements Serializable
    {

        @SerializedName("personId")
        @Expose
        public Integer personId;
        @SerializedName("calAmpDeviceId")
        @Expose
        public Integer calAmpDeviceId;
        @SerializedName("personName")
        @Expose
        public String personName;

    }
}
