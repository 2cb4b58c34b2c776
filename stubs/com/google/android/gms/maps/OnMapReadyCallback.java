// Stand-in for the Google Maps SDK (play-services-maps; its renderer lives in Google Play services,
// which no registry serves): no map is drawn; the callback that receives the GoogleMap.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
