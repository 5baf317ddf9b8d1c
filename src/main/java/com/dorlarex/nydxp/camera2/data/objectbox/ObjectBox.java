package com.dorlarex.nydxp.camera2.data.objectbox;

import android.content.Context;

import com.dorlarex.nydxp.camera2.data.MyObjectBox;

import io.objectbox.BoxStore;

/**
 * Holds the app's one BoxStore, opened by init from XpApp.init.
 */
public class ObjectBox {
    private static BoxStore boxStore;

    /**
     * A store opened by an earlier init is closed first: one directory holds one open store.
     */
    public static void init(Context context) {
        if (boxStore != null) {
            boxStore.close();
        }
        // The application context keeps the store from holding on to an activity.
        boxStore = MyObjectBox.builder().androidContext(context.getApplicationContext()).build();
    }

    /**
     * Null until init has run.
     */
    public static BoxStore get() {
        return boxStore;
    }
}
