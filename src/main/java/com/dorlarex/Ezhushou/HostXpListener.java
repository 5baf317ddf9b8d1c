/*
 * Answers requests from the web screen's bridge by passing each one to the host's own storage,
 * location, video, scan and fingerprint helpers. MainActivity registers the single shared instance
 * with XpApp. Several answers share the saved key-value data through SpUtils: the onJsTaken pairs,
 * the two switches and the agent list. The location answer first reuses the fix cached in
 * AppConfig. It starts a Baidu location request only when nothing is cached, and it caches the new
 * fix so later calls can reuse it.
 */
package com.dorlarex.Ezhushou;

import android.app.Activity;
import android.content.Context;

import com.dorlarex.Ezhushou.base.BaseAgentWebActivity;
import com.dorlarex.Ezhushou.ui.CustomCaptureActivity;
import com.dorlarex.nydxp.CallbackEZSagentList;
import com.dorlarex.nydxp.CallbackFingerprint;
import com.dorlarex.nydxp.CallbackLocation;
import com.dorlarex.nydxp.XpListener;
import com.lansalix.video.VideoOptions;
import com.lansalix.video.bean.LocationEntity;
import com.lansalix.video.bean.NativeEntity;
import com.lansalix.video.config.AppConfig;
import com.lansalix.video.util.GsonUtil;
import com.lansalix.video.util.SpUtils;
import com.lansalix.video.util.map.MapBDLocationHelper;
import com.baidu.location.BDLocation;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

/** The host's answers to the XP screen's requests (XpApp's dispatch), each handed on to the host's own code. */
public class HostXpListener extends XpListener {
    /**
     * One shared listener object. MainActivity checks the listener list for this exact object
     * before adding it, so a repeated onCreate does not register it twice.
     */
    static final HostXpListener INSTANCE = new HostXpListener();

    /** A {key, value} for the saved data, as nativeADD. */
    @Override
    public void onJsTaken(Context context, String data, WebView webview) {
        NativeEntity entity = GsonUtil.fromJson(data, NativeEntity.class);
        // Data that fails to parse, or that has no key, is dropped without any reply. A null value
        // is still passed to putString.
        if (entity != null && entity.key != null) SpUtils.putString(context, entity.key, entity.value);
    }

    /** The page's fingerprint and agent switches, kept in the saved data. */
    @Override
    public void onZhiWenSwitch(Context context, String zhiwen, String sagen, WebView webview) {
        SpUtils.putString(context, "zhiwen", zhiwen);
        SpUtils.putString(context, "sagen", sagen);
    }

    /** The video module's main screen for the account in the VideoBean JSON. */
    @Override
    public void onVideo(Context context, String videoSwitch, WebView webview) {
        VideoOptions.getOptionsInstance().startVideoAssessmentByVinAndCase(videoSwitch);
    }

    /** The location fetched at the host's start, else a fresh fix, as {address, lon, lat}. */
    @Override
    public void getLoction(Context context, CallbackLocation callBackLocation, WebView webview) {
        // A cached fix is answered at once, and no new location request is made.
        LocationEntity location = AppConfig.getInstance().getLocation();
        if (location != null) {
            callBackLocation.getLoction(toJson(location));
            return;
        }
        MapBDLocationHelper helper = new MapBDLocationHelper(context);
        helper.startMapLocation();
        helper.setLocationCallBack(new MapBDLocationHelper.LocationCallBack() {
            @Override
            public void onCallLocationSuc(BDLocation bd) {
                LocationEntity fix = new LocationEntity();
                fix.setAddress(bd.getAddrStr());
                fix.setLat(bd.getLatitude());
                fix.setLon(bd.getLongitude());
                // The new fix is cached so that the next call takes the cached path above.
                AppConfig.getInstance().setLocation(fix);
                callBackLocation.getLoction(toJson(fix));
            }

            @Override
            public void onCallLocationFailed() {
                // On failure the page still receives an answer, an empty JSON object, so its
                // callback is not left waiting.
                helper.stopMapLocation();
                callBackLocation.getLoction("{}");
            }
        });
    }

    @Override
    public void getfingerprintrestult(Context context, CallbackFingerprint callbackFingerprint, WebView webview) {
        // The context is cast, so it has to be an Activity here. The result goes straight to the
        // page's callback through the method reference.
        BaseAgentWebActivity.finger((Activity) context, callbackFingerprint::getfingerpirintresult);
    }

    /** Saves the agent data when given and answers with the saved one. */
    @Override
    public void getEZSagentListnew(Context context, String ezagenData, CallbackEZSagentList callbackEZSagentList, WebView webview) {
        // A null or empty string leaves the stored list unchanged. The reply is then the last
        // non-empty list that was saved.
        if (ezagenData != null && !ezagenData.isEmpty()) SpUtils.putString(context, "EZSagentList", ezagenData);
        callbackEZSagentList.getEZSagentList(SpUtils.getString(context, "EZSagentList"));
    }

    @Override
    public void onSaoMiao(Context context, Activity activity, int requestCode, WebView webview) {
        // The scan result comes back to the given activity's onActivityResult under requestCode,
        // not to this listener.
        CustomCaptureActivity.start(activity, requestCode, R.style.XQRCodeTheme_Custom);
    }

    private static String toJson(LocationEntity location) {
        try {
            // A missing address becomes an empty string, so the page always sees the key. For
            // example, lon 116.4 and lat 39.9 with no address give
            // {"address":"","lon":116.4,"lat":39.9}.
            return new JSONObject().put("address", location.getAddress() == null ? "" : location.getAddress())
                    .put("lon", location.getLon()).put("lat", location.getLat()).toString();
        } catch (JSONException e) {
            // org.json's put throws only for non-finite numbers, such as a NaN coordinate. In that
            // case the page gets an empty object.
            return "{}";
        }
    }
}
