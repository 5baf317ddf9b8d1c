/*
 * Runs the ordinary horizontal seek bar logic with width and height swapped. It then rotates the
 * canvas so the bar draws upright. Touch heights are mapped to progress here rather than by the
 * superclass.
 */
package com.dorlarex.nydxp.camera2.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A seek bar standing upright, its minimum at the bottom.
 */
public class VerticalSeekBar extends AppCompatSeekBar {

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures with the specs swapped, then swaps the result back, so the horizontal bar's
        // length becomes this view's height.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onDraw(Canvas c) {
        // Rotating by -90 degrees and shifting by -height puts the horizontal drawing inside the
        // upright bounds, with its start at the bottom.
        c.rotate(-90);
        c.translate(-getHeight(), 0);
        super.onDraw(c);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // The top of the view is max. With max 100 and height 400, a touch at Y 100 gives
                // 100 - 25 = 75; the cast truncates. A touch below the view gives a negative
                // value, which setProgress clamps to the minimum.
                setProgress(getMax() - (int) (getMax() * event.getY() / getHeight()));
                // Runs the swapped size handling again after each progress change, so the
                // superclass recomputes its layout for the new value.
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                break;
            default:
                break;
        }
        return true;
    }
}
