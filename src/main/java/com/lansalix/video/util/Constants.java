/*
 * Holds fixed placement values for the local and remote video windows, two SharedPreferences key
 * names, and two helpers that return directory paths under external storage, creating the
 * directory when it is absent.
 */
package com.lansalix.video.util;

import android.os.Environment;

import java.io.File;

/**
 * 一些常量数据
 */
public class Constants {

    /** 本地视频窗口起始位置、宽高 */
    public static final int VIDEO_LOCAL_X_CONNECTED = 0;
    public static final int VIDEO_LOCAL_Y_CONNECTED = 0;
    public static final int VIDEO_LOCAL_WIDTH_CONNECTED = 100;
    public static final int VIDEO_LOCAL_HEIGHT_CONNECTED = 100;

    /**
     * The remote window starts at 70,70 and spans 30 by 30, so its far edges land at 100, the same
     * limit the local window reaches.
     */
    public static final int VIDEO_REMOTE_X = 70;
    public static final int VIDEO_REMOTE_Y = 70;
    public static final int VIDEO_REMOTE_WIDTH = 30;
    public static final int VIDEO_REMOTE_HEIGHT = 30;

    /** SharedPreferences 键 */
    public static final String LOGIN_PARAM_KEY = "login_param_key";
    public static final String VIDEO_ABLE_KEY = "video_able_key";

    /**
     * A directory name starting with a dot is hidden by convention on Unix-like file systems;
     * mkdir creates only this last level.
     */
    public static String getRecordPath(){
        String path =  Environment.getExternalStorageDirectory() +"/.PICC";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdir();
        }
        return path;
    }
    /**
     * Same as getRecordPath, but the directory name has no leading dot, so it is not hidden.
     */
    public static String getRecordPath1(){
        String path =  Environment.getExternalStorageDirectory() +"/PICC";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdir();
        }
        return path;
    }

}
