/*
 * Takes a one-shot snapshot of a GL texture by encoding it on its own looper thread and saving the
 * first key frame through onSaveJpg. The constructor starts the thread and blocks until run() has
 * created the handler and encoder. scrot then stores its settings in fields and posts
 * MSG_GET_SCROT. The handler sets up the encoder on the caller's shared EGL context and encodes
 * until a key frame comes out. It then posts MSG_QUIT, which releases the encoder and ends the
 * looper, so each instance serves a single capture.
 */
package com.sohu.player;

import android.opengl.EGLContext;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

public class SohuScrotHandler implements Runnable {
    private static final String TAG = "SohuScrotHandler";

    // message types.
    private static final String MSG_DATA_TEXTUREID = "texture_id";
    private static final String MSG_DATA_TRANSFORM = "transform";
    /**
     * Only MSG_GET_SCROT and MSG_QUIT are handled; any other code throws inside handleMessage and
     * is reported as a failure.
     */
    private static final int MSG_GET_SCROT             = 0;
    private static final int MSG_FRAME_AVAILABLE        = 1;
    private static final int MSG_UNINIT_EGLCONTEXT      = 3;
    private static final int MSG_QUIT                   = 4;

    private SohuVideoEncoder mEncoder;
    /**
     * Guarded by mReadyLock; it turns true once run() has built the handler and encoder.
     */
    private boolean mReady = false;
    private Object mReadyLock = new Object();
    private SohuEncoderHandler mHandler = null;
    private int mScrotWidth = 0;
    private int mScrotHeight = 0;
    private int mBitRate = 0;
    private GlRectDrawer mDrawer = null;
    private SohuScrotListener mListener = null;
    private String mPath = null;

    public SohuScrotHandler() {
        DLog.v(TAG, "share egl context from render thread");
        synchronized (mReadyLock) {
            if (mReady) {
                DLog.w(TAG, "SohuScrot thread is alreay running");
                return;
            }
            DLog.w(TAG, "SohuScrot Thread setup");
            new Thread(this, "SohuScrotThread").start();

            // Looping on mReady guards against spurious wakeups, and swallowing interrupts means
            // the constructor returns only after mHandler exists, which scrot relies on.
            while (!mReady) {
                try {
                    mReadyLock.wait();  // wait for run() to signal that the handler is ready
                } catch (InterruptedException ie) {
                    // ignore
                }
            }
        }
    }

    @Override
    public void run() {
        // Must come before the Handler is constructed so that the Handler binds to this thread's
        // message queue.
        Looper.prepare();
        synchronized (mReadyLock) {
            mHandler = new SohuEncoderHandler();
            mEncoder = new SohuVideoEncoder();
            mReady = true;
            mReadyLock.notifyAll();
        }
        // Dispatches messages until MSG_QUIT calls quit(); mHandler is then cleared under the
        // lock.
        Looper.loop();
        DLog.v(TAG, "SohuScrot Thread exiting");
        synchronized (mReadyLock) {
            mHandler = null;
        }
    }

    public void scrot(GlRectDrawer drawer, int textureId, float[] mtx, int scrotWidth, int scrotHeight, EGLContext sharedContext, String path, SohuScrotListener listener) {
        if (TextUtils.isEmpty(path) || scrotWidth <= 0 || scrotHeight <= 0) {
            DLog.e(TAG, "scrot parameters is invalid!!!");
            return;
        }
        // These fields are read later on the handler thread, so they are written before the
        // message is posted.
        mPath = path;
        mListener = listener;
        mScrotWidth = scrotWidth;
        mScrotHeight = scrotHeight;
        mBitRate = 1200;
        mDrawer = drawer;
        // Size travels as arg1 and arg2 and the EGL context as obj, but the handler reads the size
        // from the fields; the texture id and matrix go in the Bundle.
        Message msg = mHandler.obtainMessage(MSG_GET_SCROT, scrotWidth, scrotHeight, sharedContext);

        Bundle bundle = new Bundle();
        bundle.putFloatArray(MSG_DATA_TRANSFORM, mtx);
        bundle.putInt(MSG_DATA_TEXTUREID, textureId);
        msg.setData(bundle);
        mHandler.sendMessage(msg);

    }

    private class SohuEncoderHandler extends Handler {
        public SohuEncoderHandler() {
        }

        @Override
        public void handleMessage(Message inputMessage) {
            // Read once, so a failure reports to the listener captured at the start of this
            // message even if scrot replaces mListener.
            SohuScrotListener listener = mListener;
            try{
                int what = inputMessage.what;

                SohuVideoEncoder e = mEncoder;
                // After MSG_QUIT sets mEncoder to null, any later message ends up here and is
                // dropped.
                if (e == null) {
                    // 编码器已释放后Handler仍可能收到消息，忽略
                    DLog.e(TAG, "handler can not get SohuVideoEncoder handle");
                    return;
                }
                switch (what) {
                case MSG_GET_SCROT:
                    DLog.e(TAG, "init SohuVideoEncoder : " + e);
                    EGLContext context = (EGLContext)inputMessage.obj;
                    // If initEncode returns false, the code goes straight to ScrotFailed and then
                    // MSG_QUIT.
                    if(e.initEncode(mDrawer, mScrotWidth, mScrotHeight, mBitRate, 0, new EglBase14.Context(context))) {
                        DLog.e(TAG, "encodeTexture SohuVideoEncoder : " + e);
                        final long timeoutUs = 20;
                        Bundle bundle = inputMessage.getData();
                        int textureId = bundle.getInt(MSG_DATA_TEXTUREID);
                        float[] mtx = bundle.getFloatArray(MSG_DATA_TRANSFORM);
                        e.encodeTexture(true, textureId, mtx, timeoutUs);
                        DLog.e(TAG, "encodeTexture 1 SohuVideoEncoder");
                        long timestamp = timeoutUs;
                        DLog.e(TAG, "dequeueOutputBuffer SohuVideoEncoder : " + e);
                        SohuVideoEncoder.OutputBufferInfo bufferInfo = e.dequeueOutputBuffer();
                        // 重复编码直到得到关键帧
                        while (bufferInfo == null || !bufferInfo.isKeyFrame) {
                            if (bufferInfo != null) {
                                e.releaseOutputBuffer(bufferInfo.index);
                            }
                            // Each retry advances the timestamp by 60: the first frame uses 20,
                            // then 80, 140, 200 and so on.
                            timestamp += timeoutUs * 3;
                            try {
                                Thread.sleep(10);
                            } catch (InterruptedException e1) {
                                DLog.e(TAG, "Thread.sleep SohuVideoEncoder");
                            }
                            DLog.e(TAG, "encodeTexture SohuVideoEncoder again");
                            e.encodeTexture(false, textureId, mtx, timestamp);
                            bufferInfo = e.dequeueOutputBuffer();
                        }
                        // The loop exits only with a non-null key frame, so only a null buffer
                        // reaches the else branch.
                        if (bufferInfo.buffer != null && bufferInfo.isKeyFrame) {
                            DLog.e(TAG, "writeToFile SohuVideoEncoder");
                            // The helper passes 0 for its caller-supplied buffer path; this
                            // texture path passes 4.
                            SohuMediaPlayer.onSaveJpg(4, bufferInfo.buffer, mScrotWidth, mScrotHeight, mPath, listener);
                            DLog.e(TAG, "writeToFile SohuVideoEncoder done");
                            e.releaseOutputBuffer(bufferInfo.index);
                            DLog.e(TAG, "releaseOutputBuffer SohuVideoEncoder done");
                        } else {
                            DLog.e(TAG, "ScrotFailed SohuVideoEncoder bufferInfo.isKeyFrame : " + bufferInfo.isKeyFrame);
                            if (listener != null) {
                                listener.ScrotFailed();
                            }
                        }
                    } else {
                        if (listener != null) {
                            listener.ScrotFailed();
                        }
                    }
                    // Reached on both the success and failure branches, so the encoder is released
                    // and the thread ends after one capture.
                    sendEmptyMessage(MSG_QUIT);
                    break;
                case MSG_QUIT:
                    DLog.e(TAG, "release SohuVideoEncoder : " + mEncoder);
                    mEncoder.release();
                    mEncoder = null;
                    DLog.e(TAG, "release SohuVideoEncoder success");
                    // Quitting the looper lets run() return and clear mHandler.
                    Looper.myLooper().quit();
                    break;
                default:
                    throw new RuntimeException("Unhandled msg what=" + what);
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (listener != null) {
                    listener.ScrotFailed();
                }
            }
        }
    }
}
