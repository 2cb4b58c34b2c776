/*
 * Holds the parsed reply for a notification list: status, message and recordID around Record
 * entries. Each entry has a title, description, type, a position given as strings, user references
 * and received/created dates.
 */
package com.dornevo.NovoTraxBus.Retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetNotificationListModelclass implements Serializable {

    @SerializedName("recordID")
    @Expose
    public Integer recordID;
    @SerializedName("record")
    @Expose
    public List<Record> record = null;

    @SerializedName("status")
    @Expose
    public Boolean status;
    @SerializedName("message")
    @Expose
    public String message;

    public class Record implements Serializable {

        /**
         * Named _long because "long" is a Java keyword. Here the position values are Strings, so
         * they must be parsed before use as numbers.
         */
        @SerializedName("long")
        @Expose
        public String _long;
        @SerializedName("alt")
        @Expose
        public String alt;
        @SerializedName("pK_UniversalNotificationID")
        @Expose
        public String pKUniversalNotificationID;
        @SerializedName("notificationTitle")
        @Expose
        public String notificationTitle;
        @SerializedName("notificationDesc")
        @Expose
        public String notificationDesc;
        @SerializedName("notificationType")
        @Expose
        public String notificationType;
        @SerializedName("lat")
        @Expose
        public String lat;
        /**
         * receivedDateTime is Object while createdDate is a String, so only createdDate can be
         * read as text without a type check.
         */
        @SerializedName("receivedDateTime")
        @Expose
        public Object receivedDateTime;
        @SerializedName("fK_ExternalUserID")
        @Expose
        public Object fKExternalUserID;
        @SerializedName("fK_UserID")
        @Expose
        public Object fKUserID;
        /**
         * Boolean wrapper: an absent key gives null, not false.
         */
        @SerializedName("isReceived")
        @Expose
        public Boolean isReceived;

        @SerializedName("createdDate")
        @Expose
        public String createdDate;

    }
}
