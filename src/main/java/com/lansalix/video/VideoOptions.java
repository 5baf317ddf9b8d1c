package com.lansalix.video;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.Utils;
import com.kongzue.dialogx.DialogX;
import com.lansalix.video.config.Config;
import com.lansalix.video.config.EzsEntity;
import com.lansalix.video.hb.MainVideoActivityHB;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The video module's entry for its host: started once from the Application, it keeps the
 * Application for the module's classes and starts the libraries they use.
 */
public class VideoOptions {
    private static final String TAG = "VideoOptions";
    /**
     * A single instance is created eagerly when the class loads.
     */
    private static final VideoOptions options = new VideoOptions();
    /**
     * Set only by init, so it is null until init runs. getAppInstance and the start method depend
     * on it.
     */
    private static Application application;

    private VideoOptions() {
    }

    public static VideoOptions getOptionsInstance() {
        return options;
    }

    public static Context getAppInstance() {
        return application;
    }

    /**
     * Must run before any module screen opens. The helper libraries are started with the
     * Application.
     */
    public void init(Application application) {
        VideoOptions.application = application;
        Utils.init(application);
        DialogX.init(application);
    }

    /** Opens the module's main screen for the account in the host's VideoBean JSON. */
    public void startVideoAssessmentByVinAndCase(String json) {
        // Started from the Application context, not an activity.
        MainVideoActivityHB.startMainVideoActivity(application, json);
    }

    /** Hands a result code to the host page that started the video job, through its bridge callback. */
    public void setVideoCallTos(String code, String msg) {
        Log.d(TAG, "setVideoCallTos: " + code + " " + msg);
        EzsEntity entity = Config.getInstance().getEzsEntity();
        // With no bridge callback registered, the result is only logged.
        if (entity == null || entity.function == null) return;
        try {
            // The host receives JSON; for example code "0" and msg "ok" give
            // {"code":"0","msg":"ok"}.
            entity.function.onCallBack(new JSONObject().put("code", code).put("msg", msg).toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
