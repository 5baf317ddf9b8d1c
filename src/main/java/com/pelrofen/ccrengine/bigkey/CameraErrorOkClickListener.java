package com.pelrofen.ccrengine.bigkey;

import android.content.DialogInterface;

/**
 * OK on the camera-error dialog: the scan screen has no camera, so it closes.
 */
final class CameraErrorOkClickListener implements DialogInterface.OnClickListener {
    private ISBaseScanActivity activity;

    CameraErrorOkClickListener(ISBaseScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before the activity finishes so its window does not outlive the
        // screen.
        dialog.dismiss();
        activity.finish();
    }
}
