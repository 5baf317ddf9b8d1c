/*
 * Lifecycle callbacks that activities and fragments forward to their presenter, one per lifecycle
 * stage.
 */
package com.lansalix.video.video.base;

import android.content.Context;

public interface BasePresent {


    void onCreate(Context applicationContext);

    void onDestroy();

    void onStop();

    void onPause();

    void onResume();

    void onStart();
}
