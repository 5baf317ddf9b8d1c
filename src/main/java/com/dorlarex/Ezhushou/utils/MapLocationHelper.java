/*
 * Wraps an AMap client set up for a single high-accuracy fix that includes an address. The caller
 * constructs the helper, sets the callback and then calls startMapLocation. onLocationChanged
 * reports once and then releases the client, so each helper serves one fix.
 */
package com.dorlarex.Ezhushou.utils;

import android.app.Activity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/** One AMap location fix, reported to the callback (set it before the fix arrives). */
public class MapLocationHelper implements AMapLocationListener {
    private AMapLocationClient mLocationClient;
    private LocationCallBack mLocationCallBack;

    public MapLocationHelper(Activity activity) {
        // The application context keeps the client from holding on to the activity.
        mLocationClient = new AMapLocationClient(activity.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(this);
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // In AMap, error code 0 means success. A null location or any other code goes to the
        // failure callback, which gets the location as it is, possibly null.
        if (location != null && location.getErrorCode() == 0) {
            mLocationCallBack.onCallLocationSuc(location);
        } else {
            mLocationCallBack.onCallLocationFailed(location);
        }
        // The client is stopped and destroyed after the first report, so a new fix needs a new
        // helper.
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
    }

    public void startMapLocation() {
        mLocationClient.startLocation();
    }

    public void setLocationCallBack(LocationCallBack callBack) {
        this.mLocationCallBack = callBack;
    }

    public interface LocationCallBack {
        void onCallLocationSuc(AMapLocation location);

        void onCallLocationFailed(AMapLocation location);
    }
}
