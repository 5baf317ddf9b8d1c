/*
 * Clips every draw to a rounded rectangle the size of the view, then lets the normal image drawing
 * run inside it.
 */
package com.dorlarex.nydxp.camera2.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view with rounded corners (the last photo's thumbnail on the camera screen).
 */
public class RadiuImageView extends AppCompatImageView {
    /**
     * Reused across draws and reset on each onDraw, so an old outline is never added to.
     */
    private final Path clip = new Path();

    public RadiuImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Corner radius of 8 dp converted to pixels, for example 24 px at density 3.0.
        float r = 8 * getResources().getDisplayMetrics().density;
        clip.reset();
        clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), r, r, Path.Direction.CW);
        canvas.clipPath(clip);
        super.onDraw(canvas);
    }
}
