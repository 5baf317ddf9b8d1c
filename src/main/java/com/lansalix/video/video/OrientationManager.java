/*
 * Converts OrientationEventListener's angle into one of four 90-degree sectors centred on 0, 90,
 * 180 and 270 degrees. It calls the listener only when the sector differs from the last one;
 * currentSide starts at TOP, so a first reading near 0 reports nothing.
 */
package com.lansalix.video.video;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * Turns the sensor's angle into the side of the device that points up, and reports each change.
 */
public class OrientationManager extends OrientationEventListener {

    public enum Side {TOP, BOTTOM, LEFT, RIGHT}

    public interface OnOrientationListener {
        void onOrientationChanged(Side currentSide);
    }

    private OnOrientationListener listener;
    private Side currentSide = Side.TOP;

    public OrientationManager(Context context) {
        super(context);
    }

    public void setOnOrientationListener(OnOrientationListener listener) {
        this.listener = listener;
    }

    public Side getCurrentSide() {
        return currentSide;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // A device lying flat reports ORIENTATION_UNKNOWN; the last side is kept.
        if (orientation == ORIENTATION_UNKNOWN) {
            return;
        }
        Side side;
        // Lower bounds are inclusive: 44 is TOP, 45 LEFT, 135 BOTTOM, 225 RIGHT, 315 TOP; 300
        // gives RIGHT.
        if (orientation >= 315 || orientation < 45) {
            side = Side.TOP;
        } else if (orientation < 135) {
            side = Side.LEFT; // 90: the left side is up
        } else if (orientation < 225) {
            side = Side.BOTTOM;
        } else {
            side = Side.RIGHT;
        }
        if (side != currentSide) {
            currentSide = side;
            if (listener != null) {
                listener.onOrientationChanged(side);
            }
        }
    }
}
