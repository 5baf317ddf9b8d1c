/*
 * Names three asset paths and reads a whole asset into a byte array, returning null when opening
 * or reading throws an IOException.
 */
package com.lansalix.video.util;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class FUUtil {

    public static final String FU_BEAUTY = "Faceunity/face_beautification.mp3";

    public static final String FU_PROP_SETUP = "Faceunity/v3.mp3";

    public static final String FU_PROP_DEER = "Faceunity/item0204.mp3";

    /**
     * The buffer is sized from available() and filled by a single read call before the stream is
     * closed.
     */
    public static byte[] getData(Context context, String path) {
        try {
            InputStream is = context.getAssets().open(path);
            int lengh = is.available();
            byte[] buffer = new byte[lengh];
            is.read(buffer);
            is.close();
            return buffer;
        } catch (IOException e) {
            Log.d("io erro",e.getMessage());
            return null;
        }
    }
}
