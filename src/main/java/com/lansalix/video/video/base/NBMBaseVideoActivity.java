/*
 * Base video screen that keeps the display awake while its window is visible, on top of
 * BaseActivity's presenter forwarding.
 */
package com.lansalix.video.video.base;

import android.os.Bundle;
import android.view.WindowManager;

public abstract class NBMBaseVideoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
