/*
 * The flow needs two things: openCamera opens the device, and the view's SurfaceTexture must be
 * available. startSession runs on both events and returns early until the device is there, so
 * either order ends with a session that includes the preview. Flash, zoom and focus are kept in
 * fields or in previewBuilder, and updatePreview reapplies them as a new repeating request. All
 * camera, capture and image callbacks are posted to one main-looper handler. closeCamera releases
 * everything, so switchCamera closes and then reopens.
 */
package com.dorlarex.nydxp.camera2.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import com.dorlarex.nydxp.camera2.common.Constants;
import com.dorlarex.nydxp.camera2.dataevent.ImageAvailableEvent;
import com.dorlarex.nydxp.camera2.dataevent.TextureViewTouchEvent;
import com.dorlarex.nydxp.camera2.ui.ZoomScaleGestureListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The camera2 engine behind the camera screen: opens the back (cameraNum 0) or front (1) camera,
 * shows its preview once the view's surface is there, and takes JPEG stills into an ImageReader.
 * Each still is announced as an ImageReaderAvailable event. Zoom crops the sensor region; focus,
 * flash and focus distance go into the repeating preview request.
 */
public class Camera2TextureView extends BaseCamera2TextureView implements ImageReader.OnImageAvailableListener {
    private static final String TAG = "Camera2TextureView";
    /**
     * Used only when the camera lists no JPEG output sizes.
     */
    private static final Size DEFAULT_JPEG_SIZE = new Size(1280, 960);

    /** Constants.FLASH_* */
    public int flash = Constants.FLASH_AUTO;
    /** 0 back camera, 1 front camera */
    public int cameraNum = 0;

    private final CameraManager manager;
    /**
     * Callbacks run on the main thread, so the fields here are read and written from one thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CameraDevice cameraDevice;
    private CameraCaptureSession session;
    private CaptureRequest.Builder previewBuilder;
    ImageReader imageReader;
    /**
     * Null until openCamera runs. It is the full sensor rectangle that zoom crops from.
     */
    private Rect activeArray;
    /**
     * Values of 1.0 or less add no crop region.
     */
    private double zoom = 1.0;
    private ZoomScaleGestureListener zoomScaleGestureListener;

    public Camera2TextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        setSurfaceTextureListener(new SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // If the camera isn't open yet this returns at once, and onOpened starts the
                // session later.
                startSession();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning true tells TextureView that it may release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    public void setZoomScaleGestureListener(ZoomScaleGestureListener listener) {
        this.zoomScaleGestureListener = listener;
    }

    private String cameraId() throws CameraAccessException {
        // Any cameraNum other than 1 picks a back-facing lens.
        int facing = cameraNum == 1 ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK;
        String[] ids = manager.getCameraIdList();
        for (String id : ids) {
            Integer f = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
            if (f != null && f == facing) return id;
        }
        // If no lens faces the wanted way, the first listed camera is used. The result is null
        // only when the device lists no cameras.
        return ids.length > 0 ? ids[0] : null;
    }

    @SuppressLint("MissingPermission")
    public void openCamera() {
        try {
            String id = cameraId();
            if (id == null) {
                Log.e(TAG, "no camera");
                return;
            }
            CameraCharacteristics c = manager.getCameraCharacteristics(id);
            activeArray = c.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
            Size size = DEFAULT_JPEG_SIZE;
            StreamConfigurationMap map = c.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            if (map != null && map.getOutputSizes(ImageFormat.JPEG) != null) {
                // Picks the largest JPEG size by pixel area, computed as a long. Between 4032×3024
                // (12,192,768) and 4000×3000 (12,000,000) it takes 4032×3024.
                size = Collections.max(Arrays.asList(map.getOutputSizes(ImageFormat.JPEG)),
                        Comparator.comparingLong(s -> (long) s.getWidth() * s.getHeight()));
            }
            // A reader with maxImages 2 can hold two stills at once; acquiring a third before one
            // is closed fails.
            imageReader = ImageReader.newInstance(size.getWidth(), size.getHeight(), ImageFormat.JPEG, 2);
            imageReader.setOnImageAvailableListener(this, handler);
            if (zoomScaleGestureListener != null) {
                // A camera id that isn't numeric throws NumberFormatException, which is caught
                // below, so that camera is never opened.
                zoomScaleGestureListener.initZoomParameters(Integer.parseInt(id));
            }
            manager.openCamera(id, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    cameraDevice = camera;
                    // The device is stored first because startSession returns early while
                    // cameraDevice is null.
                    startSession();
                    if (camaraCallback != null) camaraCallback.successOpenCamera();
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    // Clearing cameraDevice makes takePicture and startSession return early until
                    // the camera is opened again.
                    camera.close();
                    cameraDevice = null;
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    Log.e(TAG, "camera error " + error);
                    camera.close();
                    cameraDevice = null;
                }
            }, handler);
        } catch (CameraAccessException | NumberFormatException e) {
            Log.e(TAG, "openCamera", e);
        }
    }

    /** The still output always; the preview too once the view's surface is available. */
    private void startSession() {
        if (cameraDevice == null) return;
        try {
            List<Surface> outputs = new ArrayList<>();
            // The reader's surface is always an output, because a still request can only target
            // surfaces configured in the session.
            outputs.add(imageReader.getSurface());
            // A fresh builder from the template is made for each session, so a manual focus
            // distance set on the old builder is lost.
            previewBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            // isAvailable is false until the SurfaceTexture exists. Without it the session has
            // only the still output, and the preview request has no target.
            if (isAvailable()) {
                Surface preview = new Surface(getSurfaceTexture());
                outputs.add(preview);
                previewBuilder.addTarget(preview);
            }
            cameraDevice.createCaptureSession(outputs, new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession s) {
                    session = s;
                    // Starts the repeating preview with the current flash, zoom and focus fields.
                    updatePreview();
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession s) {
                    Log.e(TAG, "session not configured");
                }
            }, handler);
        } catch (CameraAccessException e) {
            Log.e(TAG, "startSession", e);
        }
    }

    private final CameraCaptureSession.CaptureCallback focusCallback = new CameraCaptureSession.CaptureCallback() {
        // Starts at -1 so the first AF state is always posted. After that only changes are posted,
        // not one event per frame.
        private int last = -1;

        @Override
        public void onCaptureCompleted(CameraCaptureSession s, CaptureRequest request, TotalCaptureResult result) {
            Integer af = result.get(CaptureResult.CONTROL_AF_STATE);
            if (af == null || af == last) return;
            last = af;
            int state;
            // Scanning states map to focusing, focused states to succeed, not-focused states to
            // failed, and every other state to inactive.
            switch (af) {
                case CaptureResult.CONTROL_AF_STATE_PASSIVE_SCAN:
                case CaptureResult.CONTROL_AF_STATE_ACTIVE_SCAN:
                    state = Constants.FOCUS_FOCUSING;
                    break;
                case CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED:
                case CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED:
                    state = Constants.FOCUS_SUCCEED;
                    break;
                case CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED:
                case CaptureResult.CONTROL_AF_STATE_PASSIVE_UNFOCUSED:
                    state = Constants.FOCUS_FAILED;
                    break;
                default:
                    state = Constants.FOCUS_INACTIVE;
            }
            EventBus.getDefault().post(new TextureViewTouchEvent.FocusState(state));
        }
    };

    private void applySettings(CaptureRequest.Builder b) {
        // AUTO control mode lets the AE, AF and AWB routines run, and the AE mode below picks the
        // flash behaviour.
        b.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);
        // FLASH_ON fires the flash on every frame, FLASH_OFF turns it off, FLASH_FLARE keeps the
        // torch lit, and any other value, FLASH_AUTO included, leaves flashing to auto exposure.
        switch (flash) {
            case Constants.FLASH_ON:
                b.set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_ON_ALWAYS_FLASH);
                break;
            case Constants.FLASH_OFF:
                b.set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_ON);
                b.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_OFF);
                break;
            case Constants.FLASH_FLARE:
                b.set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_ON);
                b.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_TORCH);
                break;
            default:
                b.set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_ON_AUTO_FLASH);
        }
        // Crops a centred region scaled by 1/zoom. For a 4000×3000 array at the origin and zoom 2,
        // w = 2000, h = 1500, and the crop is (1000, 750, 3000, 2250).
        if (activeArray != null && zoom > 1.0) {
            int w = (int) (activeArray.width() / zoom), h = (int) (activeArray.height() / zoom);
            int l = activeArray.centerX() - w / 2, t = activeArray.centerY() - h / 2;
            b.set(CaptureRequest.SCALER_CROP_REGION, new Rect(l, t, l + w, t + h));
        }
    }

    private void updatePreview() {
        // Before a session exists, changes live only in the fields; onConfigured later calls this
        // and applies them.
        if (session == null || previewBuilder == null) return;
        applySettings(previewBuilder);
        // Continuous AF is set only while no manual distance is set; changeFocusDistance clears
        // the distance when progress is 0.
        if (previewBuilder.get(CaptureRequest.LENS_FOCUS_DISTANCE) == null) {
            previewBuilder.set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
        }
        try {
            // Replaces any earlier repeating request, and focusCallback sees the result of every
            // preview frame.
            session.setRepeatingRequest(previewBuilder.build(), focusCallback, handler);
        } catch (CameraAccessException | IllegalArgumentException e) {
            // a preview request without a target (no surface yet) is not repeated
            Log.w(TAG, "preview: " + e.getMessage());
        }
    }

    /** Takes one JPEG still; it arrives in onImageAvailable. */
    public void takePicture() {
        // Does nothing until onConfigured has stored a session.
        if (cameraDevice == null || session == null) return;
        try {
            CaptureRequest.Builder b = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            // Only the reader is a target, so the still goes to onImageAvailable and not to the
            // preview.
            b.addTarget(imageReader.getSurface());
            applySettings(b);
            // The still always uses continuous AF, even while the preview is set to a manual focus
            // distance.
            b.set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            session.capture(b.build(), null, handler);
        } catch (CameraAccessException e) {
            Log.e(TAG, "takePicture", e);
        }
    }

    @Override
    public void onImageAvailable(ImageReader reader) {
        // The event carries the reader, not an image, so the image is read from the reader by
        // whoever handles the event.
        EventBus.getDefault().post(new ImageAvailableEvent.ImageReaderAvailable(reader));
    }

    public void closeCamera() {
        // Session, device and reader are closed in that order. Each field is nulled so later calls
        // take their early returns and openCamera can start fresh.
        if (session != null) {
            session.close();
            session = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
    }

    public void switchCamera() {
        // Any value other than 1 becomes 1, and 1 becomes 0.
        cameraNum = cameraNum == 1 ? 0 : 1;
        closeCamera();
        // The new session is built when onOpened fires, since the surface is usually already
        // available by then.
        openCamera();
    }

    public void setFlashMode(int flashMode) throws CameraAccessException {
        // The mode is kept even without a session and is applied by the next updatePreview.
        flash = flashMode;
        updatePreview();
    }

    /** progress 0..100 of the seek bar: 0 is auto focus, more is nearer manual focus. */
    public void changeFocusDistance(int progress) throws CameraAccessException {
        if (previewBuilder == null || cameraDevice == null) return;
        // The minimum focus distance is in diopters, the nearest the lens can focus. With min 10
        // and progress 50 the distance is 5.0 diopters, which is 0.2 m.
        Float min = manager.getCameraCharacteristics(cameraDevice.getId())
                .get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE);
        // Null or 0 means a fixed-focus lens, so nothing changes.
        if (min == null || min == 0f) return;
        if (progress == 0) {
            // Removing the distance makes updatePreview's null check keep continuous AF.
            previewBuilder.set(CaptureRequest.LENS_FOCUS_DISTANCE, null);
            previewBuilder.set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
        } else {
            previewBuilder.set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_OFF);
            previewBuilder.set(CaptureRequest.LENS_FOCUS_DISTANCE, min * progress / 100f);
        }
        updatePreview();
    }

    public double getMaxZoom(String cameraId) {
        try {
            Float max = manager.getCameraCharacteristics(cameraId)
                    .get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
            // A missing value, an unknown id or an access error all give 1.0, which means no
            // digital zoom.
            return max == null ? 1.0 : max;
        } catch (CameraAccessException | IllegalArgumentException e) {
            return 1.0;
        }
    }

    public void setZoom(double zoom) {
        this.zoom = zoom;
        updatePreview();
    }
}
