/*
 * Application entry point that initializes the VideoOptions and XpApp singletons with the
 * application context at startup.
 */
package com.lansalix.video;

import android.app.Application;

import com.dorlarex.nydxp.XpApp;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        VideoOptions.getOptionsInstance().init(this);
        XpApp.getOptionsInstance().init(this);
    }
}
