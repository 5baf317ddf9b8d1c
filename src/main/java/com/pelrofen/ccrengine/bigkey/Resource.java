package com.pelrofen.ccrengine.bigkey;

import java.util.Locale;

/**
 * Texts of the scan screens, in Chinese or English after the device language.
 */
public final class Resource {

    public static String getCameraErrorString() {
        // Only the language is checked: every zh region gets Chinese and every other language gets
        // English.
        if (Locale.getDefault().getLanguage().equals("zh")) {
            return "无法打开相机，请检查相机权限";
        }
        return "The camera cannot be opened. Please check the camera permission.";
    }
}
