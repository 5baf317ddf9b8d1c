/*
 * Lazily created singleton that decodes an encrypted library resource into an output path on one
 * background thread. Creating it loads the decoder library, and that happens on the first
 * getInstance call. decLib starts a worker, which stores its result in mDecRet and hands it to the
 * callback, if one is set. isSuccessed waits for that worker, then clears it so a later decLib can
 * start another.
 */
package com.sohu.player;

public class SohuDecPlayerLib {

    private final static String TAG = "SohuDecPlayerLib";

    /**
     * Written by the worker thread. isSuccessed reads it after join, which makes the worker's
     * write visible.
     */
    private boolean mDecRet = false;
    private Thread mDecLibThread = null;
    SohuDecSoCallback mDecCallbakc;

    /// @brief 加密资源解密回调
    interface SohuDecSoCallback {
        void decSoFinish(boolean ret);
    }

    /// @brief 典型的缓加载定制支持高效而线程安全 单例方式: 静态内部类方式

    private static class SingletonContainer {
        /**
         * Created when the holder class is first initialized, which the JVM does once, even with
         * concurrent first calls.
         */
        private static SohuDecPlayerLib instance = new SohuDecPlayerLib();
    }

    /// @brief 调用getInstance()方法，第一次才会加载SingletonContainer对象
    static SohuDecPlayerLib getInstance() {
        return SingletonContainer.instance;
    }

    private SohuDecPlayerLib() {
        SohuDecRes.loadLib();
    }

    /// @brief 获得当前so的版本号
    /// return 当前so版本号字符串
    String curVersion() {
        return SohuDecRes.version();
    }

    /// @brief 解密lib的线程类
    class DecLibThread implements Runnable {
        private String src_file;        /// 输入文件
        private String out_path;        /// 输出路径

        public DecLibThread(String src, String out) {
            src_file = src;
            out_path = out;
        }

        @Override
        public void run() {
            // if return true, return immediatly
            if (mDecRet) return;

            long t1 = System.currentTimeMillis();
            mDecRet = SohuDecRes.resDecode(src_file, out_path);
            long t2 = System.currentTimeMillis();

            if (mDecRet) {
                DLog.i(TAG, "so res decode success!!! decode time = " + (t2 - t1));
            } else {
                DLog.i(TAG, "so res decode failed!!!");
            }

            if (mDecCallbakc != null) {
                // Runs on the worker thread, not on the thread that called decLib.
                mDecCallbakc.decSoFinish(mDecRet);
            }
        }
    }

    /// @brief 解密资源，后续调用isSuccessed来返回
    /// \param sourcePath  待解密资源
    /// \param dstPath     解密资源输出目录
    void decLib(String sourcePath, String dstPath) {
        // Ignored while a worker reference is held, even a finished one, until isSuccessed clears
        // it.
        if (mDecLibThread != null) return;
        mDecLibThread = new Thread(new DecLibThread(sourcePath, dstPath));
        mDecLibThread.start();
    }

    /// @brief 初始化解密回调
    /// \param cb   解密后的回调
    void setDecCallback(SohuDecSoCallback cb) {
        mDecCallbakc = cb;
    }

    /// @brief 解密结果返回
    /// return  true表示解密成功
    boolean isSuccessed() {
        // Blocks until the worker ends. With no worker, it returns the last result, which is false
        // before any decode.
        if (mDecLibThread != null) {
            try {
                mDecLibThread.join();
            } catch (InterruptedException e) {
                // After an interrupt the reference is still cleared, and mDecRet is returned even
                // if the decode has not finished.
                e.printStackTrace();
            }
            mDecLibThread = null;
            return mDecRet;
        }
        return mDecRet;
    }

}
