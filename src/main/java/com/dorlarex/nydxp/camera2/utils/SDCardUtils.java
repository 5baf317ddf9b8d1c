package com.dorlarex.nydxp.camera2.utils;

import android.os.Environment;

/**
 * Root path of the shared external storage.
 */
public class SDCardUtils {
    public static String getSDCardPath() {
        // This is the primary shared storage root as an absolute path.
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
