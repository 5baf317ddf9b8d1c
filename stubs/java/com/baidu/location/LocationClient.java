package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Stand-in for the Baidu location SDK (not served; the GPS is a device): start() hands the
 * platform's last known GPS (if opened) or network location to the listener on the main thread,
 * with the address from the platform Geocoder when asked; without one the fix is TypeNone.
 */
public class LocationClient {
    private final Context context;
    private BDAbstractLocationListener listener;
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        this.listener = listener;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (started && listener != null) listener.onReceiveLocation(fix());
        });
    }

    public void stop() {
        started = false;
    }

    private BDLocation fix() {
        BDLocation fix = new BDLocation();
        LocationManager manager = context.getSystemService(LocationManager.class);
        Location last = null;
        try {
            if (option.openGps) last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last == null) last = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException e) {
            return fix;
        }
        if (last == null) return fix;
        fix.locType = LocationManager.GPS_PROVIDER.equals(last.getProvider()) ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        // Coordinates pass through as the platform gives them (WGS84), whereas the SDK by default
        // converts them into its own coordinate system.
        fix.latitude = last.getLatitude();
        fix.longitude = last.getLongitude();
        if (option.needAddress && Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context).getFromLocation(fix.latitude, fix.longitude, 1);
                if (found != null && !found.isEmpty()) fix.addrStr = found.get(0).getAddressLine(0);
            } catch (Exception ignored) {
                // no address: the fix keeps its coordinates
            }
        }
        return fix;
    }
}
