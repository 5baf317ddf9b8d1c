package com.lansalix.video;

import android.app.Application;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // This runs once per process, before any activity is created.
        VideoOptions.getOptionsInstance().init(this);
    }
}
