package com.dorlarex.nydxp.camera2.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Watermarks: a line of text or a logo at the bottom right of a photo. Sizes and paddings are in
 * dp.
 */
public class ImageUtil {

    /**
     * Draws text at the bottom right, paddingRight from the right edge and paddingBottom above
     * the bottom edge.
     */
    public static Bitmap drawTextToRightBottom(Context context, Bitmap bitmap, String text, int size, int color,
                                               int paddingRight, int paddingBottom) {
        // The paddings are scaled by density without rounding, while the text size goes through
        // dp2px.
        float scale = context.getResources().getDisplayMetrics().density;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(dp2px(context, size));
        // Null text is treated as empty.
        String s = text == null ? "" : text;
        Rect bounds = new Rect();
        // The measured width places the text's right edge paddingRight from the border.
        paint.getTextBounds(s, 0, s.length(), bounds);
        // An immutable input is copied and left unchanged; a mutable one is drawn on in place.
        // Callers must use the return value.
        Bitmap out = mutable(bitmap);
        Canvas canvas = new Canvas(out);
        // y is the text baseline, so descenders reach below paddingBottom.
        canvas.drawText(s, out.getWidth() - bounds.width() - paddingRight * scale,
                out.getHeight() - paddingBottom * scale, paint);
        return out;
    }

    /**
     * Draws the watermark bitmap at the bottom right, at the given paddings.
     */
    public static Bitmap createWaterMaskRightBottom(Context context, Bitmap src, Bitmap watermark, int paddingRight,
                                                    int paddingBottom) {
        if (watermark == null) {
            // Without a watermark the source is returned as is, not copied.
            return src;
        }
        Bitmap out = mutable(src);
        Canvas canvas = new Canvas(out);
        canvas.drawBitmap(watermark, out.getWidth() - watermark.getWidth() - dp2px(context, paddingRight),
                out.getHeight() - watermark.getHeight() - dp2px(context, paddingBottom), null);
        return out;
    }

    private static Bitmap mutable(Bitmap bitmap) {
        return bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    private static int dp2px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel. For example, 10 dp at density 2.75 is 27.5 +
        // 0.5, truncated to 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
