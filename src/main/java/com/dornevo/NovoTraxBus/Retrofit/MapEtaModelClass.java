/*
 * Parsed reply of a route request: a top-level status, geocoded waypoints and a list of routes,
 * each route split into legs and each leg into steps. Gson fills the tree from snake_case keys
 * through @SerializedName, so Java names such as geocodedWaypoints differ from the JSON. Unlike
 * most models in this package, neither this class nor its inner classes implement Serializable, so
 * a parsed result cannot go where a Serializable is required.
 */
package com.dornevo.NovoTraxBus.Retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MapEtaModelClass {

    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("geocoded_waypoints")
    @Expose
    public List<GeocodedWaypoint> geocodedWaypoints = null;
    /**
     * May be null or empty; reading routes.get(0).legs.get(0) without checking both throws.
     */
    @SerializedName("routes")
    @Expose
    public List<Route> routes = null;

    public class Bounds {

        @SerializedName("northeast")
        @Expose
        public Northeast northeast;


    }

    /**
     * text and value are separate keys; value is a boxed Integer, null if missing, and is never
     * derived from text.
     */
    public class Distance {

        @SerializedName("text")
        @Expose
        public String text;
        @SerializedName("value")
        @Expose
        public Integer value;

    }

    public class Duration {

        @SerializedName("text")
        @Expose
        public String text;
        @SerializedName("value")
        @Expose
        public Integer value;

    }

    /**
     * Float keeps about seven significant digits, so coordinates are rounded around the fifth or
     * sixth decimal of a degree.
     */
    public class EndLocation {

        @SerializedName("lat")
        @Expose
        public Float lat;
        @SerializedName("lng")
        @Expose
        public Float lng;

    }

    public class GeocodedWaypoint {

        @SerializedName("geocoder_status")
        @Expose
        public String geocoderStatus;
        @SerializedName("place_id")
        @Expose
        public String placeId;
        @SerializedName("types")
        @Expose
        public List<String> types = null;

    }

    public class Leg {

        @SerializedName("distance")
        @Expose
        public Distance distance;
        @SerializedName("duration")
        @Expose
        public Duration duration;
        @SerializedName("end_address")
        @Expose
        public String endAddress;
        @SerializedName("end_location")
        @Expose
        public EndLocation endLocation;
        @SerializedName("start_address")
        @Expose
        public String startAddress;
        @SerializedName("steps")
        @Expose
        public List<Step> steps = null;
        @SerializedName("traffic_speed_entry")
        @Expose
        public List<Object> trafficSpeedEntry = null;
        @SerializedName("via_waypoint")
        @Expose
        public List<Object> viaWaypoint = null;

    }

    public class Northeast {

        @SerializedName("lat")
        @Expose
        public Float lat;
        @SerializedName("lng")
        @Expose
        public Float lng;

    }

    /**
     * The route shape as one encoded string; nothing here decodes it, and Step.polyline uses the
     * same single-key shape for one step.
     */
    public class OverviewPolyline {

        @SerializedName("points")
        @Expose
        public String points;

    }

    public class Polyline {

        @SerializedName("points")
        @Expose
        public String points;

    }

    public class Route {

        @SerializedName("bounds")
        @Expose
        public Bounds bounds;
        @SerializedName("copyrights")
        @Expose
        public String copyrights;
        @SerializedName("legs")
        @Expose
        public List<Leg> legs = null;
        @SerializedName("overview_polyline")
        @Expose
        public OverviewPolyline overviewPolyline;
        @SerializedName("summary")
        @Expose
        public String summary;
        @SerializedName("warnings")
        @Expose
        public List<Object> warnings = null;
        @SerializedName("waypoint_order")
        @Expose
        public List<Object> waypointOrder = null;

    }

    /**
     * htmlInstructions holds markup text, so showing it as plain text leaves the tags to the
     * caller.
     */
    public class Step {

        @SerializedName("html_instructions")
        @Expose
        public String htmlInstructions;
        @SerializedName("polyline")
        @Expose
        public Polyline polyline;
        @SerializedName("travel_mode")
        @Expose
        public String travelMode;
        @SerializedName("maneuver")
        @Expose
        public String maneuver;

    }

}
