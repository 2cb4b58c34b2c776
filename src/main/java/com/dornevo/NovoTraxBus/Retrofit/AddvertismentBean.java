package com.dornevo.NovoTraxBus.Retrofit;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Advertisement list. AdSingleTon stores getRecord() as JSON and AddScreenActivity reads it back
 * as RecordDTO items, so enabled travels with each ad.
 */
public class AddvertismentBean {

    @SerializedName("status")
    private boolean status;
    @SerializedName("record")
    private List<RecordDTO> record;

    public boolean isStatus() {
        return status;
    }

    public List<RecordDTO> getRecord() {
        return record;
    }

    public static class RecordDTO {

        /**
         * Seconds the ad stays on screen.
         */
        @SerializedName("duration")
        private int duration;
        /**
         * The image as a base64 data URI, e.g. "data:image/png;base64,...".
         */
        @SerializedName("file")
        private String file;
        @SerializedName("url")
        private String url;
        @SerializedName("enabled")
        private boolean enabled;

        public int getDuration() {
            return duration;
        }

        public String getFile() {
            return file;
        }

        public String getUrl() {
            return url;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
