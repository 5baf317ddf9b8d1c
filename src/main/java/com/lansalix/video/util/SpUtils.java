/*
 * Wraps one private SharedPreferences file. Reads return the caller's default when a key is
 * absent, or "" for the two-argument getString, and writes go through apply.
 */
package com.lansalix.video.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The module's saved settings and login data, in one preferences file. A key never written reads
 * as "" (or the default given).
 */
public class SpUtils {
    private static final String NAME = "video_config";

    public static SharedPreferences getInstance(Context context) {
        // Android keeps one instance per file name, so every call and every caller share the same
        // in-memory values.
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        return getInstance(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read straight
        // after sees the new value.
        getInstance(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return getInstance(context).getInt(key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getInstance(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getInstance(context).edit().putBoolean(key, value).apply();
    }
}
