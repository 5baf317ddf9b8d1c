package com.lansalix.video.util;

import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * JSON to and from beans through one Gson. Null or empty text gives null.
 */
public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(Class<T> type, String json) {
        if (TextUtils.isEmpty(json)) return null;
        // Malformed JSON throws JsonSyntaxException from Gson; it is not caught here.
        return GSON.fromJson(json, type);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        // Same as the other overload with the arguments swapped.
        return fromJson(type, json);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
