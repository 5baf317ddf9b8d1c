/*
 * Click listener that logs the tap and asks the scan activity to close its preview UI.
 */
package com.pelrofen.ccrengine.bigkey;

import android.util.Log;
import android.view.View;

final class ClosePreviewAltClickListener implements View.OnClickListener {
    private ISBaseScanActivity activity;

    ClosePreviewAltClickListener(ISBaseScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Log.e("closeImageViewonClick", "onClick");
        activity.closePreviewUI();
    }
}
