/*
 * Asks the scanning activity's camera to autofocus, with no callback, each time the bound view is
 * clicked. It does nothing when no camera is open and prints any exception the camera throws.
 */
package com.pelrofen.ccrengine.bigkey;

import android.view.View;

final class AutoFocusClickListener implements View.OnClickListener {
    private ISBaseScanActivity scan;

    AutoFocusClickListener(ISBaseScanActivity scan) {
        this.scan = scan;
    }

    @Override
    public final void onClick(View v) {
        try {
            if (scan.camera!= null) {
                scan.camera.autoFocus(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
