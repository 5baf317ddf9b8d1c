package com.lansalix.video.util;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.lansalix.video.VideoOptions;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers the screens share: window setup, MD5 of passwords, photo files and their EXIF
 * tags, the keyboard, the call timer's text and the camera's flash.
 */
public class SystemUtils {
    private static final SystemUtils INSTANCE = new SystemUtils();

    public static SystemUtils getInstance() {
        return INSTANCE;
    }

    /** Screens draw their own title bar: the window's is removed (the theme has already done so once the content is set). */
    public void TitleBarSetting(Activity activity) {
        if (!activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE)) activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** Turns the flash of an open camera on (torch) or off. */
    public void open(Camera camera, boolean isFlash) {
        if (camera == null) return;
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(isFlash ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
    }

    /** Lower-case hex MD5 of the text. */
    public static String getMD5(String text) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes());
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    public static void DeleteFile(File file) {
        if (file != null && file.exists()) file.delete();
    }

    /** A file name from the current time, down to the millisecond. */
    public static String getTimeName() {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date());
    }

    /**
     * Writes the place, the orientation and the case number (as the camera make, which the album
     * reads back) into the photo's EXIF. Empty values are left out.
     */
    public static void geoTag(String path, String latitude, String longitude, String orientation, String caseNumber) {
        try {
            ExifInterface exif = new ExifInterface(path);
            if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                double lat = Double.parseDouble(latitude), lon = Double.parseDouble(longitude);
                exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, dms(lat));
                exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, lat < 0 ? "S" : "N");
                exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, dms(lon));
                exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, lon < 0 ? "W" : "E");
            }
            if (!TextUtils.isEmpty(orientation) && !"-1".equals(orientation)) {
                exif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation);
            }
            if (!TextUtils.isEmpty(caseNumber)) exif.setAttribute(ExifInterface.TAG_MAKE, caseNumber);
            exif.setAttribute(ExifInterface.TAG_DATETIME,
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            exif.saveAttributes();
        } catch (IOException | NumberFormatException e) {
            e.printStackTrace();
        }
    }

    private static String dms(double value) {
        value = Math.abs(value);
        int degrees = (int) value;
        double minutes = (value - degrees) * 60;
        int seconds = (int) Math.round((minutes - (int) minutes) * 60 * 1000);
        return degrees + "/1," + (int) minutes + "/1," + seconds + "/1000";
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** False for no context, or an activity that is finishing or destroyed. */
    public static boolean isValidContext(Context context) {
        if (context == null) return false;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    /** Seconds as mm:ss, or HH:mm:ss from one hour on. */
    public static String getStringTime(int seconds) {
        int h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s)
                : String.format(Locale.CHINA, "%02d:%02d", m, s);
    }

    public static String getUniqueDeviceId() {
        return Settings.Secure.getString(VideoOptions.getAppInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
