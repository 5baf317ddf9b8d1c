/*
 * Feeds camera preview frames into the GPU pipeline. initialize stores the app context, takes the
 * processing context's handler as the thread for all camera work, and starts tracking device
 * orientation. startCapture posts a task to that thread, which opens the camera, sizes its preview
 * and binds it to a SurfaceTexture over an OES texture. Each frame callback runs on the same
 * handler: it latches the frame, draws it with the camera shader into a cached framebuffer turned
 * by sensor and device orientation, and hands that framebuffer to every target. isCameraRunning
 * gates each posted task, so stop, format changes and switches line up with frame handling on one
 * queue.
 */
package com.valrador.gpuimage;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.OrientationEventListener;

import com.valrador.gpuimage.android.AndroidSize;
import com.valrador.gpuimage.android.AndroidUtils;
import com.valrador.gpuimage.filters.GPUImageFilter;

import java.io.IOException;
import java.nio.FloatBuffer;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The camera (android.hardware.Camera) as the source of an image pipeline: its preview goes into
 * an OES texture, which each frame is drawn into a framebuffer, turned for the device
 * orientation, for the targets. All camera and GL work runs on the processing context's queue.
 */
public class GPUImageCamera extends GPUImageOutput implements SurfaceTexture.OnFrameAvailableListener {
    private static final String TAG = "GPUImageCamera";
    /**
     * stopCapture waits this long for the close task, then logs a timeout and returns while the
     * camera may still be open.
     */
    private static final int CAMERA_STOP_TIMEOUT_MS = 7000;

    /**
     * The position passes through unchanged, while the texture coordinate is multiplied by the
     * SurfaceTexture's transform matrix, so sampling follows whatever crop and flip the camera
     * stream reports for each frame.
     */
    private static final String kGPUImageCameraVertexShaderString = "attribute vec4 position;\n"
            + "attribute vec4 inputTextureCoordinate;\n\nuniform mat4 textureTransform;\n"
            + "varying vec2 textureCoordinate;\n\nvoid main()\n{\n"
            + "  textureCoordinate = (textureTransform * inputTextureCoordinate).xy;\n  gl_Position = position;\n}";
    /**
     * A SurfaceTexture fills an external OES texture, which only a samplerExternalOES can read;
     * that sampler needs the extension directive on the first line.
     */
    private static final String kGPUImageCameraFragmentShaderString = "#extension GL_OES_EGL_image_external : require\n"
            + "varying highp vec2 textureCoordinate;\n\nuniform samplerExternalOES inputImageTexture;\n\n"
            + "void main()\n{\n  gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}";

    /**
     * On success errorMsg is null. Early failures are reported on the caller's thread; otherwise
     * the result comes from the camera thread after the reopen.
     */
    public interface SwitchCameraHandler {
        void onCameraSwitchResult(boolean succ, boolean isFrontCamera, String errorMsg);
    }

    /**
     * When false, no frame listener or program is set up, so frames never reach the targets.
     */
    private final boolean isCapturingToTexture;
    /**
     * Set by startCapture and cleared by the stop task. While it is false, post refuses new tasks
     * and onFrameAvailable drops frames.
     */
    private final AtomicBoolean isCameraRunning = new AtomicBoolean();
    /**
     * This is null when initialize got no GPUImageContext, and then post always fails.
     */
    private volatile Handler cameraThreadHandler;
    private Context applicationContext;
    private OrientationEventListener orientationEventListener;
    /**
     * This holds the device angle snapped to 0, 90, 180 or 270. It is written on the sensor
     * callback and read in rotationMode on the camera thread, which is why it is volatile.
     */
    private volatile int deviceOrientation = 0;

    /**
     * switchCamera changes this, and so does the cameraId fallback when no camera has the
     * requested facing.
     */
    private int cameraFacing;
    private volatile Camera camera;
    /**
     * One shared buffer that cameraId refills. After a lookup it describes the chosen camera, and
     * rotationMode reads its orientation.
     */
    private final Camera.CameraInfo info = new Camera.CameraInfo();
    private SurfaceTexture mSurfaceTexture;
    private int oesTextureId;
    private GLProgram mProgram;
    private int mFilterPositionAttribute = -1, mFilterTextureCoordinateAttribute = -1;
    private int mFilterInputTextureUniform = -1, matrixUniform = -1;
    /**
     * The last requested format. changeCaptureFormat compares against it and switchCamera reopens
     * with it.
     */
    private int width, height, framerate;
    /**
     * The size the camera actually accepted, which can differ from the request. It sets the
     * framebuffer size.
     */
    private int previewWidth, previewHeight;

    /**
     * Returns null instead of throwing when construction throws a RuntimeException.
     */
    public static GPUImageCamera create(String deviceName, boolean isCapturingToTexture) {
        try {
            return new GPUImageCamera(deviceName, isCapturingToTexture);
        } catch (RuntimeException e) {
            Log.e(TAG, "Couldn't create camera.", e);
            return null;
        }
    }

    /** deviceName "front" picks the front camera; anything else the back one. */
    public GPUImageCamera(String deviceName, boolean captureToTexture) {
        isCapturingToTexture = captureToTexture;
        // A null name gives the back camera, because equalsIgnoreCase(null) is false.
        cameraFacing = "front".equalsIgnoreCase(deviceName) ? Camera.CameraInfo.CAMERA_FACING_FRONT
                : Camera.CameraInfo.CAMERA_FACING_BACK;
    }

    /**
     * Must run once before startCapture; a second call throws. It does not open the camera.
     */
    public void initialize(GPUImageContext surfaceHelper, Context applicationContext) {
        if (applicationContext == null) {
            throw new IllegalArgumentException("applicationContext not set.");
        }
        if (this.applicationContext != null) {
            throw new IllegalStateException("Already initialized");
        }
        this.applicationContext = applicationContext;
        this.cameraThreadHandler = surfaceHelper == null ? null : surfaceHelper.getContextHandler();
        orientationEventListener = new OrientationEventListener(applicationContext) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (orientation != ORIENTATION_UNKNOWN) {
                    // Adding 45 and then integer-dividing snaps to the nearest multiple of 90. For
                    // example, 350 gives 395/90 = 4, then 360 % 360 = 0; 130 gives 175/90 = 1,
                    // which is 90.
                    deviceOrientation = ((orientation + 45) / 90 * 90) % 360;
                }
            }
        };
        orientationEventListener.enable();
    }

    public Camera getInternalCamera() {
        return camera;
    }

    public boolean isFrontCamera() {
        return cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    /**
     * Tagging each task with this as its token lets stopCapture remove all of them at once.
     * Returns false when there is no handler, the camera is not running, or the handler rejects
     * the post.
     */
    private boolean post(Runnable runnable) {
        return cameraThreadHandler != null && isCameraRunning.get()
                && cameraThreadHandler.postAtTime(runnable, this, SystemClock.uptimeMillis());
    }

    public void startCapture(final int width, final int height, final int framerate) {
        if (applicationContext == null) {
            throw new IllegalStateException("startCapture called in uninitialized state");
        }
        // The flag is set before posting so that post's running check passes. It is reset if
        // posting fails, so a later start can try again.
        if (isCameraRunning.getAndSet(true)) {
            Log.e(TAG, "Camera has already been started.");
            return;
        }
        if (!post(new Runnable() {
            @Override
            public void run() {
                startPreviewOnCameraThread(width, height, framerate);
            }
        })) {
            isCameraRunning.set(false);
            Log.e(TAG, "Could not post task to camera thread.");
        }
    }

    /**
     * An unchanged format does nothing. Otherwise the camera is reopened on the camera thread, and
     * the request is dropped silently if capture isn't running. The fields only change when the
     * task runs, so two quick calls both compare against the old values.
     */
    public void changeCaptureFormat(final int width, final int height, final int framerate) {
        if (width == this.width && height == this.height && framerate == this.framerate) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                closeCamera();
                startPreviewOnCameraThread(width, height, framerate);
            }
        });
    }

    /**
     * Blocks the caller until the close task finishes or the timeout passes. Called on the camera
     * thread itself, the task could not run while await holds that thread, so it would wait the
     * full timeout.
     */
    public void stopCapture() throws InterruptedException {
        final CountDownLatch barrier = new CountDownLatch(1);
        if (!post(new Runnable() {
            @Override
            public void run() {
                // The flag is cleared first so late frame callbacks return early, then every task
                // queued through post is removed before the camera closes.
                isCameraRunning.set(false);
                cameraThreadHandler.removeCallbacksAndMessages(GPUImageCamera.this);
                closeCamera();
                barrier.countDown();
            }
        })) {
            Log.e(TAG, "Calling stopCapture() for already stopped camera.");
            return;
        }
        if (!barrier.await(CAMERA_STOP_TIMEOUT_MS, TimeUnit.MILLISECONDS)) {
            Log.e(TAG, "Camera stop timeout");
        }
    }

    /**
     * handler must be non-null, since both failure paths call it.
     */
    public void switchCamera(final SwitchCameraHandler handler) {
        if (Camera.getNumberOfCameras() < 2) {
            handler.onCameraSwitchResult(false, isFrontCamera(), "No camera to switch to.");
            return;
        }
        if (!post(new Runnable() {
            @Override
            public void run() {
                closeCamera();
                // Facing is flipped before the reopen. If no camera has the new facing, cameraId
                // falls back to camera 0.
                cameraFacing = isFrontCamera() ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
                startPreviewOnCameraThread(width, height, framerate);
                // Success means camera is non-null after the start, because a failed start closes
                // the camera and sets it to null.
                handler.onCameraSwitchResult(camera != null, isFrontCamera(), camera != null ? null : "Camera open failed.");
            }
        })) {
            handler.onCameraSwitchResult(false, isFrontCamera(), "Camera is not running.");
        }
    }

    /**
     * Only stops orientation updates; it neither stops capture nor releases the camera.
     */
    public void dispose() {
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }
    }

    /**
     * Returns the first index whose facing matches. If none matches, it falls back to index 0 and
     * adopts that camera's facing, so isFrontCamera stays true to the open camera. Returns -1 when
     * the device has no cameras.
     */
    private int cameraId() {
        int n = Camera.getNumberOfCameras();
        for (int i = 0; i < n; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == cameraFacing) return i;
        }
        if (n > 0) {
            Camera.getCameraInfo(0, info);
            cameraFacing = info.facing;
            return 0;
        }
        return -1;
    }

    private void startPreviewOnCameraThread(int width, int height, int framerate) {
        // A stop may have run between posting this task and running it.
        if (!isCameraRunning.get()) {
            return;
        }
        // The format is stored before opening, so a later switch or format check sees it even if
        // the open fails.
        this.width = width;
        this.height = height;
        this.framerate = framerate;
        int id = cameraId();
        if (id < 0) {
            Log.e(TAG, "No camera.");
            return;
        }
        try {
            camera = Camera.open(id);
            Camera.Parameters parameters = camera.getParameters();
            // When the supported list is null, the requested size goes to the camera unchanged.
            Camera.Size size = closestSize(parameters.getSupportedPreviewSizes(), width, height);
            if (size != null) {
                parameters.setPreviewSize(size.width, size.height);
            } else {
                parameters.setPreviewSize(width, height);
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }
            camera.setParameters(parameters);
            // Read back after setParameters, since the camera may keep a different size than the
            // one asked for.
            Camera.Size previewSize = camera.getParameters().getPreviewSize();
            previewWidth = previewSize.width;
            previewHeight = previewSize.height;
            // The texture must exist before setPreviewTexture; frames start flowing only after
            // startPreview.
            generateSurfaceTexture();
            camera.setPreviewTexture(mSurfaceTexture);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "startPreview failed", e);
            // Releases whatever was opened, leaving camera null, which switchCamera reads as
            // failure.
            closeCamera();
        }
    }

    /**
     * Scores each size by the summed width and height distance. For a 1280x720 request, 1280x960
     * scores 240 and 1920x1080 scores 1000, so 1280x960 wins. On a tie the earlier size stays,
     * because only a strictly smaller score replaces it. An empty list gives null.
     */
    private static Camera.Size closestSize(List<Camera.Size> sizes, int width, int height) {
        if (sizes == null) {
            return null;
        }
        Camera.Size best = null;
        int bestDiff = Integer.MAX_VALUE;
        for (Camera.Size s : sizes) {
            int diff = Math.abs(s.width - width) + Math.abs(s.height - height);
            if (diff < bestDiff) {
                best = s;
                bestDiff = diff;
            }
        }
        return best;
    }

    /**
     * Calling this again does nothing, because each resource is nulled after release. The listener
     * is cleared before release so no further frames are delivered.
     */
    private void closeCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        if (mSurfaceTexture != null) {
            mSurfaceTexture.setOnFrameAvailableListener(null);
            mSurfaceTexture.release();
            mSurfaceTexture = null;
            GLES20.glDeleteTextures(1, new int[]{oesTextureId}, 0);
        }
    }

    /**
     * The context is made current first, because glGenTextures needs a current GL context. The
     * listener is given cameraThreadHandler so onFrameAvailable runs on the thread that does the
     * GL work.
     */
    private void generateSurfaceTexture() {
        GPUImageContext.useImageProcessingContext();
        int[] t = new int[1];
        GLES20.glGenTextures(1, t, 0);
        oesTextureId = t[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, oesTextureId);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        mSurfaceTexture = new SurfaceTexture(oesTextureId);
        if (isCapturingToTexture) {
            mSurfaceTexture.setOnFrameAvailableListener(this, cameraThreadHandler);
            initProgram();
        } else {
            Log.e(TAG, "Only capture to texture feeds the pipeline.");
        }
    }

    /**
     * The program comes from the context's cache, keyed by shader source. Attributes are bound and
     * the program linked only while it is uninitialized, but locations are looked up on every
     * call.
     */
    private void initProgram() {
        mProgram = GPUImageContext.sharedImageProcessingContexts()
                .programForVertexShaderStringFragmentShaderString(kGPUImageCameraVertexShaderString, kGPUImageCameraFragmentShaderString);
        if (!mProgram.ismInitialized()) {
            mProgram.addAttribute("position");
            mProgram.addAttribute("inputTextureCoordinate");
            if (!mProgram.link()) {
                Log.e(TAG, "Program link log: " + mProgram.getmProgramLog());
            }
        }
        mFilterPositionAttribute = mProgram.attributeIndex("position");
        mFilterTextureCoordinateAttribute = mProgram.attributeIndex("inputTextureCoordinate");
        mFilterInputTextureUniform = mProgram.uniformIndex("inputImageTexture");
        matrixUniform = mProgram.uniformIndex("textureTransform");
    }

    /** The camera frame's size as drawn: the preview size, turned for portrait when needed. */
    public AndroidSize sizeOfFBO() {
        // For example, a 1280x720 preview with a rotation of 90 degrees gives a 720x1280
        // framebuffer.
        boolean swap = GPUImageFilter.GPUImageRotationSwapsWidthAndHeight(rotationMode());
        return swap ? new AndroidSize(previewHeight, previewWidth) : new AndroidSize(previewWidth, previewHeight);
    }

    /**
     * The device angle is subtracted for the front camera and added for the back one. Back sensor
     * 90 with device 0 gives 90, so RotateRight. Front sensor 270 with device 90 gives (270 - 90 +
     * 360) % 360 = 180, so Rotate180. Angles that are not 90, 180 or 270 give no rotation.
     */
    private GPUImageRotationMode rotationMode() {
        int rotation = isFrontCamera() ? (info.orientation - deviceOrientation + 360) % 360
                : (info.orientation + deviceOrientation) % 360;
        switch (rotation) {
            case 90:
                return GPUImageRotationMode.kGPUImageRotateRight;
            case 180:
                return GPUImageRotationMode.kGPUImageRotate180;
            case 270:
                return GPUImageRotationMode.kGPUImageRotateLeft;
            default:
                return GPUImageRotationMode.kGPUImageNoRotation;
        }
    }

    /**
     * The cache returns the framebuffer already locked once. The camera holds that lock until
     * informTargetsAboutNewFrameAtTime releases it. The sampler reads texture unit 0, and the
     * transform matrix is fetched each frame after updateTexImage.
     */
    private void renderToTexture(FloatBuffer vertices, FloatBuffer texCoord) {
        GPUImageContext.useImageProcessingContext();
        mOutputFramebuffer = GPUImageContext.sharedFramebufferCache().fetchFramebufferForSize(sizeOfFBO(), false);
        mOutputFramebuffer.activateFramebuffer();
        GPUImageContext.setActiveShaderProgram(mProgram);
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, oesTextureId);
        GLES20.glUniform1i(mFilterInputTextureUniform, 0);
        GLES20.glVertexAttribPointer(mFilterPositionAttribute, 2, GLES20.GL_FLOAT, false, 0, vertices);
        GLES20.glVertexAttribPointer(mFilterTextureCoordinateAttribute, 2, GLES20.GL_FLOAT, false, 0, texCoord);
        GLES20.glEnableVertexAttribArray(mFilterPositionAttribute);
        GLES20.glEnableVertexAttribArray(mFilterTextureCoordinateAttribute);
        float[] transformMatrix = new float[16];
        mSurfaceTexture.getTransformMatrix(transformMatrix);
        GLES20.glUniformMatrix4fv(matrixUniform, 1, false, transformMatrix, 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(mFilterPositionAttribute);
        GLES20.glDisableVertexAttribArray(mFilterTextureCoordinateAttribute);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
    }

    /**
     * First every target gets the framebuffer and its size; a target such as GPUImageDataOutput
     * locks it at that point. Only then does the camera drop its own lock, so the framebuffer
     * returns to the cache when the last holder unlocks. With no targets it goes back at once.
     * Frame-ready calls come last, after every target has its input.
     */
    private void informTargetsAboutNewFrameAtTime(long frameTime) {
        for (int i = 0; i < mTargets.size(); i++) {
            GPUImageInput target = mTargets.get(i);
            int index = mTargetTextureIndices.get(i);
            setInputFramebufferForTarget(target, index);
            target.setInputSize(sizeOfFBO(), index);
        }
        framebufferForOutput().unlock();
        removeOutputFramebuffer();
        for (int i = 0; i < mTargets.size(); i++) {
            mTargets.get(i).newFrameReadyAtTime(frameTime, mTargetTextureIndices.get(i));
        }
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Ignores callbacks that arrive after a stop or a close.
        if (!isCameraRunning.get() || mSurfaceTexture == null) {
            return;
        }
        // updateTexImage latches the newest frame into the OES texture. It must come before
        // getTransformMatrix and getTimestamp, which describe the latched frame.
        mSurfaceTexture.updateTexImage();
        renderToTexture(AndroidUtils.directFloatBufferFromFloatArray(GPUImageFilter.imageVertices),
                GPUImageFilter.textureCoordinatesForRotation(rotationMode()));
        informTargetsAboutNewFrameAtTime(mSurfaceTexture.getTimestamp());
    }
}
