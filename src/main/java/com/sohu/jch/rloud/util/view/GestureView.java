package com.sohu.jch.rloud.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Transparent layer over the call's video views (bound by the call screens, no behaviour of its own).
 */
public class GestureView extends View {

    /**
     * Both constructors only pass through. The second lets the view be declared in XML layouts.
     */
    public GestureView(Context context) {
        super(context);
    }

    public GestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
