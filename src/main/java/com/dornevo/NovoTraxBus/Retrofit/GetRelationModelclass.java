/*
 * Holds the reply listing relation choices, each a Record with value, text, selected and disabled
 * flags. Gson fills it from JSON. The Parcelable half lets an Android Parcel carry it between
 * components. Writing and reading must use the same order: status then the record list for the
 * outer class, and disabled, selected, text, value for each Record. Only those fields cross a
 * parcel, so message, recordID, dispatchLists and group come back null after a round trip.
 */
package com.dornevo.NovoTraxBus.Retrofit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetRelationModelclass implements Serializable, Parcelable {


    @SerializedName("status")
    @Expose
    public Boolean status;
    @SerializedName("message")
    @Expose
    public Object message;
    @SerializedName("recordID")
    @Expose
    public Object recordID;
    @SerializedName("record")
    @Expose
    public List<GetRelationModelclass.Record> record = null;
    @SerializedName("dispatchLists")
    @Expose
    public Object dispatchLists;


    /**
     * Used only through CREATOR. It reads the exact sequence writeToParcel wrote.
     */
    protected GetRelationModelclass(Parcel in) {
        byte tmpStatus = in.readByte();
        // Decodes the three-state byte: 0 gives null, 1 gives true, any other value gives false.
        // Example: false was written as 2; 2 is not 0 and not 1, so status becomes false.
        status = tmpStatus == 0 ? null : tmpStatus == 1;
        // Rebuilds each element through Record.CREATOR. A list written as null comes back as null.
        record = in.createTypedArrayList(GetRelationModelclass.Record.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Boolean has three states, so it is packed into one byte: null to 0, true to 1, false
        // to 2. This keeps null apart from false.
        dest.writeByte((byte) (status == null ? 0 : status ? 1 : 2));
        dest.writeTypedList(record);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild instances from a
     * Parcel.
     */
    public static final Creator<GetRelationModelclass> CREATOR = new Creator<GetRelationModelclass>() {
        @Override
        public GetRelationModelclass createFromParcel(Parcel in) {
            return new GetRelationModelclass(in);
        }

        @Override
        public GetRelationModelclass[] newArray(int size) {
            return new GetRelationModelclass[size];
        }
    };

    /**
     * Declared static because a non-static inner class could not hold the static CREATOR field,
     * which is not a compile-time constant.
     */
    public static class Record implements Parcelable, Serializable {

        @SerializedName("value")
        @Expose
        public String value;
        @SerializedName("selected")
        @Expose
        public Boolean selected;
        @SerializedName("disabled")
        @Expose
        public Boolean disabled;
        @SerializedName("text")
        @Expose
        public String text;
        @SerializedName("group")
        @Expose
        public Object group;

        protected Record(Parcel in) {
            // Reads disabled before selected, matching the write order below. Swapping either side
            // would give each flag the other's value.
            byte tmpDisabled = in.readByte();
            disabled = tmpDisabled == 0 ? null : tmpDisabled == 1;
            byte tmpSelected = in.readByte();
            selected = tmpSelected == 0 ? null : tmpSelected == 1;
            text = in.readString();
            value = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The same null/true/false packing as the outer class, written in the order the
            // constructor reads.
            dest.writeByte((byte) (disabled == null ? 0 : disabled ? 1 : 2));
            dest.writeByte((byte) (selected == null ? 0 : selected ? 1 : 2));
            dest.writeString(text);
            dest.writeString(value);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Record> CREATOR = new Creator<Record>() {
            @Override
            public Record createFromParcel(Parcel in) {
                return new Record(in);
            }

            @Override
            public Record[] newArray(int size) {
                return new Record[size];
            }
        };
    }


}
