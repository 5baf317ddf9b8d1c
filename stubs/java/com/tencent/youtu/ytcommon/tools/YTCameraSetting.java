// Stand-in for the YouTu face SDK's camera setup (vendor library, served by no registry).
// It leaves the camera as opened.
package com.tencent.youtu.ytcommon.tools;

import android.content.Context;
import android.hardware.Camera;

public class YTCameraSetting {
    public static int initCamera(Context context, Camera camera, int cameraId) {
        return 0;
    }

    public static void setCameraFacing(int facing) {
    }
}
