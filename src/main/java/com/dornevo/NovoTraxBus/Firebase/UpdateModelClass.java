/*
 * Gson model for an app update check: the installed version to compare against, whether the update
 * is forced, and the store link.
 */
package com.dornevo.NovoTraxBus.Firebase;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateModelClass {

    @SerializedName("current_version")
    @Expose
    public String currentVersion;
    @SerializedName("force_update")
    @Expose
    public Boolean forceUpdate;
    @SerializedName("store_link")
    @Expose
    public String storeLink;


    public void setForceUpdate(Boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

}
