// Stand-in for the Google Maps SDK (play-services-maps; its renderer lives in Google Play services,
// which no registry serves): no map is drawn; the settings of a marker to be added.
package com.google.android.gms.maps.model;

public final class MarkerOptions {

    LatLng position;
    String title;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }
}
