package com.pelrofen.ccrengine;

import com.pelrofen.ccrengine.bigkey.AppkeySDK;

/**
 * Runs the licence check (which also starts the engine) off the main thread and hands the code
 * to the screen's handler.
 */
final class InitTask implements Runnable {
    private CopyOfISCardScanActivity activity;
    private String appKey;

    InitTask(CopyOfISCardScanActivity activity, String appKey) {
        this.activity = activity;
        this.appKey = appKey;
    }

    @Override
    public final void run() {
        // Blocks until the check ends, which is why this runs off the main thread.
        int code = new AppkeySDK().initIDCardScan(activity, appKey);
        // The code travels in arg1; ScanHandler treats 0 as success.
        activity.handler.obtainMessage(ScanHandler.MSG_INIT_RESULT, code, 0).sendToTarget();
    }
}
