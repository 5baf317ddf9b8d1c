/*
 * Gets a single location fix through the Baidu LocationClient. The constructor creates the client,
 * configures it and registers this object as its listener. The caller then sets a callback and
 * calls startMapLocation. On a network or GPS fix, a non-empty address and its coordinates are
 * stored in the AppConfig and Config singletons. The callback is then told of success, and the
 * client is stopped and released. Any other result reports failure and leaves the client running.
 */
package com.lansalix.video.util.map;

import android.content.Context;
import android.util.Log;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.lansalix.video.bean.LocationEntity;
import com.lansalix.video.config.AppConfig;
import com.lansalix.video.config.Config;

public class MapBDLocationHelper extends BDAbstractLocationListener {
    private String TAG = "MapBDLocationHelper";
    private Context mContext;
    private LocationClient mLocationClient;
    /**
     * Must be set before a result arrives, because onReceiveLocation calls it without a null
     * check.
     */
    private LocationCallBack mLocationCallBack;
    public MapBDLocationHelper(Context context) {
        this.mContext = context;
        initLocation();
    }
    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // Only network and GPS location types count as success; every other type goes to the
        // failure branch.
        if (bdLocation.getLocType() == BDLocation.TypeNetWorkLocation || bdLocation.getLocType() == BDLocation.TypeGpsLocation) {
            Log.e(TAG, "onReceiveLocation: 定位方式 " + bdLocation.getLongitude() + "," + bdLocation.getLatitude());

            // The location is saved only when it has an address, but the success callback below
            // fires either way.
            if (bdLocation.getAddrStr() != null && !bdLocation.getAddrStr().isEmpty()){
                LocationEntity entity = new LocationEntity();
                entity.setAddress(bdLocation.getAddrStr());
                entity.setLat(bdLocation.getLatitude());
                entity.setLon(bdLocation.getLongitude());
                AppConfig.getInstance().setLocation(entity);
                // Config receives copies taken from AppConfig, with the coordinates turned into
                // strings, so a latitude of 39.9 is stored as "39.9".
                Config.getInstance().setAddress(AppConfig.getInstance().getLocation().getAddress());
                Config.getInstance().setLongitude(AppConfig.getInstance().getLocation().getLon() +"");
                Config.getInstance().setLatitude(AppConfig.getInstance().getLocation().getLat() + "");
            }

            mLocationCallBack.onCallLocationSuc(bdLocation);
            stopMapLocation();
            // With the client set to null, startMapLocation does nothing from here on, so another
            // fix needs a new helper.
            mLocationClient = null;
            mContext = null;
        } else {
            // The client is not stopped here, so further results can keep arriving and be
            // reported.
            mLocationCallBack.onCallLocationFailed();
        }


    }

    private void initLocation() {
        mLocationClient = new LocationClient(mContext);
        mLocationClient.registerLocationListener(this);
        LocationClientOption option = new LocationClientOption();
        // Needed so that getAddrStr returns an address for the success branch.
        option.setIsNeedAddress(true);
        option.setNeedNewVersionRgc(true);
        option.setOpenGps(true);
        mLocationClient.setLocOption(option);
    }

    public void startMapLocation() {
        // The isStarted guard keeps repeated calls from starting the client again.
        if (mLocationClient != null && !mLocationClient.isStarted()) {
            Log.e(TAG, "开始定位");
            mLocationClient.start();
        }
    }

    public void stopMapLocation() {
        if (mLocationClient != null && mLocationClient.isStarted()) {
            mLocationClient.stop();
            Log.e(TAG, "onReceiveLocation: 停止定位 ");
        }
    }

    public void setLocationCallBack(LocationCallBack callBack) {
        this.mLocationCallBack = callBack;
    }

    //定位之后的回调方法
    public interface LocationCallBack {
        public void onCallLocationSuc(BDLocation location);

        public void onCallLocationFailed();
    }

}
