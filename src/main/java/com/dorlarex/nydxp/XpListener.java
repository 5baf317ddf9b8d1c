/*
 * Base class for receivers of the calls XpApp relays; every method has an empty body, so a
 * subclass overrides only the events it handles.
 */
package com.dorlarex.nydxp;

import android.app.Activity;
import android.content.Context;

import com.tencent.smtt.sdk.WebView;

public abstract class XpListener {

    public void onJsTaken(Context context, String data, WebView webview) {}

    public void onZhiWenSwitch(Context context, String zhiwen, String sagen, WebView webview) {}

    public void onVideo(Context context, String VideoSwitch, WebView webview){}

    /**
     * An override should call the given callback with its result; XpApp's wrapper then saves the
     * location and passes it on to the original caller, and the fingerprint and EZS agent
     * callbacks forward the same way.
     */
    public void getLoction(Context context,CallbackLocation callBackLocation, WebView webview){}

    public void getfingerprintrestult(Context context,CallbackFingerprint callbackFingerprint, WebView webview){}

    public void getEZSagentListnew(Context context,String ezagenData,CallbackEZSagentList callbackEZSagentList, WebView webview){}

    public void onSaoMiao(Context context, Activity activity, int requestCode, WebView webview){}

}
