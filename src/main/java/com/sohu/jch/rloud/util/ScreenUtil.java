/*
 * Process-wide static slot for a MediaProjection, shared by any code that sets or reads it.
 */
package com.sohu.jch.rloud.util;

import android.media.projection.MediaProjection;

public class ScreenUtil {
    
    public static MediaProjection mediaProjection;
}
