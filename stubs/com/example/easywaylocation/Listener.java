// Stand-in for the EasyWayLocation library (not served by any registry): the callbacks of
// EasyWayLocation.
package com.example.easywaylocation;

import android.location.Location;

public interface Listener {

    /** Location is switched on and updates are about to be delivered. */
    void locationOn();

    /** A new fix: first the last known one, then each update. */
    void currentLocation(Location location);

    /** Location stays off, or the app may not read it. */
    void locationCancelled();
}
