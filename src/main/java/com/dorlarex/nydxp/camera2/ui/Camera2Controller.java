/*
 * Tracks the digital zoom limit for one camera at a time. getMaxZoom reads
 * SCALER_AVAILABLE_MAX_DIGITAL_ZOOM through CameraManager and caches it in maxDigitalZoom, and
 * setZoom accepts a factor only up to that cached limit. Both values start at 1.00 and closeCamera
 * puts them back there. getMaxZoom must therefore run for the current camera before any setZoom
 * above 1.00, or that call throws.
 */
package com.dorlarex.nydxp.camera2.ui;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.util.Log;

/**
 * Holds basic camera state and the digital zoom settings of a camera.
 */
public final class Camera2Controller {
    private static final String TAG = "PvcCamCon2";

    private final Context context;

    private static final double ZOOM_SCALE_1_00 = 1.00D;

    private double zoomSetting = ZOOM_SCALE_1_00;
    private double maxDigitalZoom = ZOOM_SCALE_1_00;


    public interface OnImageAvailableListener {
        void onImageAvailable(Image image);
    }

    // We need this to do the AE precapture sequence
    private static final int STATE_PREVIEW = 0;
    private static final int STATE_WAITING_LOCK = 1;
    private static final int STATE_WAITING_PRECAPTURE = 2;
    private static final int STATE_WAITING_NON_PRECAPTURE = 3;
    private static final int STATE_PICTURE_TAKEN = 4;

    /**
     * Indexed by the STATE_ constants, so its order must match their values 0 to 4.
     */
    private static final String[] STATE_NAMES = {
        "Preview", "Waiting Lock", "Waiting Precapture Start", "Waiting Precapture Finish",
        "Picture Taken"
    };

    private int state = STATE_PREVIEW;

    // capture session for preview
    private CameraCaptureSession captureSession;

    // builder for preview request
    private CaptureRequest.Builder previewRequestBuilder;

    private android.graphics.Rect activeArraySize;

    public Camera2Controller(final Context context) {
        this.context = context;
    }

    public void closeCamera() {
        Log.d(TAG, "closeCamera");
        maxDigitalZoom = ZOOM_SCALE_1_00;
        zoomSetting = ZOOM_SCALE_1_00;
    }

    public double getMaxZoom(String camName) {
        final CameraManager manager = (CameraManager) this.context.getSystemService(Context.CAMERA_SERVICE);
        try {
            final CameraCharacteristics characteristics = manager.getCameraCharacteristics(camName);
            // The limit is cached before it is returned because setZoom checks against it. On
            // CameraAccessException the previous value is kept and returned, which is 1.00 after
            // construction or closeCamera.
            this.maxDigitalZoom = characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        } catch (CameraAccessException e) {
            Log.w(TAG, e);
        }
        Log.d(TAG, String.format("getMaxZoom(%s) -> %.2f", camName, maxDigitalZoom));
        return this.maxDigitalZoom;
    }

    public void setZoom(final double factor) {
        Log.d(TAG, String.format("setZoom(x%.2f)", factor));
        // With the limit still at 1.00, setZoom(1.5) throws here, while setZoom(1.0) passes.
        // Values below 1.00 are not checked.
        if (factor > this.maxDigitalZoom) {
            throw new IllegalArgumentException("out of bounds zoom");
        }

        this.zoomSetting = factor;
    }
}
