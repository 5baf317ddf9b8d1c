/*
 * Custom ViewGroup that stacks every non-GONE child in one rectangle and centres each child inside
 * it. setPosition stores the four percentages and requests a new layout. onMeasure caps each child
 * at the box size, and onLayout computes the box from the final bounds and centres each child by
 * its measured size.
 */
package com.sohu.jch.rloud.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out in one box given in percent of its own size (x, y, width, height).
 */
public class PercentFrameLayout extends ViewGroup {

    /**
     * Box origin and size in percent of this view; the defaults make the box cover the whole view.
     */
    private int xPercent = 0;
    private int yPercent = 0;
    private int widthPercent = 100;
    private int heightPercent = 100;

    public PercentFrameLayout(Context context) {
        super(context);
    }

    public PercentFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPosition(int xPercent, int yPercent, int widthPercent, int heightPercent) {
        this.xPercent = xPercent;
        this.yPercent = yPercent;
        this.widthPercent = widthPercent;
        this.heightPercent = heightPercent;
        requestLayout();
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        // Not a scrolling container, so children show their pressed state at once.
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize takes the parent's size under AT_MOST or EXACTLY; under UNSPECIFIED the
        // view claims Integer.MAX_VALUE.
        int width = getDefaultSize(Integer.MAX_VALUE, widthMeasureSpec);
        int height = getDefaultSize(Integer.MAX_VALUE, heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        // AT_MOST lets a child be smaller than the box: a width of 1080 at 50 percent caps
        // children at 540 px.
        int childWidth = MeasureSpec.makeMeasureSpec(width * widthPercent / 100, MeasureSpec.AT_MOST);
        int childHeight = MeasureSpec.makeMeasureSpec(height * heightPercent / 100, MeasureSpec.AT_MOST);
        for (int i = 0; i < getChildCount(); ++i) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(childWidth, childHeight);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        // Integer division truncates: width 1080 with xPercent 25 puts the box 270 px from the
        // left edge.
        int boxLeft = width * xPercent / 100;
        int boxTop = height * yPercent / 100;
        int boxWidth = width * widthPercent / 100;
        int boxHeight = height * heightPercent / 100;
        for (int i = 0; i < getChildCount(); ++i) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                // Each child is centred in the box.
                int childLeft = boxLeft + (boxWidth - child.getMeasuredWidth()) / 2;
                // A child larger than the box gets a negative offset and overhangs it equally on
                // both sides.
                int childTop = boxTop + (boxHeight - child.getMeasuredHeight()) / 2;
                child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(),
                        childTop + child.getMeasuredHeight());
            }
        }
    }
}
