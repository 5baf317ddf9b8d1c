/*
 * A ScrollView that turns off over-scroll effects in both constructors and passes each
 * scroll-position change to at most one registered listener.
 */
package com.dorlarex.common.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * 〈可监听滚动变化的ScrollView〉
 */
public class GScrollView extends ScrollView {
    /**
     * Only one listener is kept: setting another replaces it, and setting null stops forwarding.
     */
    private OnScrollChangeListener listener;

    public GScrollView(Context context) {
        super(context);
        this.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    public GScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The super call runs first, so the ScrollView finishes its own handling before the
        // listener is told; l and t are the new horizontal and vertical offsets, and oldl and oldt
        // are the previous ones.
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null)
            listener.onScrollChanged(l, t, oldl, oldt);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.listener = listener;
    }

    public interface OnScrollChangeListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
