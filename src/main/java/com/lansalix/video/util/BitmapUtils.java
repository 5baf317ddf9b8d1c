package com.lansalix.video.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lansalix.video.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The photo watermark: a view with the time, case, car, person and place that is drawn onto the
 * bottom of an uploaded photo, and the damage type written across it.
 */
public class BitmapUtils {

    /** The watermark view of a case photo, with its damage type. */
    public static View getView(Activity activity, String time, String caseNumber, String carNumber, String name,
                               String address, String damageType, int type) {
        // Only this overload sets the damage type; null shows as empty.
        View view = getView(activity, time, caseNumber, carNumber, name, address, type);
        ((TextView) view.findViewById(R.id.damage_TV)).setText(damageType == null ? "" : damageType);
        return view;
    }

    /** The watermark view of a photo taken in a video call. */
    public static View getView(Activity activity, String time, String caseNumber, String carNumber, String name,
                               String address, int type) {
        // Inflated without a parent, so it is measured on its own by layoutFormBitmap.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_video_shuiyin, null);
        ((TextView) view.findViewById(R.id.time_Tv)).setText(time);
        ((TextView) view.findViewById(R.id.caseNumber_Tv)).setText(caseNumber);
        ((TextView) view.findViewById(R.id.carNumber_Tv)).setText(carNumber);
        ((TextView) view.findViewById(R.id.user_tv)).setText(name);
        ((TextView) view.findViewById(R.id.address_TV)).setText(address);
        return view;
    }

    /** Draws a view that is not on screen, at its wrapped size, into a bitmap. */
    public static Bitmap layoutFormBitmap(View view) {
        // UNSPECIFIED lets the view take its wrapped size, with no screen limits.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // At least 1×1, because createBitmap throws on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()), Math.max(1, view.getMeasuredHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Writes the text large and translucent across the middle of the photo. */
    public static Bitmap addWatermarkBitmap(Bitmap bitmap, String text) {
        // Works on a mutable copy; the input bitmap is left as it was.
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        paint.setAlpha(160);
        // Text is a twelfth of the width: a 1200 px wide photo gets 100 px text.
        paint.setTextSize(result.getWidth() / 12f);
        paint.setTextAlign(Paint.Align.CENTER);
        // y is the text's baseline, so the text sits just above the middle.
        new Canvas(result).drawText(text, result.getWidth() / 2f, result.getHeight() / 2f, paint);
        return result;
    }

    public static Bitmap rotateBitmapByDegree(Bitmap bitmap, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** The photo with the overlay drawn at its bottom left, scaled to at most the photo's width. */
    public static Bitmap compositionBitmap(Bitmap photo, Bitmap overlay) {
        Bitmap result = photo.copy(Bitmap.Config.ARGB_8888, true);
        // Capped at 1, so the overlay is shrunk but never enlarged: a 1080 wide overlay on a 720
        // photo is scaled by 0.667.
        float scale = Math.min(1f, result.getWidth() / (float) overlay.getWidth());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // Moves the scaled overlay down so its bottom edge meets the photo's bottom edge.
        matrix.postTranslate(0, result.getHeight() - overlay.getHeight() * scale);
        new Canvas(result).drawBitmap(overlay, matrix, null);
        return result;
    }

    /** The photo's EXIF time, else its file time, as "yyyy-MM-dd HH:mm:ss". */
    public static String getImageDate(String path) {
        try {
            // EXIF writes DateTime as "yyyy:MM:dd HH:mm:ss", and it is returned as read.
            String time = new ExifInterface(path).getAttribute(ExifInterface.TAG_DATETIME);
            if (!TextUtils.isEmpty(time)) return time;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A missing file has lastModified 0, which formats as the epoch in the device's time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(new File(path).lastModified()));
    }
}
