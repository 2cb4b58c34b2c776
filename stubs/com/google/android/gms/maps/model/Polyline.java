// Stand-in for the Google Maps SDK (play-services-maps; its renderer lives in Google Play services,
// which no registry serves): no map is drawn; a line on the map. The app only names the type
// (a field of its Directions model, filled by Gson), so it holds nothing.
package com.google.android.gms.maps.model;

public final class Polyline {
}
