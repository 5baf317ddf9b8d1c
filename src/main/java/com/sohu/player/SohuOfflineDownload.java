/*
 * Wraps a native P2P download engine behind a lazily created singleton. Every public method does
 * nothing, or returns -1, unless native support was detected when the instance was built. init
 * starts the engine once and records success in is_init, while uninit stops it and clears that
 * flag so init can run again. getDownloadServerPort and p2pSetNetworkType forward straight to
 * native methods. A linkage error or exception during init turns support off for the rest of the
 * process.
 */
package com.sohu.player;

public class SohuOfflineDownload {

    private static final String TAG = "SohuOfflineDownload";
    /**
     * Static, yet set from the constructor and cleared by a failed init; it gates every public
     * method.
     */
    private static boolean supportP2PDownload = false;
    // 网络类型
    public static class SHNetType {
        public static final int SHNET_NONE = 0;
        public static final int SHNET_WIRELINE = 1;
        public static final int SHNET_WIFI = 2;
        public static final int SHNET_3G = 3;
        public static final int SHNET_2G = 4;
    }

    // 搜狐视频平台
    public static class SohuPlatformType {
        public static final int PLATFORM_ANDROID_PHONE = 4;
        public static final int PLATFORM_ANDROID_PAD = 5;
        public static final int PLATFORM_ANDROID_TV = 6;
    }

    /**
     * Runs once, on the first getInstance call. Support needs both the player check and the P2P
     * config flag to be true.
     */
    private SohuOfflineDownload() {
        SohuMediaPlayer.loadSo();
        supportP2PDownload = SohuMediaPlayer.isSupportSohuPlayer()
                && SohuMediaPlayerConstants.MultiPlayerConfig.isLoadP2PSo;
    }

    private boolean is_init = false;

    public static SohuOfflineDownload getInstance() {
        return SingletonContainer.instance;
    }

    /**
     * Holder idiom: the JVM initialises this class, and so runs the constructor, only when
     * getInstance first reads instance, and it does so thread-safely.
     */
    private static class SingletonContainer {
        private static SohuOfflineDownload instance = new SohuOfflineDownload();
    }

    /**
     * 初始化P2P下载服务
     * @param host host
     * @param passport 用户的passport
     * @param key 密钥
     * @param ssoken 登录令牌
     * @param navtype 平台号，参照SohuPlatformType
     * @param connId 连接id
     * @param threadNumber 后台引擎工作线程数
     * @return 0:成功 其他:失败，不支持P2P时返回-1
     */
    public long init(final String host, final String passport, final String key, final String ssoken, final int navtype, final int connId, final int threadNumber) {
        long ret = 0;
        if (!supportP2PDownload) {
            return -1;
        }

        // A call after a successful init skips native code and returns 0, since ret starts at 0. A
        // non-zero native result leaves is_init false, so the next call tries again.
        if (is_init == false) {
            try {
                ret = initServer(host, passport, key, ssoken, navtype, connId, threadNumber);
                DLog.v(TAG, "P2PDownload:init ret = " + ret);
                if (ret == 0) {
                    is_init = true;
                }
            } catch (UnsatisfiedLinkError e) {
                DLog.i(TAG,"UnsatisfiedLinkError e.toString():" + e.toString());
                DLog.i(TAG,"UnsatisfiedLinkError e.getMessage():" + e.getMessage());
                // From here on, every public method returns early for the life of the process.
                supportP2PDownload = false;
            } catch (Exception e) {
                DLog.i(TAG,"Exception:" + e.toString());
                supportP2PDownload = false;
            }
        }

        return ret;
    }

    public void uninit() {
        if (!supportP2PDownload) {
            return;
        }
        uninitServer();
        is_init = false;
    }

    /**
     * Returns -1 when unsupported, otherwise the native engine's port as a short.
     */
    public short getDownloadServerPort() {
        if (!supportP2PDownload) {
            return -1;
        }
        return getServerPort();
    }

    /**
     * 网络类型改变
     * 参考SHNetType
     * @param fdNetType 网络类型
     * @param allowConnect 是否允许下载
     * @param wifiName wifi名称
     */
    public void p2pSetNetworkType(int fdNetType, int allowConnect, String wifiName) {
        if (!supportP2PDownload) {
            return;
        }
        DLog.i(TAG,"p2pSetNetworkType:allowConnect = " + allowConnect);
        onSetNetworkType(fdNetType, allowConnect, wifiName);
    }

    private static native long initServer(String host, String passport, String key, String ssoken, int navtype, int connId, int threadNumber);
    private static native void uninitServer();
    private static native void onSetNetworkType(int fdNetType, int allowConnect, String wifiName);
    private static native short getServerPort();
}
