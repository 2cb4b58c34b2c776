/*
 * Gson model of the help category reply. An envelope with status, message, recordID and an untyped
 * filePath holds a list of categories, each an id plus a description.
 */
package com.dornevo.NovoTraxBus.Retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetHelpMessageCategoryListModelclass implements Serializable {

    @SerializedName("record")
    @Expose
    public List<Record> record = null;

    @SerializedName("filePath")
    @Expose
    public Object filePath;

    @SerializedName("recordID")
    @Expose
    public Integer recordID;

    @SerializedName("status")
    @Expose
    public Boolean status;

    @SerializedName("message")
    @Expose
    public String message;

    public class Record implements Serializable {

        /**
         * The JSON key pK_HelpCategoryID maps to the field pKHelpCategoryID through
         * SerializedName.
         */
        @SerializedName("pK_HelpCategoryID")
        @Expose
        public Integer pKHelpCategoryID;

        @SerializedName("helpCategoryDesc")
        @Expose
        public String helpCategoryDesc;

    }
}
