/*
 * Runs on the main looper and keeps the scan camera focusing for as long as the activity holds a
 * camera.
 */
package com.pelrofen.ccrengine.bigkey;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Message 100 drives an autofocus cycle every 1000 ms while the camera is open.
 */
final class UiHandler extends Handler {
    private ISBaseScanActivity activity;

    UiHandler(ISBaseScanActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // camera is read on every message, so once the activity clears it, the next message
        // neither focuses nor reschedules, and the loop ends.
        Camera camera = activity.camera;
        if (msg.what == 100 && camera != null) {
            camera.cancelAutoFocus();
            try {
                // Continuous-picture mode focuses by itself, so autoFocus is issued only for other
                // modes. The finally block reschedules even when reading the parameters throws.
                if (!Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE.equals(camera.getParameters().getFocusMode())) {
                    camera.autoFocus(null);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            } finally {
                sendEmptyMessageDelayed(100, 1000);
            }
        }
    }
}
