/*
 * Saves a bitmap to a path as a JPEG at quality 100, and the stream is closed even if writing
 * fails.
 */
package com.dorlarex.nydxp.camera2.utils;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a bitmap as a JPEG file.
 */
public class ImageUtils {
    public static void saveBitmapByFileName(String path, Bitmap bitmap) throws IOException {
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
    }
}
