package com.lansalix.video.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * The connection the device has now: -1 none, 2 2G, 3 3G, 4 4G, 5 4G+ (LTE-CA or 5G), 6 WIFI.
 * A mobile type not known here counts as 3G.
 */
public class NetWork {

    @SuppressWarnings("deprecation")
    public static int getState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No ConnectivityManager counts as no connection.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return -1;
        // WIFI is checked first; the mobile subtypes below apply only to other connections.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) return 6;
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return 2;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return 4;
            case TelephonyManager.NETWORK_TYPE_NR:
                return 5;
            default:
                // Every other subtype gives 3, including unknown (0) and types newer than this
                // list.
                return 3;
        }
    }
}
