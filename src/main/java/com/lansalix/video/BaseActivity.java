/*
 * Base activity that pushes each instance onto the MyActivityManager stack when created and pops
 * it when destroyed.
 */
package com.lansalix.video;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.lansalix.video.util.MyActivityManager;
import com.lansalix.video.util.SystemUtils;

public class BaseActivity extends FragmentActivity {
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyActivityManager.getInstance().popActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs the SystemUtils title bar setting before super.onCreate, so it takes effect ahead
        // of the framework's own activity setup.
        SystemUtils.getInstance().TitleBarSetting(this);
        super.onCreate(savedInstanceState);
        MyActivityManager.getInstance().pushActivity(this);
    }
}
