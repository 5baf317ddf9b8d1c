/*
 * Draws a focus ring at the last tapped point, with a vertical bar beside it whose length follows
 * drag distance. The view starts hidden. showFocusing moves the ring and shows it in white, and
 * the succeed and failed calls recolour it and hide it 800 ms later.
 */
package com.dorlarex.nydxp.camera2.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dorlarex.nydxp.camera2.ui.ZoomScaleGestureListener;

/**
 * The focus ring over the preview: white while focusing at the tapped point, green when focus is
 * locked, red when it failed. A drag changes its brightness mark.
 */
public class FocusView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no tap yet, and onDraw then places the ring at the centre.
     */
    private float cx = -1, cy = -1;
    private float awb;

    public FocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        setVisibility(GONE);
    }

    public void dragChangeAWB(float distance) {
        awb += distance;
        invalidate();
    }

    public void showFocusing(float rawX, float rawY, ZoomScaleGestureListener listener) {
        int[] loc = new int[2];
        getLocationOnScreen(loc);
        // Converts screen coordinates to view-local ones. A tap at raw (500, 900) on a view placed
        // at (0, 200) draws at (500, 700).
        cx = rawX - loc[0];
        cy = rawY - loc[1];
        paint.setColor(Color.WHITE);
        setVisibility(VISIBLE);
        invalidate();
    }

    public void showFocusSucceed(ZoomScaleGestureListener listener) {
        paint.setColor(Color.GREEN);
        invalidate();
        postDelayed(() -> setVisibility(GONE), 800);
    }

    public void showFocusFailed() {
        paint.setColor(Color.RED);
        invalidate();
        postDelayed(() -> setVisibility(GONE), 800);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cx < 0) {
            cx = getWidth() / 2f;
            cy = getHeight() / 2f;
        }
        // The radius is 30 dp, half a 60 dp ring; at density 3 this is 90 px.
        float r = 60 * getResources().getDisplayMetrics().density / 2;
        canvas.drawCircle(cx, cy, r, paint);
        // The bar sits 10 px right of the ring and runs down from the ring's top. Its length is r
        // + awb clamped to 0..2r, so with r = 90 and awb = -30 it is 60 px, and with no drag it is
        // r.
        canvas.drawLine(cx + r + 10, cy - r, cx + r + 10, cy - r + Math.max(0, Math.min(2 * r, r + awb)), paint);
    }
}
