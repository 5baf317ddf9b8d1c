/*
 * Callback that receives a bitmap and its file path and returns the bitmap to use afterwards.
 */
package com.dorlarex.nydxp.camera2.dataevent;

import android.graphics.Bitmap;

public interface BitmapPostProcessor {
    Bitmap postProcess(Bitmap bmp, String path);
}
