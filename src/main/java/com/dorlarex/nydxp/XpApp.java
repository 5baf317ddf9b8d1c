/*
 * One shared XpApp instance passes calls from an X5 WebView to every registered XpListener, and
 * init sets up logging, permissions, picture management, ObjectBox and the X5 engine. Each relay
 * method loops over the listener list and hands its arguments to the matching XpListener method.
 * For location, fingerprint and the EZS agent list, each listener gets a wrapping callback that
 * forwards the result to the caller's callback; the location wrapper first saves the address and
 * coordinates to SharedPreferences. With several listeners, the caller's callback can fire once
 * per listener; with none, it never fires.
 */
package com.dorlarex.nydxp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.dorlarex.common.permission.SoulPermission;
import com.dorlarex.common.utils.FileLoggingTree;
import com.dorlarex.common.utils.SharedPreferencesUtils;
import com.dorlarex.common.utils.UIUtils;
import com.dorlarex.nydxp.camera.PictureAppManager;
import com.dorlarex.nydxp.camera2.data.objectbox.ObjectBox;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class XpApp {

    /**
     * CopyOnWriteArrayList lets listeners be added or removed during a relay or from another
     * thread; each loop walks a snapshot and is not disturbed.
     */
    public List<XpListener> mListeners = new CopyOnWriteArrayList<XpListener>();
    /**
     * Created eagerly when the class loads, so getOptionsInstance returns this one object.
     */
    private static final XpApp options = new XpApp();

    private XpApp() {
    }

    public void setCallback(Context context, String data, WebView webview) {
        // Loops over the list of the shared instance, which is the only instance created here, so
        // it is the same list as this.mListeners.
        for (XpListener listener : XpApp.getOptionsInstance().mListeners) {
            listener.onJsTaken(context, data, webview);
        }
    }

    public void setZhiWenSwitch(Context context, String zhiwen, String sagen, WebView webview) {
        for (XpListener listener : XpApp.getOptionsInstance().mListeners) {
            listener.onZhiWenSwitch(context, zhiwen, sagen, webview);
        }
    }

    public void setvideo(Context context, String VideoSwitch, WebView webview) {
        for (XpListener listener : XpApp.getOptionsInstance().mListeners) {
            listener.onVideo(context, VideoSwitch, webview);
        }
    }

    public void getLoction(Context context, CallbackLocation callBackLocation, WebView webview) {
        for (XpListener listener : XpApp.getOptionsInstance().mListeners) {
            // 定位结果保存到本地
            listener.getLoction(context, new CallbackLocation() {
                @Override
                public void getLoction(String loction) {
                    try {
                        // Expects JSON with address, lon and lat; if the text is not JSON or a key
                        // is missing, the exception is printed, nothing is saved, and the caller
                        // still receives the raw string.
                        JSONObject json = new JSONObject(loction);
                        String address = json.getString("address");
                        double longitude = json.getDouble("lon");
                        double latitude = json.getDouble("lat");
                        // For example, lon 116.4 and lat 39.9 are stored as "经度:116.4, 纬度:39.9"
                        // under the 经纬度 key.
                        String loctionshow = "经度:" + longitude + ", 纬度:" + latitude;
                        SharedPreferencesUtils.setParam(context, "地址", address);
                        SharedPreferencesUtils.setParam(context, "经纬度", loctionshow);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    callBackLocation.getLoction(loction);
                }
            }, webview);
        }
    }

    public void getFingerprint(Context context, CallbackFingerprint callbackFingerprint, WebView webview) {
        for (XpListener listener : XpApp.getOptionsInstance().mListeners) {
            // Listeners receive a callback that forwards the result to the callback passed in.
            listener.getfingerprintrestult(context, new CallbackFingerprint() {
                @Override
                public void getfingerpirintresult(String data) {
                    callbackFingerprint.getfingerpirintresult(data);
                }
            }, webview);
        }
    }

    public void getEZSagentdata(Context context, String ezagentdata, CallbackEZSagentList callbackEZSagentList, WebView webview) {
        for (XpListener listener : XpApp.getOptionsInstance().mListeners) {
            // Listeners receive a callback that forwards the result to the callback passed in.
            listener.getEZSagentListnew(context, ezagentdata, new CallbackEZSagentList() {
                @Override
                public void getEZSagentList(String data) {
                    callbackEZSagentList.getEZSagentList(data);
                }
            }, webview);
        }
    }

    public void onSaoMiao(Context context, Activity activity, int requestCode, WebView webview) {
        for (XpListener listener : XpApp.getOptionsInstance().mListeners) {
            listener.onSaoMiao(context, activity, requestCode, webview);
        }
    }

    /**
     * 添加监听器
     */
    public void addListener(XpListener listener) {
        this.mListeners.add(listener);
    }

    /**
     * 移除监听器
     */
    public void removeListener(XpListener listener) {
        this.mListeners.remove(listener);
    }

    /**
     * 删除所有监听器
     */
    public void clearVideoListeners() {
        // Removes every listener, not only video ones.
        this.mListeners.clear();
    }


    public static synchronized XpApp getOptionsInstance() {
        return XpApp.options;
    }

    /**
     * Meant to run once at application start; a second run plants more Timber trees and wraps the
     * crash handler again, so each log line and crash is handled more than once.
     */
    public void init(Application application) {

        // Together with the FileLoggingTree from setupExtraLog, each Timber call reaches both
        // logcat and the SLF4J logger.
        Timber.plant(new Timber.DebugTree());
        setupExtraLog();
        UIUtils.init(application);
        SoulPermission.setDebug(true);
        SoulPermission.init(application);
        PictureAppManager.initManager(application);
        ObjectBox.init(application);
        // These TBS settings are given before initX5Environment below, which starts loading the X5
        // core.
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);

        // Both callbacks are empty, so the result of loading the X5 core is not recorded.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean arg0) {
                // x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        //x5内核初始化接口
        QbSdk.initX5Environment(application, cb);

        // TBS download and install events are received but ignored.
        QbSdk.setTbsListener(new TbsListener() {

            @Override
            public void onDownloadFinish(int i) {
            }

            @Override
            public void onInstallFinish(int i) {
            }

            @Override
            public void onDownloadProgress(int i) {
            }
        });

    }


    private void setupExtraLog() {
        // adds file logging
        Timber.plant(new FileLoggingTree());
        // add a force close handler
        final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {

            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                Timber.tag("Force Close").e(ex);
                defaultHandler.uncaughtException(thread, ex);
            }
        });
    }

}
