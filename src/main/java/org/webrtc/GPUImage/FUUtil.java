/*
 * Loads asset files into byte arrays. The three constants are asset paths under the Faceunity
 * folder that callers can pass to getData.
 */
package org.webrtc.GPUImage;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class FUUtil {

    public static final String FU_BEAUTY = "Faceunity/face_beautification.mp3";
    public static final String FU_PROP_DEER = "Faceunity/item0204.mp3";
    public static final String FU_PROP_SETUP = "Faceunity/v3.mp3";
    //获取assets目录下bundle
    public static byte[] getData(Context c, String name) {
        byte[] buffer = null;
        try {
            InputStream is = c.getAssets().open(name);
            // Sizes the buffer from available() and reads once. An IOException is logged and gives
            // null instead of a buffer.
            int lenght = is.available();
            buffer = new byte[lenght];
            is.read(buffer);
            is.close();
        } catch (IOException e) {
            Log.d("io erro", e.getMessage());
            return null;
        }
        return buffer;
    }
}
