package com.lansalix.video.util;

import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Sizes taken from the screen.
 */
public class DisplayUtil {

    /**
     * Fills size with a share of the screen: the width is widthPercent of the screen width less
     * dense pixels; the height is heightPercent of the screen height, or the width when 0 (square).
     */
    @SuppressWarnings("deprecation")
    public static void getScareSizeByScreen(Point size, int widthPercent, int dense, int heightPercent, WindowManager windowManager) {
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // Integer math truncates: width 1080, dense 40 and 50 percent give 520. With heightPercent
        // 0 the height is also 520.
        size.x = (metrics.widthPixels - dense) * widthPercent / 100;
        size.y = heightPercent > 0 ? metrics.heightPixels * heightPercent / 100 : size.x;
    }
}
