/*
 * Builds the model-view-projection matrix for a 360 view from three inputs: one-finger drags,
 * two-finger pinches and gyroscope readings. The input handlers only change the pitch angle
 * mDeltaX, the yaw angle mDeltaY and zoom. getfinalMVPMatrix rebuilds both matrices from these
 * fields on every call, and it needs updateProjection to have set the aspect ratio first.
 * mPreviousX/mPreviousY are shared: touch input stores pixel positions in them only outside sensor
 * mode, and gyroscope input stores degree readings.
 */
package com.sohu.player;

import android.content.res.Resources;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.opengl.Matrix;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

/**
 * @brief opengl 360  画面导向类
 */
public class Sohu360Director {
    /**
     * Converts SensorEvent timestamps, given in nanoseconds, to seconds.
     */
    private static final float NS2S = 1.0f / 1000000000.0f;

    private final float[] mModelViewMatrix = new float[16];
    private final float[] mProjectionMatrix = new float[16];
    private final float[] mMVPMatrix = new float[16];
    /**
     * Width over height, kept at 1 until updateProjection runs.
     */
    private float mRatio = 1.0f;

    /**
     * Rotation in degrees about the X axis (pitch). Only touch drags clamp it to
     * minDeltaX..maxDeltaX; gyroscope input is not clamped.
     */
    private float mDeltaX = 0;
    /**
     * Rotation in degrees about the Y axis (yaw), with no bounds.
     */
    private float mDeltaY;

    private float mPreviousX;
    private float mPreviousY;

    private static final float sDensity = Resources.getSystem().getDisplayMetrics().density;
    /**
     * Drag divisor. For example, a 100 px drag at density 2 gives 100 / 2 / 5 = 10 degrees of
     * rotation.
     */
    private static final float sDamping = 5.0f;

    private float minDeltaX = -90, maxDeltaX = 90;

    private boolean use_sensor_mode;

    /**
     * Finger distance when zoom was last applied.
     */
    private float oldDist = 0;
    /**
     * Used as the frustum near plane. A larger value narrows the view and magnifies it, within the
     * range minZoom..maxZoom.
     */
    private float zoom = 1;
    private final float maxZoom = 3.0f;
    private final float minZoom = 0.6f;


    public Sohu360Director(boolean use_sensor_mode) {
        initModelView(use_sensor_mode);
    }

    /**
     * Resets the angles and zoom only; the gyroscope timestamp, the integrated angles and the
     * touch mode keep their values.
     */
    public void initModelView(boolean use_sensor_mode) {
        this.use_sensor_mode = use_sensor_mode;
        if (use_sensor_mode) {
            mDeltaX = -90;
            mDeltaY = 0;
        } else {
            mDeltaX = 0;
            mDeltaY = 0;
        }
        zoom = 1;
    }

    /**
     * mode counts the fingers down: 1 on the first, plus or minus one per extra finger, and 0 on
     * the last up. premode becomes 2 once a pinch happens and stays so until ACTION_UP.
     */
    private int mode = 0; //标记模式
    private int premode = 0;

    public boolean handleTouchEvent(MotionEvent event) {
        final float x = event.getX();
        final float y = event.getY();

        // Masking removes the pointer index bits, so secondary-pointer actions match their base
        // constants.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
            mode = 1;
            System.out.println("ACTION_DOWN");
            break;
            case MotionEvent.ACTION_POINTER_UP:
            mode--;
            System.out.println("ACTION_POINTER_UP");
            break;
            case MotionEvent.ACTION_UP:
            mode = 0;
            premode = 0;
            System.out.println("ACTION_UP");
            break;
            case MotionEvent.ACTION_POINTER_DOWN:
            mode++;
            // Baseline distance taken when the second finger lands, so the first pinch move is
            // measured from here.
            oldDist = caluDist(event);
            System.out.println("ACTION_POINTER_DOWN");
            break;
            case MotionEvent.ACTION_MOVE:
            System.out.println("ACTION_MOVE:" + mode + premode);
            // Only exactly two fingers pinch; with three or more, a move changes nothing.
            if (mode == 2) {
                premode = 2;
                float newDist = caluDist(event);
                // Moves of 2 px or less are ignored. oldDist changes only when zoom is applied, so
                // small moves add up until they pass the threshold.
                if (Math.abs(newDist - oldDist) > 2f) {
                    zoom(newDist, oldDist);
                    System.out.println("ACTION_MOVE zoom = " + zoom);
                    oldDist = newDist;
                    
                }
            } else if (mode == 1) {
                // After a pinch, the remaining finger does not rotate the view until every finger
                // is lifted.
                if (premode == 2)
                    return true;
                if (use_sensor_mode) {
                    return true;
                } else {
                    float dx = x - mPreviousX;
                    float dy = y - mPreviousY;

                    dy /= sDensity;
                    dy /= sDamping;
                    dx /= sDensity;
                    dx /= sDamping;

                    // A horizontal drag turns the yaw, and a vertical drag, subtracted, turns the
                    // pitch.
                    mDeltaY += dx;
                    mDeltaX -= dy;

                    //限制垂直的移动角度
                    if (mDeltaX > maxDeltaX) {
                        mDeltaX = maxDeltaX;
                    } else if (mDeltaX < minDeltaX) {
                        mDeltaX = minDeltaX;
                    }
                }

            }
            break;
            default:
            break;
        }

        // Updated on every event, DOWN included, so the first MOVE is measured from the touch-down
        // point.
        if (!use_sensor_mode) {
            mPreviousX = x;
            mPreviousY = y;
        }

        return true;
    }

    /**
     * Scales the finger spread by the screen diagonal. For example, on a 1080x1920 screen the
     * diagonal is about 2202.9, so spreading 100 px adds 100 * 2.4 / 2202.9 / 4 ≈ 0.027. The
     * absolute value and the clamp keep zoom within 0.6..3.
     */
    public void zoom(float newDist, float oldDist) {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();

        float w = dm.widthPixels;
        float h = dm.heightPixels;
        double wh = Math.sqrt(w * w + h * h);
        float dv = (float) (newDist - oldDist);
        zoom = (float) (zoom + dv * 2.4f / wh / 4);
        zoom = Math.abs(zoom);
        if (zoom > maxZoom) {
            zoom = maxZoom;
        } else if (zoom < minZoom) {
            zoom = minZoom;
        }
    }

    /**
     * Needs at least two pointers. It is called only on a second pointer down and during a pinch.
     */
    public float caluDist(MotionEvent event) {

        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    private long timestamp;
    private float[] angle = new float[3];

    /**
     * Non-gyroscope events return false and change nothing. The first gyroscope event only records
     * its timestamp. Later events add rate × elapsed seconds to the stored radians, convert the
     * total to degrees, and apply only the change since the last reading. For example, 0.5 rad/s
     * on axis 1 over 0.02 s adds 0.01 rad, about 0.573°, so mDeltaX drops by about 0.573.
     */
    public boolean handleSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_GYROSCOPE) {
            return false;
        }
        // integrate the angular rate over the elapsed time
        if (timestamp != 0) {
            final float dT = (event.timestamp - timestamp) * NS2S;
            angle[0] += event.values[0] * dT;
            angle[1] += event.values[1] * dT;
            angle[2] += event.values[2] * dT;
            float anglex = (float) Math.toDegrees(angle[0]);
            float angley = (float) Math.toDegrees(angle[1]);
            // The Z-axis total is only printed; it affects no rotation.
            float anglez = (float) Math.toDegrees(angle[2]);

            System.out.println("anglex------------>" + anglex);
            System.out.println("angley------------>" + angley);
            System.out.println("anglez------------>" + anglez);
            float dy = angley - mPreviousY;
            float dx = anglex - mPreviousX;
            mDeltaX -= dy * 1;
            mDeltaY += dx * 1;
            mPreviousY = angley;
            mPreviousX = anglex;
        }
        timestamp = event.timestamp;
        return true;
    }

    /**
     * Applies pitch and then yaw to the identity. The pitch sign flips between the two modes. The
     * projection is rebuilt with the current zoom, so zoom changes show on the next call. The same
     * array is returned each time and is overwritten by the next call.
     */
    public float[] getfinalMVPMatrix() {
        Matrix.setIdentityM(mModelViewMatrix, 0);
        if (use_sensor_mode) {
            Matrix.rotateM(mModelViewMatrix, 0, mDeltaX, 1.0f, 0, 0);
        } else {
            Matrix.rotateM(mModelViewMatrix, 0, -mDeltaX, 1, 0, 0);
        }
        Matrix.rotateM(mModelViewMatrix, 0, mDeltaY, 0, 1f, 0);
        System.out.println("zoom------------>" + zoom);
        updateProjectionNear(zoom);
        Matrix.multiplyMM(mMVPMatrix, 0, mProjectionMatrix, 0, mModelViewMatrix, 0);
        return mMVPMatrix;
    }

    /**
     * Height must be nonzero; a zero height makes the ratio infinite or NaN.
     */
    public void updateProjection(int width, int height) {
        // Update matrices that depend on aspect ratio.
        mRatio = 1.0f * width / height;
        updateProjectionNear(zoom);
    }

    /**
     * The frustum spans ±mRatio wide and ±1 high, with near equal to screenZ and far at 20. Model
     * coordinates are then scaled 16 times, and the two 180° turns together negate x and y, which
     * flips the picture on both axes.
     */
    private void updateProjectionNear(float screenZ) {
        Matrix.setIdentityM(mProjectionMatrix, 0);
        Matrix.frustumM(mProjectionMatrix, 0, -mRatio, mRatio, -1f, 1f, screenZ, 20);
        Matrix.scaleM(mProjectionMatrix, 0, 16, 16, 16);
        Matrix.rotateM(mProjectionMatrix, 0, 180, 1, 0, 0);
        Matrix.rotateM(mProjectionMatrix, 0, 180, 0, 1, 0);
    }
}
