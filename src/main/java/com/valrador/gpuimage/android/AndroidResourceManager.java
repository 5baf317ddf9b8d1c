/*
 * Keeps one process-wide instance holding an Android context; callers store the context with
 * setContext and read it back with getContext from anywhere in the pipeline.
 */
package com.valrador.gpuimage.android;

import android.content.Context;

/** Holds the application context the image pipeline works in. */
public class AndroidResourceManager {
    /**
     * Created eagerly when the class loads, so getAndroidResourceManager never returns null.
     */
    private static final AndroidResourceManager instance = new AndroidResourceManager();
    /**
     * Null until setContext is called; it keeps whatever context it is given.
     */
    private Context context;

    public static AndroidResourceManager getAndroidResourceManager() {
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
