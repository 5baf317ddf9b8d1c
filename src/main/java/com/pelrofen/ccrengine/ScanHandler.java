/*
 * Receives InitTask's result on the main thread. For a failing code it reports the code and shows
 * a dialog that closes only with OK, which also ends the screen.
 */
package com.pelrofen.ccrengine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Takes the licence code from InitTask. Any code but 0 is reported to the listener and shown with
 * its message; OK closes the screen.
 */
final class ScanHandler extends Handler {
    static final int MSG_INIT_RESULT = 1;
    private CopyOfISCardScanActivity activity;

    ScanHandler(CopyOfISCardScanActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        int code = msg.arg1;
        // Code 0 means success and needs nothing. A finishing activity is skipped so that no
        // dialog opens on a window that is going away.
        if (msg.what != MSG_INIT_RESULT || code == 0 || activity.isFinishing()) {
            return;
        }
        // The listener is a static field of the activity and may be unset; the dialog is shown
        // either way.
        if (CopyOfISCardScanActivity.listenerStatic != null) {
            CopyOfISCardScanActivity.listenerStatic.resultErrorCallBack(code);
        }
        new AlertDialog.Builder(activity)
                .setMessage(CommonUtil.commentMsg(code))
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        activity.finish();
                    }
                })
                .show();
    }
}
