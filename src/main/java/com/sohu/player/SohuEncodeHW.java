/*
 * Runs hardware video encoding on a dedicated looper thread. The constructor starts the thread and
 * blocks until the thread's Handler exists; after that, the app-side methods only post messages to
 * it. startMediaRecord opens the base-class native handle and posts an init message, encodeTexture
 * posts one message per frame, and stopMediaRecord drops pending work, posts a release message and
 * frees the native handle. On the encoder thread, each frame is encoded from a GL texture, and
 * every finished output buffer is handed to the base class as H264 data.
 */
package com.sohu.player;

import android.opengl.EGLContext;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.nio.ByteBuffer;

class SohuEncodeHW extends SohuMediaEncoder implements Runnable
{
    private static final String TAG = SohuEncodeHW.class.getSimpleName();

    // Handler is created on the encoder thread to get its Looper, but is used from
    // the app thread, so synchronization is needed
    private boolean mReady = false;   // accessed by app threads
    /**
     * Guards the mReady flag and the handoff of mHandler between the constructor and run().
     */
    private Object mReadyLock = new Object();

    /**
     * Stays null until the encoder thread is ready, and becomes null again after stopMediaRecord
     * or when the looper exits. The public methods return early while it is null.
     */
    private SohuEncoderHandler mHandler = null;

    /**
     * Message codes handled by SohuEncoderHandler; any other code makes handleMessage throw.
     */
    private static final int MSG_INIT_ENCODER = 0;
    private static final int MSG_FRAME_AVAILABLE = 1;
    private static final int MSG_UNINIT_ENCODER = 2;
    /**
     * Bundle keys written by encodeTexture and read back in the MSG_FRAME_AVAILABLE case.
     */
    private static final String MSG_DATA_TEXTUREID = "texture_id";
    private static final String MSG_DATA_TRANSFORM = "transform";
    private static final String MSG_DATA_PTS = "picture_pts";

    /**
     * The context given to startMediaRecord. encodeTexture compares each frame's context against
     * it by reference.
     */
    private EGLContext mRootContext = null;

    SohuEncodeHW(SohuEncodeListener listener)
    {
        type = EncodeType.ENCODE_HW;
        this.listener = listener;

        synchronized (mReadyLock)
        {
            if (mReady)
            {
                DLog.w(TAG, "SohuEncoder thread is alreay running");
                return;
            }

            DLog.w(TAG, "SohuEncoder Thread setup");
            new Thread(this, "SohuHWEncoderThread").start();
            // wait() releases mReadyLock, which lets run() take the lock, create the handler and
            // notify. The loop also covers wakeups that arrive before mReady is set.
            while (!mReady)
            {
                try
                {
                    // An interrupt is swallowed and the loop simply waits again, so the
                    // constructor returns only once the handler exists.
                    mReadyLock.wait();
                } catch (InterruptedException ie)
                {
                    /* not expected */
                }
            }
        }
    }

    @Override
    public void run()
    {
        // Looper.prepare must run before the Handler is built, so that the Handler attaches to
        // this thread's queue.
        Looper.prepare();
        synchronized (mReadyLock)
        {
            mHandler = new SohuEncoderHandler();
            mReady = true;
            mReadyLock.notifyAll();
        }
        // Blocks until the MSG_UNINIT_ENCODER case calls quit; only then does the thread go on to
        // clear mHandler and end.
        Looper.loop();

        DLog.v(TAG, "SohuScrot Thread exiting");
        synchronized (mReadyLock)
        {
            mHandler = null;
        }
    }

    @Override
    public boolean startMediaRecord(int width, int height,
                                final int biteRate, final int frameRate, final String mediaPath, EGLContext rootContext)
    {
        // A null handler means the thread is not ready or the instance was stopped; a stopped
        // instance cannot start again.
        if (mHandler == null)
        {
            return false;
        }

        mRootContext = rootContext;

        // The base class ignores the context. Because type is ENCODE_HW, it opens the native
        // handle with flag 1.
        boolean result = super.startMediaRecord(width, height,
                biteRate, frameRate, mediaPath, null);
        if (result)
        {
            // Width and height travel in arg1/arg2 and the shared context in obj. The encoder is
            // built later, on the encoder thread.
            mHandler.sendMessage(mHandler.obtainMessage(MSG_INIT_ENCODER,
                    width, height, (Object) rootContext));
        }

        return result;
    }

    @Override
    public void encodeTexture(int textureId, float[] transform, int width, int height, EGLContext cur,
                          long pts)
    {
        // Read into a local because stopMediaRecord can set mHandler to null from another thread
        // between the check and the send.
        SohuEncoderHandler handler = mHandler;
        if (handler == null)
        {
            return;
        }

        // This is a reference comparison, so any different context object, or null, stops
        // recording and reports ENCODE_GLCONTEXT_CHANGE.
        if (mRootContext != cur) {
            if (listener != null) {
                listener.onEncoderError(SohuEncoderHelper.EncodeErrorType.ENCODE_GLCONTEXT_CHANGE);
            }
            stopMediaRecord(); // safe stop, a message makes sure the encoder is released last
            return;
        }

        // A Message holds only two ints and one object, so the texture id, transform and pts go
        // into a Bundle.
        Message messgae = handler.obtainMessage(MSG_FRAME_AVAILABLE,
                width, height, (Object) cur);
        Bundle bundle = new Bundle();
        bundle.putFloatArray(MSG_DATA_TRANSFORM, transform);
        bundle.putInt(MSG_DATA_TEXTUREID, textureId);
        bundle.putLong(MSG_DATA_PTS, pts);
        messgae.setData(bundle);
        handler.sendMessage(messgae);
    }

    @Override
    public void encodeYuv420p(ByteBuffer data, int width, int height,
                          long pts)
    {
        throw new RuntimeException("encodeTexture failed: Hardware encoding does not support this function!");
    }

    @Override
    public void encodePcm(ByteBuffer data, long pts)
    {
        if (mHandler == null)
        {
            return;
        }

        super.encodePcm(data, pts);
    }

    @Override
    public void stopMediaRecord()
    {
        if (mHandler == null)
        {
            return;
        }

        // Discards queued frames and any pending init, so MSG_UNINIT_ENCODER is the next message
        // handled.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendMessage(mHandler.obtainMessage(MSG_UNINIT_ENCODER));

        // From here on, the other methods return early, and a second stop does nothing.
        mHandler = null;

        super.stopMediaRecord();
    }

    /**
     * Runs on the encoder thread; initializes, feeds and releases the hardware video encoder.
     */
    private class SohuEncoderHandler extends Handler
    {
        private SohuVideoEncoder mEncoder = new SohuVideoEncoder();
        /**
         * Cleared only by MSG_UNINIT_ENCODER; after that, every message still arriving is ignored.
         */
        private boolean isEncoding = true;

        @Override
        public void handleMessage(Message msg) {

            if (!isEncoding) {
                return;
            }

            int what = msg.what;
            int width = msg.arg1;
            int height = msg.arg2;
            SohuVideoEncoder encoder = mEncoder;
            switch (what)
            {
                case MSG_INIT_ENCODER:
                    DLog.e(TAG, "init SohuVideoEncoder : " + encoder);
                    EGLContext sharedEglContext = (EGLContext) msg.obj;
                    boolean initialized = false;
                    try
                    {
                        // Uses the constants 1200 and 20 rather than the bit rate and frame rate
                        // passed to startMediaRecord.
                        initialized = encoder.initEncode(null, width, height, 1200, 20, new EglBase14.Context(sharedEglContext));
                    } catch (Exception e)
                    {
                        DLog.printStackTrace(e);
                    }
                    finally
                    {
                        // Placed in finally so that an exception from initEncode, which leaves
                        // initialized false, is still reported and leads to a stop.
                        if (!initialized)
                        {
                            DLog.e(TAG, "init SohuVideoEncoder : " + encoder
                                    + " encoder error!");
                            if (listener != null)
                            {
                                listener.onEncoderError(SohuEncoderHelper.EncodeErrorType.ENCODE_ENCODER_ERROR);
                            }
                            // Calls the outer stopMediaRecord, which queues MSG_UNINIT_ENCODER.
                            // The encoder is released on this thread after the current message
                            // returns.
                            stopMediaRecord(); // safe stop, a message makes sure the encoder is released last
                        }
                        else
                        {
                            DLog.e(TAG, "init SohuVideoEncoder : " + encoder
                                    + " encoder start!");
                            if (listener != null)
                            {
                                listener.onEncoderStart();
                            }
                        }
                        DLog.d(TAG, "init SohuVideoEncoder : " + encoder
                                + " init finish!");
                    }
                    break;
                case MSG_FRAME_AVAILABLE:
                {
                    Bundle bundle = msg.getData();
                    int textureId = bundle.getInt(MSG_DATA_TEXTUREID);
                    float[] transform = bundle.getFloatArray(MSG_DATA_TRANSFORM);
                    long pts = bundle.getLong(MSG_DATA_PTS);
                    encoder.encodeTexture(true, textureId, transform, pts);
                    DLog.d(TAG, "MSG_FRAME_AVAILABLE SohuVideoEncoder");

                    // Drains every output buffer that is ready after each input frame. A null
                    // result means nothing more is available for now, and index -1 is treated as
                    // an encoder failure.
                    while (true)
                    {
                        DLog.e(TAG, "dequeueOutputBuffer SohuVideoEncoder : " + encoder);
                        SohuVideoEncoder.OutputBufferInfo outputBufferInfo = encoder.dequeueOutputBuffer();
                        if (outputBufferInfo == null)
                        {
                            break;
                        } else {
                            if (outputBufferInfo.index != -1) {
                                DLog.e(TAG, "dequeueOutputBuffer SohuVideoEncoder : " + encoder + " send data");
                                // Width and height come from the frame message, but the timestamp
                                // comes from the output buffer.
                                SohuEncodeHW.super.encodePicture(EncodeDataType.ENCODE_H264,
                                        outputBufferInfo.buffer, width,
                                        height, outputBufferInfo.presentationTimestampUs);
                                // Returned to the encoder only after the native call has consumed
                                // the data.
                                encoder.releaseOutputBuffer(outputBufferInfo.index);
                            } else {
                                DLog.e(TAG, "dequeueOutputBuffer SohuVideoEncoder : " + encoder + " encoder error!");
                                if (listener != null) {
                                    listener.onEncoderError(SohuEncoderHelper.EncodeErrorType.ENCODE_ENCODER_ERROR);
                                }
                                stopMediaRecord(); // safe stop, a message makes sure the encoder is released last
                                break;
                            }
                        }

                    }

                    DLog.d(TAG, "MSG_FRAME_AVAILABLE SohuVideoEncoder ok");
                }
                    break;
                case MSG_UNINIT_ENCODER:
                    // Set before releasing, so that any message already queued behind this one is
                    // skipped.
                    isEncoding = false;
                    DLog.e(TAG, "uninit SohuVideoEncoder : " + encoder);
                    mEncoder.release();
                    mEncoder = null;
                    DLog.e(TAG, "uninit SohuVideoEncoder success");
                    Looper.myLooper().quit();
                    break;
                default:
                    throw new RuntimeException("Unhandled msg what=" + what);
            }
        }
    }
}
