/*
 * Captures the device screen through MediaProjection and delivers it to WebRTC as OES texture
 * frames. startCapture obtains the projection from the permission result intent and creates a
 * VirtualDisplay. That display renders into a Surface built on the SurfaceTextureHelper's texture,
 * and the helper calls onTextureFrameAvailable, which forwards each frame to the observer.
 * changeCaptureFormat rebuilds the display at a new size on the shared GPUImage context queue.
 * stopCapture tears everything down asynchronously on that same queue. The capture and
 * stream-switch methods do nothing.
 */
package org.webrtc.GPUImage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.hardware.display.VirtualDisplay;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.WindowManager;

import com.valrador.gpuimage.GPUImageContext;
import com.valrador.gpuimage.android.AndroidDispatchQueue;
import com.valrador.gpuimage.android.AndroidResourceManager;

import java.util.ArrayList;
import java.util.List;

import org.webrtc.CameraEnumerationAndroid;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.Logging;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoCapturer;

public class VideoCapturerScreen implements VideoCapturerFactory.VideoCapturer, SurfaceTextureHelper.OnTextureFrameAvailableListener {
    private static final String TAG = "VideoCapturerScreen";
    private static final int DISPLAY_FLAGS = 16;
    private static final int VIRTUAL_DISPLAY_DPI = 400;
    private WindowManager mWindowManager;
    private int mScreenDensity;

    /**
     * The result Intent from the screen-capture permission request, later passed to
     * getMediaProjection with RESULT_OK.
     */
    private final Intent mediaProjectionPermissionResultData;
    private final MediaProjection.Callback mediaProjectionCallback;
    private int width;
    private int height;
    private int framerate;
    private int cnt;
    private int highWidth;
    private int highHeight;
    private int captureWidth;
    private int captureHeight;
    private VideoCapturerFactory.VideoCapturer.CaptureListener captureListener;
    private SurfaceTextureHelper surfaceTexture;
    private boolean captureToTexture;
    private VideoCapturer.CapturerObserver observer;
    private boolean isDisposed;
    private VirtualDisplay virtualDisplay;
    private MediaProjection mediaProjection;
    private MediaProjectionManager mediaProjectionManager;

    private String cameraName;


    /**
     * The events handler is accepted but not stored.
     */
    public VideoCapturerScreen(Intent mediaProjectionPermissionResultData, MediaProjection.Callback mediaProjectionCallback, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        width = 0;
        height = 0;
        framerate = 0;
        cnt = 0;
        highWidth = 0;
        highHeight = 0;
        captureWidth = 0;
        captureHeight = 0;
        captureListener = null;
        capturing = false;
        this.mediaProjectionPermissionResultData = mediaProjectionPermissionResultData;
        this.mediaProjectionCallback = mediaProjectionCallback;
    }

    public static VideoCapturerScreen create(Intent mediaProjectionPermissionResultData, MediaProjection.Callback mediaProjectionCallback, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        Logging.d(TAG, " create screen capturer");

        try {
            return new VideoCapturerScreen(mediaProjectionPermissionResultData, mediaProjectionCallback, eventsHandler);
        } catch (RuntimeException exception) {
            Logging.e(TAG, "Couldn't create camera.", exception);
            return null;
        }
    }


    private boolean capturing;
    @Override
    public void capture(int captureWidth, int captureHeight, VideoCapturerFactory.VideoCapturer.CaptureListener listener) {

    }

    @Override
    public void requestHighStream(int highWidth, int highHeight) {

    }

    @Override
    public void resetStream() {

    }

    @Override
    public void resetCapture() {
    }

    public void setExternalCapturerObserver(VideoCapturer.CapturerObserver observer) {

    }

    @Override
    public Camera getInternalCamera() {
        return null;
    }

    @Override
    public void diableBeauty(boolean diableBeauty) {

    }

    @Override
    public void switchCamera(CameraVideoCapturer.CameraSwitchHandler cameraSwitchHandler) {

    }


    @Override
    public void changeCaptureFormat(int i, int i2, int i3) {

        this.width = i;
        this.height = i2;

        if(virtualDisplay == null ){
            return;
        }

        // Runs synchronously on the context queue, so the caller waits until the display is
        // rebuilt.
        mDispatchQueue.dispatchSync(new Runnable() {
            @Override
            public void run() {
                // Checked again inside the runnable, because a teardown already queued by
                // stopCapture may have released and nulled the display before this runs.
                if (virtualDisplay == null) {
                    return;
                }
                virtualDisplay.release();
                createVirtualDisplay();
            }
        });
    }

    AndroidDispatchQueue mDispatchQueue;

    @Override
    public void dispose() {
        Logging.d(TAG, "dispose");

        mDispatchQueue = null;
    }

    @Override
    public void startCapture(int width, int height, int framerate, SurfaceTextureHelper surfaceTextureHelper, Context applicationContext, VideoCapturer.CapturerObserver capturerObserver) {


        // The screen density read here, not VIRTUAL_DISPLAY_DPI, is what createVirtualDisplay
        // passes on. This lookup runs before the argument checks below.
        mWindowManager = (WindowManager) applicationContext.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        final DisplayMetrics metrics = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(metrics);
        mScreenDensity = metrics.densityDpi;

        // Throws RuntimeException when either the observer or the helper is missing.
        if (capturerObserver == null) {
            throw new RuntimeException("capturerObserver not set.");
        }
        this.observer = capturerObserver;

        if (surfaceTextureHelper == null) {
            throw new RuntimeException("surfaceTextureHelper not set.");
        }
        this.surfaceTexture = surfaceTextureHelper;

        mDispatchQueue = GPUImageContext.sharedImageProcessingContexts().getContextQueue();

        AndroidResourceManager.getAndroidResourceManager().setContext(applicationContext);

        Logging.d(TAG, "initialize");
        Logging.d(TAG, "startCapture");


        MediaProjectionManager mediaProjectionManager =
                (MediaProjectionManager) applicationContext.getApplicationContext().getSystemService(
                        Context.MEDIA_PROJECTION_SERVICE);

        this.mediaProjectionManager = mediaProjectionManager;
        this.width = width;
        this.height = height;
        this.framerate = framerate;
        // Let MediaProjection callback use the SurfaceTextureHelper thread.
        mediaProjection =
                mediaProjectionManager.getMediaProjection(Activity.RESULT_OK, mediaProjectionPermissionResultData);

        mediaProjection.registerCallback(
                mediaProjectionCallback, surfaceTextureHelper.getHandler());
        // This needs mediaProjection, surfaceTexture, width, height and mScreenDensity already
        // set, which is why it comes last. The observer is told the capture started before the
        // helper begins listening.
        createVirtualDisplay();
        capturerObserver.onCapturerStarted(true);
        // From here on, the helper calls onTextureFrameAvailable for each new frame.
        surfaceTextureHelper.startListening(VideoCapturerScreen.this);
    }

    @Override
    public void stopCapture() throws InterruptedException {

        mDispatchQueue.dispatchAsync(new Runnable() {
            @Override
            public void run() {

                surfaceTexture.stopListening();

                if (virtualDisplay != null) {
                    virtualDisplay.release();
                    virtualDisplay = null;
                }
                if (mediaProjection != null) {
                    mediaProjection.unregisterCallback(mediaProjectionCallback);
                    mediaProjection.stop();
                    mediaProjection = null;
                }
            }
        });
    }

    private boolean isBlackFrame(byte[] buffer,int width, int height){
        boolean isBlack = true;
        int stride = 8;
        int bytesPerRow = width*4;
        for (int y = 0; y < height; y+=stride){
            for (int x = 0; x < bytesPerRow; x+=stride){
                byte r = buffer[y*bytesPerRow + x +0];
                if (r != 0 ){
                    isBlack = false;
                    return isBlack;
                }
            }
        }
        return isBlack;
    }



    @Override
    public List<CameraEnumerationAndroid.CaptureFormat> getSupportedFormats() {
        List<CameraEnumerationAndroid.CaptureFormat> formats = new ArrayList<CameraEnumerationAndroid.CaptureFormat>();
        return formats;

    }

    private void createVirtualDisplay() {
        // Sets the texture's buffer size to match the display, so that frames arrive at width by
        // height, for example 720x1280.
        surfaceTexture.getSurfaceTexture().setDefaultBufferSize(width, height);
        virtualDisplay = mediaProjection.createVirtualDisplay("WebRTC_ScreenCapture", width, height, mScreenDensity, DISPLAY_FLAGS,
                new Surface(surfaceTexture.getSurfaceTexture()), null, null);
    }

    @Override
    public void onOutputFormatRequest(int i, int i2, int i3) {

    }

    @Override
    public boolean isFrontCamera() {
        return false;
    }

    @Override
    public void onTextureFrameAvailable(int oesTextureId, float[] transformMatrix, long timestampNs) {
        // Width and height come from the fields, which changeCaptureFormat may already have
        // changed before the display is rebuilt. Rotation is always 0.
        observer.onTextureFrameCaptured(width, height, oesTextureId, transformMatrix, 0, timestampNs);
    }
}
