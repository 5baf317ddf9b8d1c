/*
 * Drives a GPUImage camera pipeline for WebRTC. startCapture queues, on the shared GPUImage
 * context queue, a camera feeding a crop filter feeding a data output, with this object as the
 * output's frame listener. Each non-black RGBA frame reaching onFrameAvailable goes to the WebRTC
 * observer, and one frame of a requested size can also be handed once to a capture listener.
 * Format changes, stop, switch and dispose all dispatch through that same queue, so startCapture
 * must run first.
 */
package org.webrtc.GPUImage;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;

import com.valrador.gpuimage.GPUImageCamera;
import com.valrador.gpuimage.GPUImageContext;
import com.valrador.gpuimage.GPUImageDataOutput;
import com.valrador.gpuimage.android.AndroidDispatchQueue;
import com.valrador.gpuimage.android.AndroidResourceManager;
import com.valrador.gpuimage.android.AndroidSize;
import com.valrador.gpuimage.filters.GPUImageCropFilter;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.webrtc.CameraEnumerationAndroid;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.Logging;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoCapturer;

public class VideoCapturerGPUImage implements GPUImageDataOutput.GPUImageFrameListener, VideoCapturerFactory.VideoCapturer{
    private static final String TAG = "VideoCapturerGPUImage";

    private String cameraName;
    private GPUImageDataOutput output;
    private GPUImageCamera  camera;
    private GPUImageCropFilter cropFilter;
    private  VideoCapturer.CapturerObserver observer;
    /**
     * Base stream size and rate from startCapture; resetStream and resetCapture return to this
     * size, and every format change reuses framerate.
     */
    private int width = 0;
    private int height = 0;
    private int framerate = 0;

    private int cnt = 0;
    private boolean captureToTexture;

    /**
     * Size set by requestHighStream; zero in both means no high stream, which resetCapture uses to
     * choose the size to restore.
     */
    private int highWidth = 0;
    private int highHeight = 0;

    /**
     * Size of the pending one-shot capture; only a frame of exactly this size is delivered to
     * captureListener, after which both go back to zero.
     */
    private int captureWidth = 0;
    private int captureHeight = 0;
    private VideoCapturerFactory.VideoCapturer.CaptureListener captureListener = null;

    /**
     * Set only inside the queued setup in startCapture and cleared by stopCapture, so capture
     * refuses requests until that setup has actually run.
     */
    private boolean capturing = false;

    public VideoCapturerGPUImage(String cameraName, boolean captureToTexture) {
        this.cameraName = cameraName;
        this.captureToTexture = captureToTexture;
    }

    @Override
    public boolean isFrontCamera() {
        return true;
    }

    public void setExternalCapturerObserver(VideoCapturer.CapturerObserver observer) {

    }
    public static VideoCapturerGPUImage create(String cameraName, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        Logging.d(TAG, " create camera." + cameraName);
        Log.e(TAG, "create camera.");
        VideoCapturerGPUImage cap = null;
        try {
            cap = new VideoCapturerGPUImage(cameraName, true);
        } catch (RuntimeException e) {
            Logging.e(TAG, "Couldn't create camera.", e);
            return null;
        }
        return cap;
    }

    @Override
    public void capture(int width, int height, CaptureListener listener) {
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
        // Recorded so resetCapture returns here after a one-shot capture, e.g. request 1280x720,
        // capture 640x480, then resetCapture goes back to 1280x720.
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
        // A requested high stream size is restored; the startCapture size is restored only when no
        // high stream is active.
        if (highWidth == 0 && highHeight == 0) {
            changeCaptureFormat(width, height, framerate);
        } else {
            changeCaptureFormat(highWidth, highHeight, framerate);
        }
    }
    /**
     * Crop size and camera format are set to the same size in one queued task, so frames reaching
     * the output carry the dimensions onFrameAvailable compares with captureWidth and
     * captureHeight. Needs the queue and pipeline objects built by startCapture.
     */
    public void changeCaptureFormat(final int width, final int height, final int framerate) {
        final AndroidSize size = new AndroidSize();
        size.width = width;
        size.height = height;
        mDispatchQueue.dispatchSync(new Runnable() {
            @Override
            public void run() {
                cropFilter.setCropSize(size);
                camera.changeCaptureFormat(size.width, size.height, framerate);
            }
        });
    }
    @Override
    public void onOutputFormatRequest(int i, int i1, int i2) {

    }

    @Override
    public void diableBeauty(boolean disable) {

    }
    /**
     * Clears the pipeline references on the queue that owns them, then drops the queue;
     * startCapture must run again before any method that dispatches.
     */
    public void dispose() {
        Log.e(TAG, "dispose");

        if (mDispatchQueue != null) {
            mDispatchQueue.dispatchSync(new Runnable() {
                @Override
                public void run() {
                    camera = null;
                    output = null;
                    cropFilter = null;
                }
            });
        }
        mDispatchQueue = null;
    }

    @Override
    public Camera getInternalCamera() {
        if (camera != null) {
            return camera.getInternalCamera();
        }
        return null;
    }

    /**
     * Obtained in startCapture from the shared GPUImage context; every pipeline object is created
     * and changed through it.
     */
    AndroidDispatchQueue mDispatchQueue;
    public void startCapture(final int width, final int height, final int framerate,
                             SurfaceTextureHelper surfaceTextureHelper,
                             final Context applicationContext, VideoCapturer.CapturerObserver capturerObserver){
        mDispatchQueue =  GPUImageContext.sharedImageProcessingContexts().getContextQueue();
        AndroidResourceManager.getAndroidResourceManager().setContext(applicationContext);
        this.observer = capturerObserver;
        Logging.d(TAG, "initialize");
        Logging.d(TAG, "startCapture");
        final AndroidSize size = new AndroidSize();
        size.width = width;
        size.height = height;
        this.width = width;
        this.height = height;
        this.framerate = framerate;
        captureListener = null;
        captureWidth = 0;
        captureHeight = 0;
        // Returns before the camera exists; capturing turns true only when this task runs.
        mDispatchQueue.dispatchAsync(new Runnable() {
            @Override
            public void run() {
                camera = GPUImageCamera.create(cameraName, captureToTexture);
                camera.initialize(GPUImageContext.sharedImageProcessingContexts(), applicationContext);
                output = new GPUImageDataOutput().init() ;
                cropFilter = new GPUImageCropFilter().init();
                output.setOnFrameAvailableListener(VideoCapturerGPUImage.this);
                camera.addTarget(cropFilter);
                cropFilter.addTarget(output);
                cropFilter.setCropSize(size);
                camera.startCapture(size.width, size.height, framerate);
                capturing = true;
            }
        });
    }

    public void stopCapture() throws InterruptedException{
        Logging.d(TAG, "stopCapture");
        // Blocks until the camera stop has run on the queue; a failure there is only logged, and
        // capturing is cleared either way.
        mDispatchQueue.dispatchSync(new Runnable() {
            @Override
            public void run() {
                try {
                    camera.stopCapture();
                } catch (Exception e) {
                    Logging.e(TAG, "stopCapture failed", e);
                }
            }
        });
        capturing = false;
    }

    public void switchCamera(final CameraVideoCapturer.CameraSwitchHandler handler) {
        mDispatchQueue.dispatchAsync(new Runnable() {
            @Override
            public void run() {
                camera.switchCamera(new GPUImageCamera.SwitchCameraHandler() {
                    @Override
                    public void onCameraSwitchResult(boolean success, final boolean isFrontCamera, String error) {
                        if (success)
                            handler.onCameraSwitchDone(isFrontCamera);
                        else
                            handler.onCameraSwitchError(error);
                    }
                });
            }
        });
    }

    // Samples every 8th byte of every 8th RGBA row; a frame is black if all samples are zero.
    private boolean isBlackFrame(byte[] data, int width, int height) {
        boolean ret = true;
        int step = 8;
        // Since step 8 is twice the 4-byte pixel size, each sample is the first byte of every
        // second pixel; at 640x480 that is 320 samples in each of 60 rows.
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
    @Override
    public void onFrameAvailable(byte[] data, int width, int height, long timestamp) {
        if (isBlackFrame(data, width, height)) {
            return;
        }
        Logging.d(TAG, "onFrameAvailable data length " + data.length + " width " + width + " height " + height);

        // The listener and size are cleared after one delivery, so each capture call gets at most
        // one frame; the stride is width*4, e.g. 2560 bytes at width 640.
        if (captureListener != null && width == captureWidth && height == captureHeight) {
            captureListener.onCaptureFrame(ByteBuffer.wrap(data), width * 4, width, height);
            captureListener = null;
            captureWidth = 0;
            captureHeight = 0;
            cnt = 0;
        }

        // Every non-black frame, including one just given to the capture listener, is forwarded
        // with rotation 0.
        observer.onByteBufferPictureCaptured(data, width, height, 0, timestamp);
    }
    @Override
    public List<CameraEnumerationAndroid.CaptureFormat> getSupportedFormats() {
        return new ArrayList<CameraEnumerationAndroid.CaptureFormat>();
    }
}
