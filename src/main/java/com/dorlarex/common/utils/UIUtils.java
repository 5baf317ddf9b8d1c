package com.dorlarex.common.utils;

import android.app.Application;

/**
 * Screen facts of the application given to init.
 */
public class UIUtils {
    private static Application app;

    public static void init(Application application) {
        app = application;
    }

    public static int getScreenWidth() {
        // init must run first, or app is null and this throws.
        return app.getResources().getDisplayMetrics().widthPixels;
    }
}
