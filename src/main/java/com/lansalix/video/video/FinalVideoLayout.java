package com.lansalix.video.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holder of the call's video views; in full screen it ignores the system window insets.
 */
public class FinalVideoLayout extends FrameLayout {

    private boolean fullScreen;

    public FinalVideoLayout(Context context) {
        super(context);
    }

    public FinalVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        // Without fitsSystemWindows the children may draw under the system bars. requestLayout
        // makes the new inset handling apply on the next pass.
        setFitsSystemWindows(!fullScreen);
        requestLayout();
    }

    public boolean isFullScreen() {
        return fullScreen;
    }
}
