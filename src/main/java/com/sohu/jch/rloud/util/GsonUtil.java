package com.sohu.jch.rloud.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/**
 * Gson helpers for the SDK's JSON texts.
 */
public class GsonUtil {
    /**
     * One Gson instance is shared by all calls, since Gson keeps no per-call state.
     */
    private static final Gson gson = new Gson();

    /**
     * Returns null when the text does not parse into the class.
     */
    public static <T> T getObj(String json, Class<T> clazz) {
        try {
            return gson.fromJson(json, clazz);
        } catch (RuntimeException e) {
            // Syntax and type-mismatch errors are logged and turned into null, so callers must
            // check the result for null.
            NBMLogCat.error("json parse error: " + e.getMessage());
            return null;
        }
    }

    /**
     * True for a JSON object or array; plain words such as ok are not JSON here.
     */
    public static boolean isGoodJson(String json) {
        try {
            // Null, scalar or malformed text all give false, because Gson's parse errors are
            // RuntimeExceptions.
            JsonElement element = JsonParser.parseString(json);
            return element.isJsonObject() || element.isJsonArray();
        } catch (RuntimeException e) {
            return false;
        }
    }
}
