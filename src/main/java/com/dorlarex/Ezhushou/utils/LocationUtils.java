/*
 * Picks the newest last-known location among the enabled providers, without asking for a fresh
 * fix.
 */
package com.dorlarex.Ezhushou.utils;

import android.app.Activity;
import android.location.Location;
import android.location.LocationManager;

/** The platform's last known location as "lon,lat": "-1" without the permission, "-2" without a location. */
public class LocationUtils {
    private static final LocationUtils INSTANCE = new LocationUtils();

    public static LocationUtils getInstance() {
        return INSTANCE;
    }

    public String getLocations(Activity activity) {
        LocationManager manager = activity.getSystemService(LocationManager.class);
        Location last = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location l = manager.getLastKnownLocation(provider);
                // Fix times are compared so the most recent one wins. For example, a 10-second-old
                // network fix beats a 5-minute-old GPS fix.
                if (l != null && (last == null || l.getTime() > last.getTime())) last = l;
            }
        } catch (SecurityException e) {
            // A missing location permission shows up as a SecurityException from the manager
            // calls.
            return "-1";
        }
        return last == null ? "-2" : last.getLongitude() + "," + last.getLatitude();
    }
}
