/*
 * Feeds WebRTC from a Camera2Loader rather than a GPUImage pipeline. startCapture creates the
 * loader from the context, which must be an Activity, and routes each preview frame straight to
 * the observer as a byte buffer with a rotation chosen by camera facing. The loader is resumed
 * later on the UI thread, while stopCapture and dispose pause it and clear the capturing flag. The
 * resize methods record high-stream and one-shot capture sizes in fields.
 */
package org.webrtc.GPUImage;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.util.Log;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.webrtc.CameraEnumerationAndroid;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.GPUImage.camera.Camera2Loader;
import org.webrtc.GPUImage.camera.CameraLoader;
import org.webrtc.Logging;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoCapturer;

public class VideoCapturerGPUImage2 implements VideoCapturerFactory.VideoCapturer{
    private static final String TAG = "VideoCapturerGPUImage";

    private String cameraName;

    private  VideoCapturer.CapturerObserver observer;
    private int width = 0;
    private int height = 0;
    private int framerate = 0;

    private int cnt = 0;
    private boolean captureToTexture;

    /**
     * Set by requestHighStream and zeroed by resetStream; resetCapture acts only while both are
     * zero.
     */
    private int highWidth = 0;
    private int highHeight = 0;

    private int captureWidth = 0;
    private int captureHeight = 0;
    private VideoCapturerFactory.VideoCapturer.CaptureListener captureListener = null;

    /**
     * Set synchronously in startCapture and checked by the UI-thread task, so a stop or dispose
     * before that task runs prevents the resume.
     */
    private boolean capturing = false;
    /**
     * Created anew by each startCapture; isFrontCamera, stopCapture, dispose and switchCamera all
     * use it, so they must follow startCapture.
     */
    private Camera2Loader mCameraLoader;

    @Override
    public boolean isFrontCamera() {
        return mCameraLoader.isFrontCamera();
    }

    public VideoCapturerGPUImage2(String cameraName, boolean captureToTexture) {
        this.cameraName = cameraName;
        this.captureToTexture = captureToTexture;
    }

    public static VideoCapturerGPUImage2 create(String cameraName, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        Logging.d(TAG, " create camera." + cameraName);
        Log.e(TAG, "create camera.");
        VideoCapturerGPUImage2 cap = null;
        try {
            cap = new VideoCapturerGPUImage2(cameraName, true);
        } catch (RuntimeException e) {
            Logging.e(TAG, "Couldn't create camera.", e);
            return null;
        }
        return cap;
    }

    @Override
    public void capture(int width, int height, CaptureListener listener) {
        // Accepted as soon as startCapture has returned, because capturing is set before the
        // loader is resumed.
        if (!capturing) {
            listener.onCaptureError("capture not started");
            return ;
        }
        captureWidth = width;
        captureHeight = height;
        captureListener = listener;
        changeCaptureFormat(width, height, framerate);
    }

    @Override
    public void requestHighStream(int width, int height) {
        highWidth = width;
        highHeight = height;
        changeCaptureFormat(width, height, framerate);
    }

    @Override
    public void resetStream() {
        highWidth = 0;
        highHeight = 0;
        changeCaptureFormat(width, height, framerate);
    }

    @Override
    public void resetCapture() {
        if (highWidth == 0 && highHeight == 0) {
            changeCaptureFormat(width, height, framerate);
        }
    }

    @Override
    public void changeCaptureFormat(final int width, final int height, final int framerate) {

    }
    @Override
    public void onOutputFormatRequest(int i, int i1, int i2) {

    }

    @Override
    public void diableBeauty(boolean disable) {

    }
    public void dispose() {
        Logging.d(TAG, "dispose");
        // Pausing and clearing capturing also stop a not-yet-run UI-thread resume from starting
        // the loader.
        mCameraLoader.onPause();
        capturing = false;
    }

    @Override
    public Camera getInternalCamera() {
        return null;
    }

    public void startCapture(final int width, final int height, final int framerate,
                             SurfaceTextureHelper surfaceTextureHelper,
                             final Context applicationContext, final VideoCapturer.CapturerObserver capturerObserver){
        this.observer = capturerObserver;
        Logging.d(TAG, "initialize");
        Logging.d(TAG, "startCapture");
        this.width = width;
        this.height = height;
        this.framerate = framerate;
        captureListener = null;
        captureWidth = 0;
        captureHeight = 0;
        capturing = true;
        // Throws ClassCastException if the context is not an Activity; both the loader and
        // runOnUiThread need one.
        Activity att = (Activity)applicationContext;
        mCameraLoader = new Camera2Loader(att);
        mCameraLoader.setOnPreviewFrameListener(new CameraLoader.OnPreviewFrameListener() {
            @Override
            public void onPreviewFrame(byte[] data, int width, int height) {
                // Rotation is 270 for the front camera and 90 for the back, read on each frame so
                // it follows a camera switch; the timestamp is passed as 0.
                capturerObserver.onByteBufferFrameCaptured(data,width,height,mCameraLoader.isFrontCamera() ? 270 : 90 , 0);
            }
        });
        // Held in a final local so the UI task can tell whether a later startCapture replaced the
        // loader; only a loader that is still current and still capturing is resumed, at the width
        // and height given here.
        final Camera2Loader loader = mCameraLoader;
        att.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (capturing && loader == mCameraLoader) {
                    loader.onResume(width, height);
                }
            }
        });
    }

    public void stopCapture() {
        Log.e(TAG, "stopCapture");
        mCameraLoader.onPause();
        capturing = false;
    }

    public void switchCamera(final CameraVideoCapturer.CameraSwitchHandler handler) {
        // The loader does the switch; its new facing then drives the rotation chosen in the
        // preview listener.
        mCameraLoader.switchCamera();
    }

    // Samples every 8th byte of every 8th RGBA row; a frame is black if all samples are zero.
    private boolean isBlackFrame(byte[] data, int width, int height) {
        boolean ret = true;
        int step = 8;
        int mStride = width * 4;
        for (int y = 0; y < height; y +=step) {
            for (int x = 0; x < mStride; x += step) {
                if (data[y * mStride + x] != 0) {
                    ret = false;
                    break;
                }
            }
            if (!ret) {
                break;
            }
        }
        return ret;
    }

    public void onFrameAvailable(byte[] data, int width, int height, long timestamp) {
        if (isBlackFrame(data, width, height)) {
            return;
        }
        Log.d(TAG, "onFrameAvailable data length " + data.length + " width " + width + " height " + height);

        if (captureListener != null && width == captureWidth && height == captureHeight) {
            captureListener.onCaptureFrame(ByteBuffer.wrap(data), width * 4, width, height);
            captureListener = null;
            captureWidth = 0;
            captureHeight = 0;
            cnt = 0;
        }

        observer.onByteBufferPictureCaptured(data, width, height, 0, timestamp);
    }
    @Override
    public List<CameraEnumerationAndroid.CaptureFormat> getSupportedFormats() {
        // An empty list is returned on each call.
        return new ArrayList<CameraEnumerationAndroid.CaptureFormat>();
    }

    public void setExternalCapturerObserver(VideoCapturer.CapturerObserver observer) {

    }
}
