/*
 * Converts orientation-sensor angles into the four Surface rotation constants, starting from the
 * display's rotation when constructed. onRotationChanged is called only when the constant changes,
 * with the new and previous values. getDegrees maps a rotation to the turn the views need to stay
 * upright.
 */
package com.dorlarex.nydxp.camera2.dataevent;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.WindowManager;

/**
 * Follows how the device is held, as a Surface.ROTATION_* value, and reports each change.
 */
public abstract class RotationEventListener extends OrientationEventListener {
    private int rotation;

    /**
     * @param enable start listening at once
     */
    public RotationEventListener(Context context, boolean enable) {
        super(context, SensorManager.SENSOR_DELAY_NORMAL);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        rotation = wm.getDefaultDisplay().getRotation();
        if (enable) enable();
    }

    protected abstract void onRotationChanged(int rotation, int previousRotation);

    @Override
    public void onOrientationChanged(int orientation) {
        // The sensor reports ORIENTATION_UNKNOWN when the device lies flat; the last rotation is
        // kept.
        if (orientation == ORIENTATION_UNKNOWN) return;
        int next;
        // Each range spans 90 degrees around 0, 90, 180 or 270. For example, 100 falls in [45,
        // 135) and becomes ROTATION_270, so the angle runs opposite to the rotation constants.
        if (orientation >= 315 || orientation < 45) {
            next = Surface.ROTATION_0;
        } else if (orientation < 135) {
            next = Surface.ROTATION_270;
        } else if (orientation < 225) {
            next = Surface.ROTATION_180;
        } else {
            next = Surface.ROTATION_90;
        }
        if (next != rotation) {
            int previous = rotation;
            rotation = next;
            onRotationChanged(next, previous);
        }
    }

    /** How far the views turn to stay upright: 0, 90, 180 or -90. */
    public static int getDegrees(int rotation) {
        switch (rotation) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                // ROTATION_270 gives -90 rather than 270, so views turn a quarter the short way.
                return -90;
            default:
                return 0;
        }
    }

    public int getRotation() {
        return rotation;
    }
}
