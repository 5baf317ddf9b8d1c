package org.webrtc.GPUImage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {
    /** Writes the bitmap as <name>.jpg into the app's files directory; returns the file or null. */
    public static File saveBitmap2file(Bitmap bitmap, Context context, String name) {
        // An existing file with the same name is overwritten.
        File file = new File(context.getFilesDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG quality 90, on the 0..100 scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            Log.e("ImageUtils", "saveBitmap2file failed", e);
            return null;
        }
    }
}
