/*
 * Mirrors the device screen into an external OES texture through a MediaProjection virtual
 * display. It then redraws each frame into a cached framebuffer and hands that framebuffer to
 * downstream filter targets, with a rotation taken from the device orientation. initialize must
 * run first: it stores the context and the projection permission result, starts the orientation
 * listener and takes the worker handler from the GPUImageContext. startCapture sets the running
 * flag and posts setup to that handler's thread, where the surface texture, shader program,
 * projection and virtual display are rebuilt. Each new frame is then latched, drawn and forwarded
 * on the video processing queue. The isCameraRunning flag gates every posted task and every frame
 * callback, and stopCapture clears it and waits for the teardown.
 */
package com.valrador.gpuimage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.display.VirtualDisplay;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.WindowManager;

import com.valrador.gpuimage.android.AndroidSize;
import com.valrador.gpuimage.android.AndroidUtils;
import com.valrador.gpuimage.filters.GPUImageFilter;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.opengles.GL10;

public class GPUImageScreen extends GPUImageOutput implements SurfaceTexture.OnFrameAvailableListener {
  static final private String TAG = "GPUImageCamera";

  private static final int NUMBER_OF_CAPTURE_BUFFERS = 3;

  // When true, frames arriving on the surface texture are rendered into the filter chain.
  private final boolean isCapturingToTexture;

  /**
   * Set true by startCapture before posting and cleared on the handler thread by
   * stopCaptureOnCameraThread; posting, frame callbacks and setup tasks all return early while it
   * is false.
   */
  private AtomicBoolean isCameraRunning = new AtomicBoolean();
  /**
   * Taken from the GPUImageContext in initialize; stays null when no context was given, and then
   * nothing can be posted.
   */
  private volatile Handler cameraThreadHandler;


  /**
   * Recreated, together with oesTextureId, on every capture start or format change; the virtual
   * display writes into a Surface that wraps it.
   */
  private SurfaceTexture mSurfaceTexture = null;
  private GLProgram mProgram = null;
  protected int mFilterPositionAttribute = -1, mFilterTextureCoordinateAttribute = -1;
  protected int mFilterInputTextureUniform = -1;		// This does assume a name of "inputImageTexture" for the fragment shader
  private int oesTextureId;
  /**
   * Location of the textureTransform uniform; it receives the SurfaceTexture matrix for each draw.
   */
  private int matrixUniform;


  private MediaProjection mediaProjection;
  private MediaProjectionManager mediaProjectionManager;
  private Intent mediaProjectionPermissionResultData;
  private VirtualDisplay virtualDisplay;

  private static final int DISPLAY_FLAGS = 16;


  private IntBuffer mGLRgbBuffer;       //视频数据

  private int mScreenDensity = 40;
  /**
   * Zero until a capture starts; they size both the virtual display and the framebuffer fetched
   * for each frame.
   */
  private int width = 0, height = 0;
  private int framerate = 0;

  private WindowManager mWindowManager;
  private OrientationEventListener orientationEventListener;
  /**
   * Holds only 0, 90, 180 or 270 after the listener's rounding in initialize.
   */
  private int mOrientation = 0; // 竖屏

  /**
   * Clip-space corners in triangle-strip order: bottom-left, bottom-right, top-left, top-right.
   */
  static final float[] CUBE = {-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f};
  /**
   * Texture coordinates paired with CUBE's corners; v is inverted, so the bottom screen corners
   * sample row 1.
   */
  public static final float[] TEXTURE_NO_ROTATION = {0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f};

  //构建顶点shader语言
  private static final String kGPUImageCameraVertexShaderString = "" +
          "attribute vec4 position;\n" +
          "attribute vec4 inputTextureCoordinate;\n" +
          "\n" +
          "uniform mat4 textureTransform;\n" +
          "varying vec2 textureCoordinate;\n" +
          "\n" +
          "void main()\n" +
          "{\n" +
          "  textureCoordinate = (textureTransform * inputTextureCoordinate).xy;\n" +
          "	gl_Position = position;\n" +
          "}";

  /**
   * Needs the external-image extension, because the SurfaceTexture's texture can only be sampled
   * through samplerExternalOES.
   */
  private static final String kGPUImageCameraFragmentShaderString = "" +
          "#extension GL_OES_EGL_image_external : require\n" +
          "varying highp vec2 textureCoordinate;\n" +
          "\n" +
          "uniform samplerExternalOES inputImageTexture;\n" +
          "\n" +
          "void main()\n" +
          "{\n" +
          "	gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
          "}";

  // 是否已经销毁
  private boolean isDisposed;

  private Context applicationContext;
  /**
   * Its handler thread runs setup and teardown; a null value makes startCapture log and return.
   */
  private GPUImageContext surfaceHelper;

  private static final int OPEN_CAMERA_DELAY_MS = 500;
  private static final int MAX_OPEN_CAMERA_ATTEMPTS = 3;
  private static final int CAMERA_STOP_TIMEOUT_MS = 7000;

  private int id;
  private final Set<byte[]> queuedBuffers = new HashSet<byte[]>();


  public static GPUImageScreen create(String deviceName) {
    return create(deviceName, true);
  }

  /**
   * Returns null instead of throwing when construction fails, so callers must check the result.
   */
  public static GPUImageScreen create(String deviceName, boolean isCapturingToTexture) {
    try {
      return new GPUImageScreen(deviceName, isCapturingToTexture);
    } catch (RuntimeException e) {
      Log.e(TAG, "Couldn't create camera.", e);
      return null;
    }
  }

  /**
   * Logs the current stack of the handler's thread; stopCapture calls it when teardown does not
   * finish in time.
   */
  public void printStackTrace() {
    Thread cameraThread = null;
    if (cameraThreadHandler != null) {
      cameraThread = cameraThreadHandler.getLooper().getThread();
    }
    if (cameraThread != null) {
      StackTraceElement[] cameraStackTraces = cameraThread.getStackTrace();
      if (cameraStackTraces.length > 0) {
       Log.d(TAG, "VideoCapturerGPUImage stacks trace:");
        for (StackTraceElement stackTrace : cameraStackTraces) {
          Log.d(TAG, stackTrace.toString());
        }
      }
    }
  }

  private final Object cameraIdLock = new Object();

  /**
   * Only records the capture-to-texture flag; all other setup waits for initialize and
   * startCapture.
   */
  public GPUImageScreen(String deviceName, boolean captureToTexture) {
    this.isCapturingToTexture = captureToTexture;
    Log.d(TAG, "VideoCapturerAndroid isCapturingToTexture 222222: " + captureToTexture);
  }

  /**
   * A repeat of the last requested size and framerate is ignored; any other request restarts the
   * projection at the new size. Nothing happens while capture is stopped, because posting then
   * fails.
   */
  public void changeCaptureFormat(final int width, final int height, final int framerate) {
    if (width == requestedWidth && height == requestedHeight
            && framerate == requestedFramerate) {
      return;
    }
    maybePostOnCameraThread(new Runnable() {
      @Override public void run() {
        startPreviewOnCameraThread(width, height, framerate);
      }
    });
  }

  public void dispose() {
    // Disable the orientation listener
    orientationEventListener.disable();
    Log.d(TAG, "dispose");
  }

  /**
   * A non-null application context is the only marker of initialization, so a second initialize
   * call throws.
   */
  private boolean isInitialized() {
    return applicationContext != null;
  }

  public void initialize(GPUImageContext surfaceHelper, Context applicationContext,
                         Intent mediaProjectionPermissionResultData) {
    Log.d(TAG, "initialize");
    if (applicationContext == null) {
      throw new IllegalArgumentException("applicationContext not set.");
    }
    if (isInitialized()) {
      throw new IllegalStateException("Already initialized");
    }

    orientationEventListener = new OrientationEventListener(applicationContext) {
      @Override
      public void onOrientationChanged(int orientation) {
        // Rounds to the nearest multiple of 90: 100 becomes 145/90*90 = 90, and 330 becomes
        // 375/90*90 = 360, then 0. The unknown value -1 gives 44/90 = 0.
        mOrientation = ((orientation + 45) / 90 * 90) % 360;
      }
    };
    orientationEventListener.enable();

    this.mediaProjectionPermissionResultData = mediaProjectionPermissionResultData;
    this.applicationContext = applicationContext;
    this.surfaceHelper = surfaceHelper;
    this.cameraThreadHandler = surfaceHelper == null ? null : surfaceHelper.getContextHandler();
  }

  /**
   * Throws if initialize has not run; logs and returns if there is no context or capture is
   * already running.
   */
  public void startCapture(
          final int width, final int height, final int framerate) {
    Log.d(TAG, "startCapture requested: " + width + "x" + height + "@" + framerate);
    if (!isInitialized()) {
      throw new IllegalStateException("startCapture called in uninitialized state");
    }

    if (surfaceHelper == null) {
      Log.e(TAG, "No SurfaceTexture created.");
      return;
    }
    // The flag must be set before posting, because maybePostOnCameraThread refuses to post while
    // it is false.
    if (isCameraRunning.getAndSet(true)) {
      Log.e(TAG, "Camera has already been started.");
      return;
    }
    final boolean didPost = maybePostOnCameraThread(new Runnable() {
      @Override
      public void run() {
        openCameraAttempts = 0;
        startCaptureOnCameraThread(width, height, framerate);
      }
    });
    // Resets the flag so that a later startCapture can try again.
    if (!didPost) {
      Log.e(TAG, "Could not post task to camera thread.");
      isCameraRunning.set(false);
    }
  }


  private boolean maybePostOnCameraThread(Runnable runnable) {
    return maybePostDelayedOnCameraThread(0 /* delayMs */, runnable);
  }

  /**
   * Each task is posted with this object as its token, so stopCaptureOnCameraThread can drop every
   * pending task with one call. Returns false if there is no handler, capture is not running or
   * the handler refuses the post.
   */
  private boolean maybePostDelayedOnCameraThread(int delayMs, Runnable runnable) {
    return cameraThreadHandler != null && isCameraRunning.get()
            && cameraThreadHandler.postAtTime(
            runnable, this, SystemClock.uptimeMillis() + delayMs);
  }

  /**
   * Reads the width and height fields and the current surface texture, so it must run after both
   * are set; the Surface created here is released later through virtualDisplay.getSurface().
   */
  private void createVirtualDisplay() {
    // mirror the screen into the surface texture
    virtualDisplay = mediaProjection.createVirtualDisplay("WebRTC_ScreenCapture",
            width, height, mScreenDensity, DISPLAY_FLAGS, new Surface(mSurfaceTexture), null, null);
  }

  /**
   * Blocks the caller until teardown has run on the handler thread, or until the timeout passes.
   * Returns at once if capture is not running.
   */
  public void stopCapture() throws InterruptedException {
    Log.d(TAG,"stopCapture");
    final CountDownLatch barrier = new CountDownLatch(1);
    final boolean didPost = maybePostOnCameraThread(new Runnable() {
      @Override
      public void run() {
        stopCaptureOnCameraThread(true /* stopHandler */);
        barrier.countDown();
      }
    });
    if (!didPost) {
      Log.e(TAG, "Calling stopCapture() for already stopped camera.");
      return;
    }
    // A timeout is only logged, with the handler thread's stack; the method still returns
    // normally.
    if (!barrier.await(CAMERA_STOP_TIMEOUT_MS, TimeUnit.MILLISECONDS)) {
      Log.e(TAG, "Camera stop timeout");
      printStackTrace();
    }
    Log.d(TAG, "stopCapture done");
  }

  /**
   * Must run on the handler thread, and stopCapture posts it there.
   */
  private void stopCaptureOnCameraThread(boolean stopHandler) {
    checkIsOnCameraThread();
    Log.d(TAG, "stopCaptureOnCameraThread");

    // Clearing the flag first makes frame callbacks that are still queued return early, and
    // removing the tokened tasks drops any pending restart.
    if (stopHandler) {
      isCameraRunning.set(false);
      cameraThreadHandler.removeCallbacksAndMessages(this /* token */);
    }
    releaseProjection();
    Log.d(TAG, "stopCaptureOnCameraThread done");
  }



  public void onTextureFrameAvailable(
          int oesTextureId, float[] transformMatrix, long timestampNs) {
    checkIsOnCameraThread();
    if (!isCameraRunning.get()) {
      Log.e(TAG, "onTextureFrameAvailable: Camera is stopped");
      return;
    }

    getFrameOrientation();
  }

  /**
   * Returns a new object each call, holding the size of the last started capture, or 0x0 before
   * any start.
   */
  public AndroidSize sizeOfFBO() {
    AndroidSize outputSize = new AndroidSize();
    outputSize.width = width;
    outputSize.height = height;
    return outputSize;
  }

  /**
   * Draws the OES texture onto a full quad in a cached framebuffer sized like the capture. The
   * framebuffer stays in mOutputFramebuffer so that informTargetsAboutNewFrameAtTime can pass it
   * on.
   */
  public void renderToTextureWithVerticesAndCoordinates(FloatBuffer vertices, FloatBuffer texCoord) {

    GPUImageContext.useImageProcessingContext();

    mOutputFramebuffer = GPUImageContext.sharedFramebufferCache().fetchFramebufferForSize(sizeOfFBO(), false);
    mOutputFramebuffer.activateFramebuffer();
    // 如果使用程序处理过了就不需要glUseProgram(1),否则需要把程序传递给GL
    GPUImageContext.setActiveShaderProgram(mProgram);

    // 清屏颜色为背景色，这里为黑色
    GLES20.glClearColor(0f, 0f, 0f, 0f);
    // 清屏
    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

    // 绑定纹理
    GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    // The texture goes on unit 0 and the sampler uniform is set to 0 to match; each attribute
    // reads two floats per vertex.
    GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, oesTextureId);

    GLES20.glUniform1i(mFilterInputTextureUniform, 0);

    GLES20.glVertexAttribPointer(mFilterPositionAttribute, 2, GLES20.GL_FLOAT, false, 0, vertices);
    GLES20.glVertexAttribPointer(mFilterTextureCoordinateAttribute, 2, GLES20.GL_FLOAT, false, 0, texCoord);

    GLES20.glEnableVertexAttribArray(mFilterPositionAttribute);
    GLES20.glEnableVertexAttribArray(mFilterTextureCoordinateAttribute);

    // 设置变换矩阵
    float[] transformMatrix = new float[16];
    // The SurfaceTexture matrix maps the quad's texture coordinates onto the latched image; the
    // vertex shader applies it.
    mSurfaceTexture.getTransformMatrix(transformMatrix);
    GLES20.glUniformMatrix4fv(matrixUniform, 1, false, transformMatrix, 0);

    // Four strip vertices cover the whole framebuffer with two triangles.
    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

    GLES20.glDisableVertexAttribArray(mFilterPositionAttribute);
    GLES20.glDisableVertexAttribArray(mFilterTextureCoordinateAttribute);

    // 解绑纹理
    GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0); // 解绑纹理
  }

  /**
   * Each target gets this framebuffer, the rotation for the current device orientation and the FBO
   * size before any target is told to process.
   */
  public void informTargetsAboutNewFrameAtTime(long frameTime)
  {
    // Get all targets the framebuffer so they can grab a lock on it
    for (int currentTargetIndex = 0; currentTargetIndex < mTargets.size(); currentTargetIndex++)
    {
      GPUImageInput currentTarget = mTargets.get(currentTargetIndex);
      int indexOfObject = mTargetTextureIndices.get(currentTargetIndex);
      setInputFramebufferForTarget(currentTarget, indexOfObject);
      // Rotation is applied by the targets, not here; the draw itself always uses unrotated
      // coordinates.
      currentTarget.setInputRotation(getRotationMode(getFrameOrientation()), indexOfObject);
      currentTarget.setInputSize(sizeOfFBO(), indexOfObject);
    }

    // Release our hold so it can return to the cache immediately upon processing
    this.framebufferForOutput().unlock();

    // Clears this output's reference after the unlock; the targets now hold the framebuffer.
    removeOutputFramebuffer();

    //Trigger processing last, so that our unlock comes first if we have to re-generate the framebuffer
    for (int currentTargetIndex = 0; currentTargetIndex < mTargets.size(); currentTargetIndex++)
    {
      GPUImageInput currentTarget = mTargets.get(currentTargetIndex);
      int indexOfObject = mTargetTextureIndices.get(currentTargetIndex);
      currentTarget.newFrameReadyAtTime(frameTime, indexOfObject);
    }
  }

  @Override
  public void onFrameAvailable(SurfaceTexture surfaceTexture)
  {
    // Frames that arrive after stop are dropped without touching GL.
    if (!isCameraRunning.get()) {
      Log.e(TAG, "onFrameAvailable: Camera is stopped");
      return;
    }
    // Latching, drawing and forwarding all run synchronously on the video processing queue, so
    // this callback returns only after the frame has been handed on.
    GPUImageOutput.runSynchronouslyOnVideoProcessingQueue(new Runnable() {
      public void run()
      {
        try {
          if (sizeOfFBO() == null) return;
          // A full-screen quad with unrotated texture coordinates; the SurfaceTexture matrix and
          // the targets' rotation handle orientation.
          FloatBuffer squareVertices = AndroidUtils.directFloatBufferFromFloatArray(GPUImageFilter.imageVertices);
          FloatBuffer textureCoordinates = GPUImageFilter.textureCoordinatesForRotation(GPUImageRotationMode.kGPUImageNoRotation);
          // The frame that triggered this callback is latched first, so the draw below and the
          // timestamp passed after it both belong to that frame.
          mSurfaceTexture.updateTexImage();
          renderToTextureWithVerticesAndCoordinates(squareVertices, textureCoordinates);
          informTargetsAboutNewFrameAtTime(mSurfaceTexture.getTimestamp());
        }catch(NullPointerException e)
        {
          Log.e(TAG,e.getMessage());
        }

      }
    });
  }
  /**
   * Maps device orientation to the rotation passed to targets: 0 gives 180 degrees, 90 turns
   * right, 270 turns left and 180 gives none.
   */
  private GPUImageRotationMode getRotationMode(int rot)
  {
    switch (rot)
    {
      case 180:
        return GPUImageRotationMode.kGPUImageNoRotation;
      case 270:
        return GPUImageRotationMode.kGPUImageRotateLeft;
      case 90:
        return GPUImageRotationMode.kGPUImageRotateRight;
      case 0:
        return GPUImageRotationMode.kGPUImageRotate180;
    }
    // Any value outside the four multiples of 90 also falls back to no rotation.
    return GPUImageRotationMode.kGPUImageNoRotation;
  }

  private int getDeviceOrientation() {
    return mOrientation;
  }

  /**
   * Frame orientation is taken to equal the rounded device orientation.
   */
  private int getFrameOrientation() {
    return getDeviceOrientation();
  }

  /**
   * Creates one texture with linear filtering and edge clamping, and leaves it bound on the given
   * target.
   */
  private int generateTexture(int textureTarget) {
    int[] t = new int[1];
    GLES20.glGenTextures(1, t, 0);
    int textureId = t[0];

    GLES20.glBindTexture(textureTarget, textureId);

    GLES20.glTexParameterf(textureTarget, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
    GLES20.glTexParameterf(textureTarget, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
    GLES20.glTexParameterf(textureTarget, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
    GLES20.glTexParameterf(textureTarget, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
    int error = 0;
    // glGetError reports any error flag raised since the last check, so an earlier GL failure can
    // also cause this exception.
    if ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
      throw new RuntimeException("generateTexture: GLES20 error : " + error);
    }
    return textureId;
  }

  /**
   * Deletes the previous texture and releases the previous SurfaceTexture before making new ones,
   * so each restart keeps only one pair.
   */
  private void generateSurfaceTexture() {
    if (mSurfaceTexture != null) {
      GLES20.glDeleteTextures(1, new int[]{oesTextureId}, 0);
      mSurfaceTexture.release();
      mSurfaceTexture = null;
    }
    // Makes the processing context current, so the texture belongs to the context that later binds
    // it in renderToTextureWithVerticesAndCoordinates.
    GPUImageContext.useImageProcessingContext();

    oesTextureId = generateTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
    mSurfaceTexture = new SurfaceTexture(oesTextureId);

    // Without the capture-to-texture flag, no frame listener or program is set up, and frames are
    // never drawn.
    if (isCapturingToTexture) {
      mSurfaceTexture.setOnFrameAvailableListener(this);
      initProgram();
    }
  }

  /**
   * Builds the pass-through program on the video processing queue and caches its attribute and
   * uniform locations for each draw.
   */
  private void initProgram(){
    GPUImageOutput.runSynchronouslyOnVideoProcessingQueue(new Runnable() {
      public void run()
      {
        GPUImageContext.useImageProcessingContext();
        // The context returns a shared program keyed by the shader strings, so an already linked
        // program skips the attribute and link steps.
        mProgram = GPUImageContext.sharedImageProcessingContexts().programForVertexShaderStringFragmentShaderString(kGPUImageCameraVertexShaderString, kGPUImageCameraFragmentShaderString);
        if (!mProgram.ismInitialized())
        {
          // Attributes are added before linking so that their locations are fixed at link time.
          mProgram.addAttribute("position");
          mProgram.addAttribute("inputTextureCoordinate");

          if (!mProgram.link())
          {
            Log.e(TAG, "Program link log: " + mProgram.getmProgramLog());
            Log.e(TAG, "Fragment shader compile log: " + mProgram.getmFragmentShaderLog());
            Log.e(TAG, "Vertex shader compile log: " + mProgram.getmVertexShaderLog());
            mProgram = null;
          }
        }

        mFilterPositionAttribute = mProgram.attributeIndex("position");
        mFilterTextureCoordinateAttribute = mProgram.attributeIndex("inputTextureCoordinate");
        mFilterInputTextureUniform = mProgram.uniformIndex("inputImageTexture"); // This does assume a name of "inputImageTexture" for the fragment shader
        matrixUniform = mProgram.uniformIndex("textureTransform");

        // Leaves the program active with both attribute arrays enabled.
        GPUImageContext.setActiveShaderProgram(mProgram);
        GLES20.glEnableVertexAttribArray(mFilterPositionAttribute);
        GLES20.glEnableVertexAttribArray(mFilterTextureCoordinateAttribute);
      }
    });

  }


  private int openCameraAttempts;
  // Requested size and framerate.
  private int requestedWidth;
  private int requestedHeight;
  private int requestedFramerate;
  private volatile boolean pendingCameraSwitch;
  private final Object pendingCameraSwitchLock = new Object();

  /**
   * Rebuilds the whole capture pipeline at the given size. The requested values are stored for the
   * early return in changeCaptureFormat.
   */
  private void startPreviewOnCameraThread(int width, int height, int framerate) {
    checkIsOnCameraThread();
    if (!isCameraRunning.get()) {
      Log.e(TAG, "startPreviewOnCameraThread: Camera is stopped");
      return;
    }
    Log.d(TAG, "startPreviewOnCameraThread requested: " + width + "x" + height + "@" + framerate);

    requestedWidth = width;
    requestedHeight = height;
    requestedFramerate = framerate;

    // The old virtual display is released before its SurfaceTexture is replaced, so it never
    // writes into a released texture.
    releaseProjection();
    generateSurfaceTexture();

    mGLRgbBuffer = IntBuffer.allocate(width * height);
    this.width = width;
    this.height = height;
    this.framerate = framerate;

    // get the media projection manager
    mediaProjectionManager = (MediaProjectionManager)applicationContext.getSystemService(
            Context.MEDIA_PROJECTION_SERVICE);

    // start projection
    mediaProjection = mediaProjectionManager.getMediaProjection(Activity.RESULT_OK, mediaProjectionPermissionResultData);
    // The projection comes from the stored permission result and is passed RESULT_OK. Its stop
    // callback does nothing and is delivered on the handler thread.
    mediaProjection.registerCallback(new MediaProjection.Callback() {
      @Override public void onStop() {
      }
    },cameraThreadHandler);
    createVirtualDisplay();
  }

  /**
   * Releases the display, then the Surface it wrote into, then stops the projection. Fields are
   * nulled, so a second call does nothing.
   */
  private void releaseProjection() {
    if (virtualDisplay != null) {
      Surface surface = virtualDisplay.getSurface();
      virtualDisplay.release();
      virtualDisplay = null;
      if (surface != null) {
        surface.release();
      }
    }
    if (mediaProjection != null) {
      mediaProjection.stop();
      mediaProjection = null;
    }
  }

  private void checkIsOnCameraThread() {
    // With no handler the check only logs, so methods that call it then run on any thread.
    if (cameraThreadHandler == null) {
      Log.e(TAG, "Camera is not initialized - can't check thread.");
    } else if (Thread.currentThread() != cameraThreadHandler.getLooper().getThread()) {
      throw new IllegalStateException("Wrong thread");
    }
  }

  private void startCaptureOnCameraThread(
          int width, int height, int framerate) {
    checkIsOnCameraThread();
    // The running flag is checked again because it can change between posting this task and
    // running it.
    if (!isCameraRunning.get()) {
      Log.e(TAG, "startCaptureOnCameraThread: Camera is stopped");
      return;
    }

    startPreviewOnCameraThread(width, height, framerate);
  }

  private void switchCameraOnCameraThread(){
  }

  public void switchCamera(final SwitchCameraHandler switchCameraHandler){
  }

  public interface SwitchCameraHandler {
    void onCameraSwitchResult(boolean succ, boolean isFrontCamera, String errorMsg);
  }

}
