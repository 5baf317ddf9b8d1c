// Stand-in for the LLVision GLXSS Glass3 SDK (its logger): hands the lines to android.util.Log.
package com.llvision.glxss.common.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "LLVision";

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, Throwable e) {
        Log.e(tag, String.valueOf(e), e);
    }
}
