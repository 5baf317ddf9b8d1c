/*
 * Draws a gray ring with a colored arc that sweeps clockwise from the top in proportion to
 * progress over total, plus optional centered text. setProgress records the value, notifies the
 * listener and redraws. setProgressByAnimation drives setProgress on each animation frame, so the
 * listener sees every intermediate value.
 */
package com.tencent.youto.youturecognition.common.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A ring that fills clockwise with the progress (of a total) and, while the hint is on, shows
 * the text in its middle.
 */
public class TCircleProgressView extends View {

    public interface OnProgressListener {
        void onProgressChanged(float progress);
    }

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Progress is measured against this total: with 100, a progress of 25 fills a quarter of the
     * ring.
     */
    private float totalProgress = 100;
    private float progress;
    /**
     * Animation length in milliseconds.
     */
    private long animationDuration = 1000;
    private boolean showHint;
    private String text = "";
    private OnProgressListener listener;
    private ValueAnimator animator;

    public TCircleProgressView(Context context) {
        this(context, null);
    }

    public TCircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The 6 dp stroke is converted to pixels: density 2 gives 12 px.
        float stroke = 6 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setHintTextSize(15);
    }

    public void setTotalProgress(int total) {
        totalProgress = total;
        invalidate();
    }

    public void setAnimationDuration(int duration) {
        animationDuration = duration;
    }

    public void setHintTextSize(int sp) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        invalidate();
    }

    public void setIsShowHint(boolean show) {
        showHint = show;
        invalidate();
    }

    public void setOnProgressListener(OnProgressListener listener) {
        this.listener = listener;
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    /**
     * Runs on every animation frame too, so the listener is called once per frame.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        if (listener != null) {
            listener.onProgressChanged(progress);
        }
        invalidate();
    }

    /** Moves the progress from one value to another over the animation duration. */
    public void setProgressByAnimation(float from, float to) {
        // Any running animation is cancelled first so two animators do not write progress at once.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(animationDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setProgress((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The oval is inset by half the stroke so the stroke is not clipped: a 12 px stroke in a
        // 200 px view gives bounds 6 to 194.
        float half = ringPaint.getStrokeWidth() / 2;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawOval(oval, ringPaint);
        // Starts at -90 degrees (the top) and sweeps clockwise: progress 25 of 100 gives 90
        // degrees.
        canvas.drawArc(oval, -90, 360 * progress / totalProgress, false, progressPaint);
        if (showHint && text != null) {
            // The baseline is shifted so the text's middle sits at the center. With height 200,
            // ascent -30 and descent 8, y is 100 + 11 = 111.
            float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(text, getWidth() / 2f, y, textPaint);
        }
    }
}
