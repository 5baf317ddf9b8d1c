/*
 * A process-wide singleton that creates and tracks encoder workers. startMediaRecord validates its
 * arguments, builds an EncodeWorker, starts it, and keeps it in a list only if the start
 * succeeded; stopMediaRecord removes the worker and stops it. Both methods hold dequeueLock, while
 * each worker serializes calls into its own encoder with a separate lock. isSupportHWEncoder
 * reports whether the API level and SohuVideoEncoder allow texture-based H264 encoding.
 */
package com.sohu.player;

import android.opengl.EGLContext;
import android.os.Build;

import java.nio.ByteBuffer;
import java.util.LinkedList;
import java.util.Queue;

public class SohuEncoderHelper
{
    private static final String TAG = SohuEncoderHelper.class.getSimpleName();

    /**
     * Workers whose start succeeded, guarded by dequeueLock.
     */
    private final Queue<EncodeWorker> dequeuedWorkers;
    private final Object dequeueLock;

    private SohuEncoderHelper()
    {
        dequeuedWorkers = new LinkedList<EncodeWorker>();
        dequeueLock = new Object();
    }

    public static boolean isSupportHWEncoder()
    {
        // API level 18 and below report no support without probing the codec.
        if (Build.VERSION.SDK_INT <= 18) {
            return false;
        }

        return SohuVideoEncoder.isH264HwSupportedUsingTextures();
    }

    public static SohuEncoderHelper getInstance()
    {
        return SingletonContainer.instance;
    }

    /**
     * The holder class is initialised on the first getInstance call, and the JVM runs class
     * initialisation only once, even across threads.
     */
    private static class SingletonContainer
    {
        private static SohuEncoderHelper instance = new SohuEncoderHelper();
    }

    // Encode Error Type
    public class EncodeErrorType
    {
        /**
         * Negative codes passed to SohuEncodeListener.onEncoderError.
         */
        public final static int ENCODE_ENCODER_ERROR = -1;
        public final static int ENCODE_GLCONTEXT_CHANGE = -2;
    }

    public static class EncoderType
    {
        /**
         * Private, but the enclosing class can still read them, as EncodeWorker and
         * startMediaRecord do.
         */
        private final static int UNKNOWN_ENCODER = 0;
        private final static int HARDWARE_ENCODER = 1;
        private final static int SOFTWARE_ENCODER = 2;
    }

    // wrapper class for list operation
    public class EncodeWorker
    {
        private SohuMediaEncoder encoder = null;
        private Object encodeLock = new Object();

        /**
         * Any flag other than HARDWARE_ENCODER yields a software encoder. Building a hardware
         * encoder blocks until its thread is ready.
         */
        EncodeWorker(int flag, String filepath, SohuEncodeListener callback)
        {
            synchronized (encodeLock)
            {
                if (flag == EncoderType.HARDWARE_ENCODER)
                {
                    encoder = new SohuEncodeHW(callback);
                }
                else
                {
                    encoder = new SohuEncoderSoft(callback);
                }
            }

        }

        boolean startMediaRecord(int width, int height,
                                 final int biteRate, final int frameRate, final String mediaPath, EGLContext rootContext)
        {
            synchronized (encodeLock)
            {
                return encoder.startMediaRecord(width, height,
                        biteRate, frameRate, mediaPath, rootContext);
            }
        }

        public void encodeYuv420p(ByteBuffer data, int width, int height,
                                      long pts)
        {
            synchronized (encodeLock)
            {
                encoder.encodeYuv420p(data, width, height, pts);
            }
        }

        public void encodePcm(ByteBuffer data, long pts)
        {
            synchronized (encodeLock)
            {
                encoder.encodePcm(data, pts);
            }
        }

        void stopMediaRecord()
        {
            synchronized (encodeLock)
            {
                encoder.stopMediaRecord();
            }
        }

    }

    /**
     * Returns null if an argument is invalid or the start fails; otherwise it returns the started
     * worker, which the caller later passes to stopMediaRecord.
     */
    public EncodeWorker startMediaRecord(int width, int height,
                                         final int biteRate, final int frameRate, final String mediaPath, EGLContext rootContext, SohuEncodeListener callback)
    {
        if (mediaPath == null
                || callback == null
                || width <= 0 || height <= 0
                || biteRate <= 0 || frameRate <= 0)
        {
            return null;
        }

        synchronized (dequeueLock)
        {
            // Always built with SOFTWARE_ENCODER, so the returned worker accepts YUV420P pictures
            // through encodeYuv420p.
            EncodeWorker worker = new EncodeWorker(
                    EncoderType.SOFTWARE_ENCODER, mediaPath, callback);

            // A failed worker is not tracked. The software encoder has already sent
            // ENCODE_ENCODER_ERROR to the callback.
            if (!worker.startMediaRecord(width, height,
                    biteRate, frameRate, mediaPath, rootContext))
            {
                return null;
            }

            // only successfully started workers are tracked
            dequeuedWorkers.add(worker);

            return worker;
        }
    }

    /**
     * Accepts a null worker and returns without doing anything. EncodeWorker does not override
     * equals, so remove matches by identity.
     */
    public void stopMediaRecord(EncodeWorker encodeWorker)
    {
        synchronized (dequeueLock)
        {
            if (encodeWorker == null)
            {
                return;
            }

            // remove from the list before stopping
            dequeuedWorkers.remove(encodeWorker);

            // Called even if the worker was not in the list, for example after an earlier stop.
            encodeWorker.stopMediaRecord();
        }
    }

}
