/*
 * Maps one JSON object pairing a transporter's numeric ID with its name; it has no status envelope
 * and is not Serializable.
 */
package com.dornevo.NovoTraxBus.Retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetTransporterOfSameCampusModelclass {

    @SerializedName("transporterID")
    @Expose
    public Integer transporterID;
    @SerializedName("transporter")
    @Expose
    public String transporter;
}
