// Stand-in for the Google Maps SDK (play-services-maps; its renderer lives in Google Play services,
// which no registry serves): no map is drawn; a camera move to a target at a zoom level.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
