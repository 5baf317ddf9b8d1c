/*
 * Captures the screen through a GPUImage pipeline and hands each frame to a WebRTC capturer
 * observer as an RGBA byte array. startCapture takes the shared GPUImage context queue and queues
 * a task on it. That task builds a GPUImageScreen source, links it into a crop filter and then a
 * data output, and starts the source; the output calls back into onFrameAvailable. The pipeline
 * objects are built, resized and cleared inside queue tasks, so startCapture must run before
 * changeCaptureFormat or stopCapture.
 */
package org.webrtc.GPUImage;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.view.WindowManager;

import com.valrador.gpuimage.GPUImageContext;
import com.valrador.gpuimage.GPUImageDataOutput;
import com.valrador.gpuimage.GPUImageScreen;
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

public class VideoCapturerScreen2 implements VideoCapturerFactory.VideoCapturer, GPUImageDataOutput.GPUImageFrameListener
{
    private static final int DISPLAY_FLAGS = DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR;
    private static final int VIRTUAL_DISPLAY_DPI = 400;
    private final MediaProjection.Callback mediaProjectionCallback;
    private final Intent mediaProjectionPermissionResultData;
    private SurfaceTextureHelper surfaceTexture;
    private boolean isDisposed;
    private MediaProjectionManager mediaProjectionManager;
    private MediaProjection mediaProjection;
    private int mScreenDensity;
    private VirtualDisplay  virtualDisplay;
    private WindowManager mWindowManager;
    private boolean captureToTexture;

    private GPUImageScreen camera;

    private GPUImageDataOutput output;
    private GPUImageCropFilter cropFilter;
    private VideoCapturer.CapturerObserver observer;
    private String cameraName;
    private int width = 0;
    private int height = 0;
    private int framerate = 0;
    private int cnt = 0;
    private int highWidth = 0;
    private int highHeight = 0;
    private int captureWidth = 0;
    private int captureHeight = 0;
    private VideoCapturerFactory.VideoCapturer.CaptureListener captureListener = null;
    private boolean capturing = false;

    /**
     * Context queue taken in startCapture and cleared in dispose; changeCaptureFormat and
     * stopCapture use it without a null check, so they work only between those two calls.
     */
    AndroidDispatchQueue mDispatchQueue;

    public VideoCapturerScreen2(Intent mediaProjectionPermissionResultData, MediaProjection.Callback mediaProjectionCallback, CameraVideoCapturer.CameraEventsHandler eventsHandler)
    {
        this.mediaProjectionPermissionResultData = mediaProjectionPermissionResultData;
        this.mediaProjectionCallback = mediaProjectionCallback;
    }

    /**
     * Wraps the constructor and returns null instead of throwing when it fails with a
     * RuntimeException.
     */
    public static VideoCapturerScreen2 create(Intent mediaProjectionPermissionResultData, MediaProjection.Callback mediaProjectionCallback, CameraVideoCapturer.CameraEventsHandler eventsHandler)
    {
        Logging.d(TAG , " create screen capturer");
        try
        {
            return new VideoCapturerScreen2(mediaProjectionPermissionResultData, mediaProjectionCallback, eventsHandler);
        }
        catch(RuntimeException e)
        {
            Logging.e(TAG , "Couldn't create camera." , e);
            return null;
        }
    }


    /**
     * Blocks until a queue task has applied the new size to both the crop filter and the source,
     * so both change before the call returns; the width and height fields keep the values from
     * startCapture.
     */
    @Override
    public void changeCaptureFormat(int width, int height, final int fps)
    {
        final AndroidSize size = new AndroidSize();
        size.width = width;
        size.height = height;

        mDispatchQueue.dispatchSync(new Runnable(){
            @Override
            public void run(){
                cropFilter.setCropSize(size);
                camera.changeCaptureFormat(size.width, size.height, fps);
            }
        });
    }

    @Override
    public void capture(int width, int height, VideoCapturerFactory.VideoCapturer.CaptureListener listener) {

    }


    @Override
    public boolean isFrontCamera() {
        return false;
    }

    @Override
    public void diableBeauty(boolean disable) {

    }

    @Override
    public void switchCamera(CameraVideoCapturer.CameraSwitchHandler handler) {

    }

    @Override
    public Camera getInternalCamera() {
        return null;
    }

    public void setExternalCapturerObserver(VideoCapturer.CapturerObserver observer) {

    }

    /**
     * Clears the pipeline references inside a queue task, as the other pipeline accesses are done,
     * and waits for it before dropping the queue itself.
     */
    @Override
    public void dispose()
    {
        Logging.d(TAG, "dispose");
        if (mDispatchQueue != null)
        {
            mDispatchQueue.dispatchSync(new Runnable()
            {
                public void run()
                {
                    camera = null;
                    output = null;
                    cropFilter = null;
                }
            });
        }
        // After this, startCapture must run again before any method that uses the queue.
        mDispatchQueue = null;
    }

    /**
     * Returns before the pipeline exists: only the queue lookup and the field updates happen on
     * the caller's thread, and the build runs later as a queue task.
     */
    @Override
    public void startCapture(int width, int height, final int fps, SurfaceTextureHelper surfaceTextureHelper, final Context ctx, VideoCapturer.CapturerObserver observer)
    {
        mDispatchQueue =  GPUImageContext.sharedImageProcessingContexts().getContextQueue();
        AndroidResourceManager.getAndroidResourceManager().setContext(ctx);

        this.observer = observer;

        Logging.d(TAG, "initialize");

        Logging.d(TAG, "startCapture");
        final AndroidSize size = new AndroidSize();
        size.width = width;
        size.height = height;
        this.width = width;
        this.height = height;
        this.framerate = fps;
        // Clears any pending single-frame request, so onFrameAvailable sends frames only to the
        // observer until a request is set again.
        this.captureListener = null;
        this.captureWidth = 0;
        this.captureHeight = 0;

        // Build the screen -> crop -> data output pipeline on the GL context queue
        mDispatchQueue.dispatchAsync(new Runnable()
        {
            @Override
            public void run()
            {
                camera = GPUImageScreen.create(cameraName, captureToTexture);
                camera.initialize(GPUImageContext.sharedImageProcessingContexts(), ctx, mediaProjectionPermissionResultData);
                output = new GPUImageDataOutput().init();
                cropFilter = new GPUImageCropFilter().init();

                // The listener and both links are in place before camera.startCapture, so the
                // first frames the source produces already reach the output.
                output.setOnFrameAvailableListener(VideoCapturerScreen2.this);
                camera.addTarget(cropFilter);
                cropFilter.addTarget(output);
                cropFilter.setCropSize(size);
                camera.startCapture(size.width, size.height, fps);
                capturing = true;
            }
        });
    }
    @Override
    public void resetCapture()
    {
    }

    @Override
    public void stopCapture() throws InterruptedException
    {
        Logging.d(TAG, "stopCapture");
        // Waits on the queue for the setup queued by startCapture to have run, then calls camera
        // directly. It must come before dispose.
        mDispatchQueue.dispatchSync(new Runnable()
        {
            @Override
            public void run()
            {
            }
        });
        // camera.stopCapture runs on the calling thread, not inside a queue task like the calls
        // that built and started the camera.
        camera.stopCapture();
        capturing = false;
    }

    // Samples every 8th row and every 8th byte of an RGBA frame
    private boolean isBlackFrame(byte[] data, int width, int height)
    {
        // Returns true only when every sampled byte is zero and stops at the first nonzero one;
        // rows are assumed packed at width * 4 bytes. For 1280x720 the loops read offsets 0, 8, 16
        // and so on of rows 0, 8, ..., 712, which is 90 rows of 640 samples, the first channel of
        // every second pixel.
        boolean black = true;
        for(int i = 0; i < height; i+=8) {
            for (int j = 0; j < width * 4; j += 8) {
                if(data[i*width*4 + j] != 0)
                {
                    black = false;
                    return black;
                }
            }
        }
        return black;
    }
    @Override
    public List<CameraEnumerationAndroid.CaptureFormat> getSupportedFormats()
    {
        // Returns a new empty list on each call, so no capture formats are offered.
        List<CameraEnumerationAndroid.CaptureFormat> formats = new ArrayList<>();
        return formats;
    }

    private static final String TAG = "VideoCapturerScreen";


    /**
     * Called by the data output with a packed RGBA frame. Frames judged black are dropped before
     * either the pending listener or the observer sees them.
     */
    @Override
    public void onFrameAvailable(byte[] data, int w, int h, long timestamp)
    {
        if(isBlackFrame(data, w, h)) {
            return;
        }

        Logging.d(TAG, "onFrameAvailable data length " + data.length + " width " + w + " height " + h);
        // A pending request is served only by a frame whose size matches it exactly, and it is
        // then cleared, so the listener gets one frame. ByteBuffer.wrap does not copy, so the
        // listener and the observer share one array.
        if(captureListener != null && w == captureWidth && h == captureHeight){
            captureListener.onCaptureFrame(ByteBuffer.wrap(data), w * 4, w, h);
            captureListener = null;
            captureWidth = 0;
            captureHeight = 0;
            this.cnt = 0;
        }

        // Each non-black frame goes to the observer with rotation 0 and the output's timestamp.
        observer.onByteBufferPictureCaptured(data, w, h, 0, timestamp);
    }





    @Override
    public void requestHighStream(int width, int height)
    {

    }

    @Override
    public void resetStream() {

    }

    @Override
    public void onOutputFormatRequest(int width, int height, int fps) {

    }
}
