// Stand-in for the YouTu face SDK's settings calls (vendor library, served by no registry).
package com.tencent.youtu.ytcommon;

import android.app.Activity;
import android.view.WindowManager;

public class YTCommonExInterface {

    public static void setIsEnabledLog(boolean enabled) {
    }

    public static void setIsEnabledNativeLog(boolean enabled) {
    }

    /** Screen brightness of the activity's window, 0..255. */
    public static void setAppBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = brightness / 255f;
        activity.getWindow().setAttributes(lp);
    }
}
