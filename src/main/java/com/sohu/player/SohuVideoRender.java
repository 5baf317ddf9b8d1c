/*
 * Connects a native renderer handle to a GL renderer. Frames come either as pixel buffers written
 * by the native paint calls or through a SurfaceTexture in hardware mode, and onNativeDrawFrame
 * hands whichever source is active to SohuGLRender. repaint updates the frame state and asks the
 * RenderCallback for a redraw. onSurfaceCreated and resize must run on the GL thread before
 * drawing, and release tears down buffers and the surface. Pan and zoom gestures accumulate in
 * ConversionMatrix, which is pushed to the renderer and can be clamped so the picture keeps
 * covering the view. Screenshot requests queued by scrotNow are served inside the next draw.
 */
package com.sohu.player;

import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.Build;
import android.view.Surface;

import java.nio.ByteBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class SohuVideoRender {

  /**
   * Native calls that write into the given buffer for the handle at the current surface size;
   * repaint then draws that array as the picture.
   */
  static native boolean paint(int rhandle, int surfaceWidth, int surfaceHeight, ByteBuffer paintBuffer);
  static native boolean paint(int rhandle, int surfaceWidth, int surfaceHeight, byte[] paintBuffer);

  /**
   * render 要求回调接口
   */

  public static interface RenderCallback {


    public void requestRender();
  }

  /**
   * onSurfaceCreated compares with a strict greater-than, so the hardware surface is only created
   * above API 18, where EGL14 can report the current context.
   */
  private static final int EGLExt_SDK_VERSION = 18;
  private static final int CURRENT_SDK_VERSION = android.os.Build.VERSION.SDK_INT;

  private RenderCallback cb;

  private EGLContext mCurEglContext;

  /**
   * Sohu360Surface exists only above API 15, the same threshold as enableHardwareSurface; below it
   * glSurface stays null and getSurface returns null.
   */
  public SohuVideoRender() {
    glRender = new SohuGLRender();
    if (android.os.Build.VERSION.SDK_INT > 15) {
      glSurface = new Sohu360Surface();
    }
  }

  public EGLContext getCurrentEglContext() {
    return mCurEglContext;
  }

  void setRenderCallback(RenderCallback cb) {

    this.cb = cb;
  }

  public void setDefisheye(boolean isDefisheye) {
    synchronized (this) {
      glRender.setDefisheye(isDefisheye);
    }
  }

  /**
   * Reference value for resetMatrix; it is copied from and must never be modified.
   */
  private float[] IdentityMatrix = {
    1.0f, 0.0f, 0.0f, 0.0f,
    0.0f, 1.0f, 0.0f, 0.0f,
    0.0f, 0.0f, 1.0f, 0.0f,
    0.0f, 0.0f, 0.0f, 1.0f
  };

  /**
   * Column-major 4x4 transform that accumulates pan and zoom and is sent to glRender through
   * setAngleXYZ.
   */
  private float[] ConversionMatrix = {
    1.0f, 0.0f, 0.0f, 0.0f,
    0.0f, 1.0f, 0.0f, 0.0f,
    0.0f, 0.0f, 1.0f, 0.0f,
    0.0f, 0.0f, 0.0f, 1.0f
  };

  private boolean isOverall = false;

  public void set360Model(boolean isOverall) {
    this.isOverall = isOverall;
  }

  /**
   * 旋转
   */
  public void setAngleXYZ(float[] move) {
    synchronized (this) {
      glRender.setRenderMatrix(move);
    }
  }

  public int handle;
  /**
   * Starting at INVALID makes the first software repaint see a format change, so a buffer is
   * always allocated then.
   */
  private int pixFormat = PicFormat.TEA_PIX_FORMAT_INVALID.value();

  enum PicFormat {

    TEA_PIX_FORMAT_INVALID(-1),
    TEA_PIX_FORMAT_DEFAULT(0),
    TEA_PIX_FORMAT_YUV420P(1),
    TEA_PIX_FORMAT_RGBA8888(2),
    TEA_PIX_FORMAT_BGRA8888(3);
    private int value = 0;

    private PicFormat(int value) {
      this.value = value;
    }

    /**
     * Any value outside 0 to 3 maps to INVALID, including -1.
     */
    public static PicFormat valueOf(int value) {    //    手写的从int到enum的转换函数
      switch (value) {
        case 0:
          return TEA_PIX_FORMAT_DEFAULT;
        case 1:
          return TEA_PIX_FORMAT_YUV420P;
        case 2:
          return TEA_PIX_FORMAT_RGBA8888;
        case 3:
          return TEA_PIX_FORMAT_BGRA8888;
        default:
          return TEA_PIX_FORMAT_INVALID;
      }
    }

    public int value() {
      return this.value;
    }
  }


  private ByteBuffer byteBuffer = null;
  private byte[] nativeBuffer = null;
  private byte[] curPictureBuf = null;
  private int pixWidth = 0;
  private int pixHeight = 0;
  private int surfaceWidth = 0;
  private int surfaceHeight = 0;

  private boolean enableRender = false;
  private SohuGLRender glRender = null;
  private Sohu360Surface glSurface = null;
  private boolean isHardwareSurface = false;

  public boolean enableHardwareSurface(boolean hardware) {
    if (Build.VERSION.SDK_INT > 15) {
      isHardwareSurface = hardware;
      return true;
    }
    return false;
  }

  public boolean isHardwareSurface() {
    return isHardwareSurface;
  }

  public Surface getSurface() {
    if (null == glSurface)
      return null;
    synchronized (this) {
      DLog.v("GLSurface", "setSurface1");
      return glSurface.getSurface();
    }
  }

  public void setPixWxH(int width, int height) {

    this.pixWidth = width;
    this.pixHeight = height;
  }

  void enableRender(boolean enable) {

    synchronized (this) {
      enableRender = enable;
    }
  }

  /**
   * Only force releases glRender's resources. The surface and the saved EGL context are cleared
   * only when a SurfaceTexture exists.
   */
  void release(boolean force) {

    synchronized (this) {
      enableRender = false;
      surfaceWidth = 0;
      surfaceHeight = 0;
      pixWidth = 0;
      pixHeight = 0;
      nativeBuffer = null;
      byteBuffer = null;
      curPictureBuf = null;
      cb = null;

      isHardwareSurface = false;

      SohuScrotHelper.release(mCurEglContext);
      if (null != glSurface && null != glSurface.getSurfaceTexture()) {
        glSurface.getSurfaceTexture().setOnFrameAvailableListener(null);
        glSurface.releaseSurface();
        glSurface = null;
        mCurEglContext = null;
      }
      if (force)
        glRender.release();
    }
  }

  /**
   * @return the enableRender
   */
  public boolean isEnableRender() {
    return enableRender;
  }

  private void requestRender() {

    synchronized (this) {
      if (null != cb)
        cb.requestRender();
    }
  }

  /**
   * In hardware mode only the size is recorded, because frames arrive through the SurfaceTexture
   * and format is ignored.
   */
  void repaint(int format, int picwidth, int picheight) {

    synchronized (this) {
      DLog.e("glrender", "repaint");

      if (isHardwareSurface) {
        pixWidth = picwidth;
        pixHeight = picheight;
      } else {
        // Cleared first so that, if no buffer exists, onNativeDrawFrame has nothing stale to draw.
        curPictureBuf = null;

        // Reallocates only on a format or size change. YUV uses 1.5 bytes per pixel (640x360 gives
        // 345600 bytes); other formats use 4 (921600 bytes).
        if (pixFormat != format || picwidth != pixWidth || picheight != pixHeight) {

          pixWidth = picwidth;
          pixHeight = picheight;
          pixFormat = format;
          if (pixFormat == PicFormat.TEA_PIX_FORMAT_DEFAULT.value() || pixFormat == PicFormat.TEA_PIX_FORMAT_YUV420P.value()) {
            byteBuffer = ByteBuffer.allocateDirect(pixWidth * pixHeight * 3 / 2);
          } else {
            byteBuffer = ByteBuffer.allocateDirect(pixWidth * pixHeight * 4);
          }

          // direct buffers may have no backing array; fall back to a heap array
          try {
            // Throws UnsupportedOperationException when the direct buffer has no accessible array;
            // the catch then keeps a heap array of the same capacity instead.
            byteBuffer.array();
          } catch (java.lang.UnsupportedOperationException e) {
            e.printStackTrace();
            DLog.v("GLSurface", "allocat buff at fuck");
            nativeBuffer = new byte[byteBuffer.capacity()];
            byteBuffer = null;
          }
        }

        if (null != byteBuffer || null != nativeBuffer) {
          if (null != byteBuffer) {
            curPictureBuf = byteBuffer.array();
            SohuVideoRender.paint(handle, surfaceWidth, surfaceHeight, curPictureBuf);
          } else {
            SohuVideoRender.paint(handle, surfaceWidth, surfaceHeight, nativeBuffer);
            curPictureBuf = nativeBuffer;
          }
        }
      }

      // Both paths ask for a redraw so onNativeDrawFrame picks up the new frame.
      if (null != cb) {
        cb.requestRender();
      }
    }
  }

  void onSurfaceCreated(GL10 gl, EGLConfig config) {
    synchronized (this) {
      // Drops GL objects tied to the previous context before anything is created on the new one.
      glRender.release();

      DLog.v("GLSurface", "createSurface");
      if (null != glSurface && CURRENT_SDK_VERSION > EGLExt_SDK_VERSION) {
        if (glSurface.createSurface()) {
          // The new context replaces the saved one after the screenshot helper releases its state
          // for the old context.
          EGLContext curctx = EGL14.eglGetCurrentContext();
          SohuScrotHelper.release(mCurEglContext);
          mCurEglContext = curctx;
          glSurface.getSurfaceTexture().setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
            @Override
            public void onFrameAvailable(SurfaceTexture st) {
              if (isHardwareSurface) {
                // The format argument is unused in hardware mode; this call only re-records the
                // size and requests a render.
                repaint(PicFormat.TEA_PIX_FORMAT_INVALID.value(), pixWidth, pixHeight);
              }
            }
          });
        } else {
          // If the surface can't be created, drawing falls back to the software buffer path.
          isHardwareSurface = false;
        }
      }
    }
  }

  void resize(int width, int height) {
    synchronized (this) {
      surfaceWidth = width;
      surfaceHeight = height;

      // A GL call, so resize must run on the GL thread.
      GLES20.glViewport(0, 0, surfaceWidth, surfaceHeight);
      if (null != glSurface) {
        glSurface.resize(surfaceWidth, surfaceHeight);
      }
    }
  }

  public void resetMatrix() {
    System.arraycopy(IdentityMatrix, 0, ConversionMatrix, 0, 16);
    setAngleXYZ(IdentityMatrix);
  }

  public boolean handleOffsetChanged(float offsetX, float offsetY) {
    // Y is negated because GL's y axis points up while screen offsets grow downward.
    Matrix.translateM(ConversionMatrix, 0, offsetX, -offsetY, 0.0f);

    if (enableRestrictChanged) return restrictChanged();
    setAngleXYZ(ConversionMatrix);
    return false;
  }

  public boolean handleScaleChanged(float scale, float focusX, float focusY) {
    // Converts the focus from 0..1 view coordinates with y down into clip units with y up. For
    // example, focus (0.75, 0.25) becomes (0.25, 0.25), then a translation of (0.5, 0.5).
    focusX -= 0.5f;
    focusY = 1.0f - focusY;
    focusY -= 0.5f;
    Matrix.translateM(ConversionMatrix, 0, focusX * 2.0f, focusY * 2.0f, 0.0f);
    // Scaling happens around the focus point, between the two translations. scale is an increment,
    // so 0.1 gives a factor of 1.1; a Z factor of 0 flattens depth.
    Matrix.scaleM(ConversionMatrix, 0, scale + 1.0f, scale + 1.0f, 0.0f);
    Matrix.translateM(ConversionMatrix, 0, -focusX * 2.0f, -focusY * 2.0f, 0.0f);

    if (enableRestrictChanged) return restrictChanged();
    setAngleXYZ(ConversionMatrix);
    return false;
  }

  private boolean restrictChanged() {
    // Maps the clip-space corners (-1,1) and (1,-1) through the matrix to find where the picture's
    // edges land.
    RectF rect = new RectF();
    float[] result = new float[4];
    float[] top_left_vec = {-1.0f, 1.0f, 0.0f, 1.0f};
    Matrix.multiplyMV(result, 0, ConversionMatrix, 0, top_left_vec, 0);
    rect.left = result[0] / result[3];
    rect.top = result[1] / result[3];

    float[] bottom_right_vec = {1.0f, -1.0f, 0.0f, 1.0f};
    Matrix.multiplyMV(result, 0, ConversionMatrix, 0, bottom_right_vec, 0);
    rect.right = result[0] / result[3];
    rect.bottom = result[1] / result[3];
    DLog.e("restrictChanged", "left : " + rect.left + " right : " + rect.right + " top : " + rect.top + " bottom : " + rect.bottom);

    // top lies above bottom in GL space, so RectF.height() is negative. An extent under 2 on
    // either axis means the picture no longer fills the view, so the matrix is reset and true is
    // returned.
    if (rect.height() > -2.0f || rect.width() < 2.0f) {
      resetMatrix();
      return true;
    }

    float offsetX = 0.0f;
    // Pulls back whichever edge has moved inside the view. For example, left -0.8 and right 1.6
    // give offsetX -0.2.
    if (rect.left > -1.0f) {
      offsetX = -1.0f - rect.left;
    } else if (rect.right < 1.0f) {
      offsetX = 1.0f - rect.right;
    }

    float offsetY = 0.0f;
    if (rect.top < 1.0f) {
      offsetY = 1.0f - rect.top;
    } else if (rect.bottom > -1.0f) {
      offsetY = -1.0f - rect.bottom;
    }

    Matrix.translateM(ConversionMatrix, 0, offsetX, offsetY, 0.0f);
    setAngleXYZ(ConversionMatrix);
    return false;
  }

  private boolean enableRestrictChanged = false;

  public void setEnableRestrict(boolean enable) {
    enableRestrictChanged = enable;
    // Enabling the clamp applies it at once to the current matrix.
    if (enable) restrictChanged();
  }

  void onNativeDrawFrame(GL10 gl) {
    synchronized (this) {
      gl.glMatrixMode(GL10.GL_MODELVIEW);
      gl.glLoadIdentity();


      if (enableRender) {
        // In hardware mode, format 0 is passed and the SurfaceTexture is drawn. Otherwise the last
        // filled picture buffer is drawn. If render is disabled or there is no frame, nothing is
        // drawn.
        if (isHardwareSurface && null != glSurface && null != glSurface.getSurfaceTexture()) {
          glRender.setRenderMode(0, pixWidth, pixHeight, isOverall, isHardwareSurface);
          glSurface.onDrawFrame();

          // The screenshot is taken from the source texture or buffer before rendering, not from
          // the rendered output.
          scrot(null);

          glRender.render(surfaceWidth, surfaceHeight, null, glSurface);
        } else if (!isHardwareSurface && null != curPictureBuf) {
          glRender.setRenderMode(pixFormat, pixWidth, pixHeight, isOverall, isHardwareSurface);

          scrot(curPictureBuf);

          glRender.render(surfaceWidth, surfaceHeight, curPictureBuf, isHardwareSurface ? glSurface : null);
        }
      }

    }
  }

  public void scrotNow(String path, SohuScrotListener listener) {
    SohuScrotHelper.addScrotEvent(path, listener);
    // The queued event is served in the next onNativeDrawFrame. Once release has cleared cb, no
    // redraw is requested.
    requestRender();
  }

  private void scrot(byte[] buffer) {
    SohuScrotHelper.ScrotEvent scrot_event = SohuScrotHelper.getScrotEvent();
    if (scrot_event != null) {
      if (buffer == null) {
        float[] matrix = new float[16];
        // Hardware capture passes the texture id, the SurfaceTexture transform and the saved EGL
        // context.
        glSurface.getSurfaceTexture().getTransformMatrix(matrix);
        scrot_event.scrot(glSurface.getTextureid(), matrix, pixWidth, pixHeight, mCurEglContext);
      } else {
        ByteBuffer screenImg2 = ByteBuffer.allocateDirect(buffer.length);
        screenImg2.put(buffer);
        // Rewound so the consumer reads the copied frame from its first byte.
        screenImg2.position(0);
        scrot_event.scrot(screenImg2, pixWidth, pixHeight);
      }
    }
  }

}
