// Stand-in for the KSY live streaming SDK's KSYStreamer, as far as the capturer uses it: it opens
// the camera (android.hardware.Camera) at the preview resolution and hands each NV21 preview frame
// to the camera capture's buffer pin and through the filter chain. Nothing is encoded or streamed.
package com.ksyun.media.streamer.kit;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;

import com.ksyun.media.streamer.capture.CameraCapture;
import com.ksyun.media.streamer.filter.imgtex.ImgTexFilterMgt;
import com.ksyun.media.streamer.framework.ImgBufFormat;
import com.ksyun.media.streamer.framework.ImgBufFrame;
import com.ksyun.media.streamer.util.gles.GLRender;

import java.nio.ByteBuffer;

public class KSYStreamer {
    private static final String TAG = "KSYStreamer";
    private final GLRender glRender = new GLRender();
    private final ImgTexFilterMgt filterMgt = new ImgTexFilterMgt();
    private final CameraCapture cameraCapture = new CameraCapture();
    private int previewWidth = 640, previewHeight = 480;
    private int targetWidth = 640, targetHeight = 480;
    private float previewFps = 15, targetFps = 15;
    private int facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    private boolean cameraMirror, imgBufBeauty, audioPreview;
    private Camera camera;

    public KSYStreamer(Context context) {
    }

    public void setPreviewResolution(int width, int height) {
        boolean changed = width != previewWidth || height != previewHeight;
        previewWidth = width;
        previewHeight = height;
        if (changed && camera != null) {
            stopCameraPreview();
            startCameraPreview();
        }
    }

    /**
     * Target resolution and fps are only kept here for the getters, and nothing is scaled or
     * encoded to them, whereas KSY encodes the stream at that size and rate.
     */
    public void setTargetResolution(int width, int height) {
        targetWidth = width;
        targetHeight = height;
    }

    public void setOffscreenPreview(int width, int height) {
    }

    public void setPreviewFps(float fps) {
        previewFps = fps;
    }

    public void setTargetFps(float fps) {
        targetFps = fps;
    }

    /**
     * Image-buffer beauty, camera mirroring and audio preview are only stored in this stub and
     * change no frame or sound, whereas the KSY SDK switches those features on.
     */
    public void setEnableImgBufBeauty(boolean enable) {
        imgBufBeauty = enable;
    }

    public void setEnableCameraMirror(boolean enable) {
        cameraMirror = enable;
    }

    public void setEnableAudioPreview(boolean enable) {
        audioPreview = enable;
    }

    public int getTargetWidth() {
        return targetWidth;
    }

    public int getTargetHeight() {
        return targetHeight;
    }

    public GLRender getGLRender() {
        return glRender;
    }

    public ImgTexFilterMgt getImgTexFilterMgt() {
        return filterMgt;
    }

    public CameraCapture getCameraCapture() {
        return cameraCapture;
    }

    public boolean isFrontCamera() {
        return facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    public void switchCamera() {
        facing = isFrontCamera() ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
        if (camera != null) {
            stopCameraPreview();
            startCameraPreview();
        }
    }

    public synchronized void startCameraPreview() {
        if (camera != null) {
            return;
        }
        int id = cameraId();
        if (id < 0) {
            Log.e(TAG, "no camera");
            return;
        }
        try {
            camera = Camera.open(id);
            Camera.Parameters p = camera.getParameters();
            p.setPreviewSize(previewWidth, previewHeight);
            p.setPreviewFrameRate((int) previewFps);
            camera.setParameters(p);
            camera.setPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera c) {
                    onCameraFrame(data);
                }
            });
            camera.startPreview();
        } catch (RuntimeException e) {
            Log.e(TAG, "camera open failed", e);
            camera = null;
        }
    }

    private int cameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        int n = Camera.getNumberOfCameras();
        for (int i = 0; i < n; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) return i;
        }
        return n > 0 ? 0 : -1;
    }

    private void onCameraFrame(byte[] data) {
        int w = previewWidth, h = previewHeight;
        if (data == null || data.length < w * h * 3 / 2) {
            return;
        }
        ImgBufFrame frame = new ImgBufFrame(new ImgBufFormat(ImgBufFormat.FMT_NV21, w, h, 0),
                ByteBuffer.wrap(data), System.nanoTime() / 1000000);
        cameraCapture.mImgBufSrcPin.onFrameAvailable(frame);
        filterMgt.onFrame(frame);
    }

    public synchronized void stopCameraPreview() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void release() {
        stopCameraPreview();
    }
}
