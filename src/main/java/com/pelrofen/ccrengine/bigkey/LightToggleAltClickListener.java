/*
 * Click handler that flips a scan activity's camera light and keeps the button image in step. The
 * activity's isDetectEnabled field serves as the current light state, so this listener shares it
 * with the activity. Each click swaps the bitmap, calls the static turnLightOff or turnLightOn
 * helper on activity.camera, then stores the new state.
 */
package com.pelrofen.ccrengine.bigkey;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

/**
 * Toggles the camera light on and off and swaps the button image accordingly.
 */
final class LightToggleAltClickListener implements View.OnClickListener {
    private final ImageView imageView;
    private final Bitmap lightOffBitmap;
    private final Bitmap lightOnBitmap;
    private ISBaseScanActivity activity;

    LightToggleAltClickListener(final ISBaseScanActivity activity,
            final ImageView imageView, final Bitmap lightOffBitmap,
            final Bitmap lightOnBitmap) {
        this.activity = activity;
        this.imageView = imageView;
        this.lightOffBitmap = lightOffBitmap;
        this.lightOnBitmap = lightOnBitmap;
    }

    @Override
    public final void onClick(View view) {
        // True means the light is on now, so this click turns it off.
        if (activity.isDetectEnabled) {
            imageView.setImageBitmap(lightOffBitmap);
            ISBaseScanActivity.turnLightOff(activity.camera);
            activity.isDetectEnabled = false;
        } else {
            imageView.setImageBitmap(lightOnBitmap);
            ISBaseScanActivity.turnLightOn(activity.camera);
            activity.isDetectEnabled = true;
        }
    }
}
