/*
 * Drives one camera through camera2 between onResume and onPause. setUpCamera makes an
 * ImageReader, opens the camera asynchronously, and in onOpened starts a repeating preview request
 * that fills the reader. Each image is copied to an NV21 array and handed to the preview listener
 * with its size. releaseCamera closes the session, device and reader, and switchCamera flips the
 * facing, then releases and sets up again.
 */
package org.webrtc.GPUImage.camera;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.util.Log;
import android.util.Size;

import java.nio.ByteBuffer;
import java.util.Collections;

/**
 * The camera through the camera2 API: YUV_420_888 images of the size closest to the asked one,
 * handed on as NV21.
 */
public class Camera2Loader extends CameraLoader {
    private static final String TAG = "Camera2Loader";

    private final CameraManager cameraManager;
    /**
     * Set by the open and session callbacks and cleared by releaseCamera and the device callbacks.
     */
    private CameraDevice cameraDevice;
    private CameraCaptureSession captureSession;
    private ImageReader imageReader;
    /**
     * Back-facing by default; only switchCamera changes it.
     */
    private int cameraFacing = CameraCharacteristics.LENS_FACING_BACK;
    /**
     * The requested size; chooseSize picks the supported size nearest to it.
     */
    private int viewWidth, viewHeight;

    public Camera2Loader(Activity activity) {
        cameraManager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
    }

    @Override
    public void onResume(int width, int height) {
        // Stored before setUpCamera, which reads them through chooseSize.
        viewWidth = width;
        viewHeight = height;
        setUpCamera();
    }

    @Override
    public void onPause() {
        releaseCamera();
    }

    @Override
    public void switchCamera() {
        // Front becomes back, and any other facing becomes front.
        cameraFacing = cameraFacing == CameraCharacteristics.LENS_FACING_FRONT
                ? CameraCharacteristics.LENS_FACING_BACK : CameraCharacteristics.LENS_FACING_FRONT;
        releaseCamera();
        setUpCamera();
    }

    @Override
    public boolean isFrontCamera() {
        return cameraFacing == CameraCharacteristics.LENS_FACING_FRONT;
    }

    private String cameraId() throws CameraAccessException {
        // Returns the first camera facing the wanted way. Failing that it returns the first camera
        // listed, and null only when there are none.
        for (String id : cameraManager.getCameraIdList()) {
            Integer facing = cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
            if (facing != null && facing == cameraFacing) {
                return id;
            }
        }
        String[] ids = cameraManager.getCameraIdList();
        return ids.length > 0 ? ids[0] : null;
    }

    @SuppressLint("MissingPermission")
    private void setUpCamera() {
        try {
            String id = cameraId();
            if (id == null) {
                Log.e(TAG, "no camera");
                return;
            }
            Size size = chooseSize(cameraManager.getCameraCharacteristics(id));
            // Holds at most two images, so each one must be closed before more can arrive.
            imageReader = ImageReader.newInstance(size.getWidth(), size.getHeight(), ImageFormat.YUV_420_888, 2);
            // With a null handler the listener and the open callbacks run on the calling thread's
            // looper.
            imageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
                @Override
                public void onImageAvailable(ImageReader reader) {
                    // Skips to the newest image and drops older ones; it can return null when none
                    // is ready.
                    Image image = reader.acquireLatestImage();
                    if (image == null) {
                        return;
                    }
                    byte[] nv21 = toNv21(image);
                    int w = image.getWidth(), h = image.getHeight();
                    // Closed right after the copy and before the listener runs, so a slow listener
                    // does not hold one of the reader's two slots.
                    image.close();
                    OnPreviewFrameListener l = onPreviewFrameListener;
                    if (l != null) {
                        l.onPreviewFrame(nv21, w, h);
                    }
                }
            }, null);
            // Remembers the reader this open belongs to.
            final ImageReader openReader = imageReader;
            cameraManager.openCamera(id, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    // A release or switch before the open finished has replaced or cleared
                    // imageReader; the late device is closed at once and left unused.
                    if (imageReader != openReader) {
                        camera.close();
                        return;
                    }
                    cameraDevice = camera;
                    startCaptureSession();
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    camera.close();
                    cameraDevice = null;
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    Log.e(TAG, "camera error " + error);
                    camera.close();
                    cameraDevice = null;
                }
            }, null);
        } catch (CameraAccessException | RuntimeException e) {
            // Failures are only logged; no preview frames arrive until the next setUpCamera.
            Log.e(TAG, "Opening camera failed", e);
        }
    }

    /**
     * Uses the summed width and height difference and keeps the first of any ties. Example: for
     * 1280 by 720, 1920 by 1080 scores 1000, 1280 by 960 scores 240 and 640 by 480 scores 880, so
     * 1280 by 960 is chosen. With no configuration map the requested size itself is used.
     */
    private Size chooseSize(CameraCharacteristics characteristics) {
        StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        Size best = new Size(viewWidth, viewHeight);
        if (map == null || map.getOutputSizes(ImageFormat.YUV_420_888) == null) {
            return best;
        }
        int bestDiff = Integer.MAX_VALUE;
        for (Size s : map.getOutputSizes(ImageFormat.YUV_420_888)) {
            int diff = Math.abs(s.getWidth() - viewWidth) + Math.abs(s.getHeight() - viewHeight);
            if (diff < bestDiff) {
                best = s;
                bestDiff = diff;
            }
        }
        return best;
    }

    private void startCaptureSession() {
        try {
            cameraDevice.createCaptureSession(Collections.singletonList(imageReader.getSurface()),
                    new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigured(CameraCaptureSession session) {
                            // The device was closed before the session was configured, so no
                            // request is made.
                            if (cameraDevice == null) {
                                return;
                            }
                            captureSession = session;
                            try {
                                CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                                builder.addTarget(imageReader.getSurface());
                                // A repeating request keeps frames flowing to the reader until the
                                // session is closed.
                                session.setRepeatingRequest(builder.build(), null, null);
                            } catch (CameraAccessException | RuntimeException e) {
                                Log.e(TAG, "Failed to start camera preview", e);
                            }
                        }

                        @Override
                        public void onConfigureFailed(CameraCaptureSession session) {
                            Log.e(TAG, "Failed to configure capture session");
                        }
                    }, null);
        } catch (CameraAccessException | RuntimeException e) {
            Log.e(TAG, "Failed to create capture session", e);
        }
    }

    private void releaseCamera() {
        // The session is closed first, then the device, then the reader. Each field is cleared so
        // that repeated calls do nothing, and a pending onOpened sees the cleared reader.
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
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

    /** Y plane, then V and U interleaved, from the image's three planes whatever their strides. */
    private static byte[] toNv21(Image image) {
        int w = image.getWidth(), h = image.getHeight();
        // Three bytes for every two pixels: 640 by 480 gives 307,200 luma and 153,600 chroma
        // bytes, 460,800 in all.
        byte[] out = new byte[w * h * 3 / 2];
        Image.Plane[] planes = image.getPlanes();
        ByteBuffer y = planes[0].getBuffer();
        int yRow = planes[0].getRowStride();
        for (int r = 0; r < h; r++) {
            for (int c = 0; c < w; c++) {
                // Row stride is used for the source only, so padding at the end of each source row
                // is left out.
                out[r * w + c] = y.get(r * yRow + c);
            }
        }
        ByteBuffer u = planes[1].getBuffer(), v = planes[2].getBuffer();
        // Plane 1's row and pixel strides are used to index both plane 1 and plane 2.
        int uvRow = planes[1].getRowStride(), uvPixel = planes[1].getPixelStride();
        int o = w * h;
        // Odd widths and heights are rounded down, so the last odd row or column gets no chroma
        // pair.
        for (int r = 0; r < h / 2; r++) {
            for (int c = 0; c < w / 2; c++) {
                int i = r * uvRow + c * uvPixel;
                out[o++] = v.get(i);
                out[o++] = u.get(i);
            }
        }
        return out;
    }
}
