// Stand-in for the EasyWayLocation library (not served by any registry): location fixes from
// Android's LocationManager. startLocation() hands the last known fix and then each update from
// the GPS provider (and, unless fine granularity is required, the network provider) to the
// Listener on the main looper; endUpdates() stops them. When location is switched off it asks the
// user to open the location settings (request code LOCATION_SETTING_REQUEST_CODE, answered
// through onActivityResult(resultCode)).
package com.example.easywaylocation;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

public class EasyWayLocation {

    public static final int LOCATION_SETTING_REQUEST_CODE = 5;

    private static final long MIN_TIME_MS = 10000;
    private static final float MIN_DISTANCE_M = 0;

    private final Context context;
    private final boolean requireFineGranularity;
    private final Listener listener;
    private final LocationManager locationManager;
    private boolean updating;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            listener.currentLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public EasyWayLocation(Context context, boolean requireFineGranularity, Listener listener) {
        this.context = context;
        this.requireFineGranularity = requireFineGranularity;
        this.listener = listener;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void startLocation() {
        if (enabledProviders().isEmpty()) {
            askToTurnOnLocation();
            return;
        }
        listener.locationOn();
        beginUpdates();
    }

    public void endUpdates() {
        if (updating) {
            locationManager.removeUpdates(locationListener);
            updating = false;
        }
    }

    /** The answer to the settings screen opened with LOCATION_SETTING_REQUEST_CODE. */
    public void onActivityResult(int resultCode) {
        if (enabledProviders().isEmpty()) {
            listener.locationCancelled();
        } else {
            listener.locationOn();
            beginUpdates();
        }
    }

    private List<String> enabledProviders() {
        List<String> providers = new ArrayList<>();
        if (locationManager == null) {
            return providers;
        }
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        if (!requireFineGranularity && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        return providers;
    }

    private void beginUpdates() {
        endUpdates();
        try {
            Location best = null;
            for (String provider : enabledProviders()) {
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) {
                    best = last;
                }
            }
            for (String provider : enabledProviders()) {
                locationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M,
                        locationListener, Looper.getMainLooper());
            }
            updating = true;
            if (best != null) {
                listener.currentLocation(best);
            }
        } catch (SecurityException e) {
            // The location permission has not been granted.
            listener.locationCancelled();
        }
    }

    private void askToTurnOnLocation() {
        if (!(context instanceof Activity)) {
            listener.locationCancelled();
            return;
        }
        final Activity activity = (Activity) context;
        new AlertDialog.Builder(activity)
                .setMessage("Location is turned off. Turn it on in the settings?")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                                LOCATION_SETTING_REQUEST_CODE);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.locationCancelled();
                    }
                })
                .show();
    }
}
