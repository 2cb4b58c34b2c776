/*
 * Holds the parsed reply for a message list: status, message and recordID around a list of Record
 * entries. Each entry carries the sender (transporter, user, team), text and type, location
 * values, attached files and received/created dates. Both classes implement Serializable so a
 * parsed list can be passed along as a serialized object.
 */
package com.dornevo.NovoTraxBus.Retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetMessageListModelclass implements Serializable {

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
    /**
     * A non-static inner class also serializes its hidden reference to the enclosing
     * GetMessageListModelclass, which works only because that outer class is Serializable too.
     */
    public class Record implements  Serializable{

        @SerializedName("recordID")
        @Expose
        public Integer recordID;
        /**
         * message is Object while msgText is a String, so the readable text is in msgText; message
         * holds whatever JSON value arrives, for example a map for an object or a Double for a
         * number.
         */
        @SerializedName("message")
        @Expose
        public Object message;
        @SerializedName("msgFrom")
        @Expose
        public Object msgFrom;
        @SerializedName("senderTransporter")
        @Expose
        public String senderTransporter;
        @SerializedName("senderUser")
        @Expose
        public String senderUser;
        @SerializedName("senderTeam")
        @Expose
        public String senderTeam;
        /**
         * The coordinate fields are Object, so a numeric JSON value arrives as a Double and a
         * quoted one as a String; callers must check the type before casting.
         */
        @SerializedName("longitude")
        @Expose
        public Object longitude;
        @SerializedName("latitude")
        @Expose
        public Object latitude;
        @SerializedName("altitude")
        @Expose
        public Object altitude;
        @SerializedName("status")
        @Expose
        public Boolean status;
        @SerializedName("record")
        @Expose
        public Object record;
        @SerializedName("dispatchID")
        @Expose
        public Object dispatchID;
        @SerializedName("senderTransporterID")
        @Expose
        public Integer senderTransporterID;
        @SerializedName("senderTeamID")
        @Expose
        public Object senderTeamID;
        /**
         * Each element's type follows its JSON shape, typically a map for an object. The list
         * stays null when the key is absent.
         */
        @SerializedName("files")
        @Expose
        public List<Object> files = null;
        @SerializedName("msgText")
        @Expose
        public String msgText;

        @SerializedName("msgType")
        @Expose
        public String msgType;



        @SerializedName("receivedDate")
        @Expose
        public String receivedDate;

        @SerializedName("isReceived")
        @Expose
        public Boolean isReceived;

        @SerializedName("createdDate")
        @Expose
        public String createdDate;




    }

}
