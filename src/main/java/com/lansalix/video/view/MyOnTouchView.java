/*
 * Linear layout that claims every touch. When a gesture ends above where it began, it reports the
 * release's y coordinate to a TouchCallBack.
 */
package com.lansalix.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.lansalix.video.mycallback.TouchCallBack;

public class MyOnTouchView extends LinearLayout {
    private final static String TAG = "MyOnTouchView";
    private TouchCallBack call;
    int x = 0;
    /**
     * Press position saved on ACTION_DOWN and compared on the following ACTION_UP.
     */
    int y = 0;

    public MyOnTouchView(Context context) {
        super(context);
    }

    public MyOnTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyOnTouchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTouchCallBack(TouchCallBack call) {
        this.call = call;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.d(TAG, "event " + event.getAction());
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                Log.d(TAG, "y: " + y + "event.getY():" + event.getY());
                // Only upward movement is reported. Down at y 500 and up at 320 calls
                // setLocation(320), while up at 600 reports nothing.
                if (y > event.getY()) {
                    call.setLocation((int) event.getY());
                }

                break;
            case MotionEvent.ACTION_DOWN:
                x = (int) event.getX();
                y = (int) event.getY();
                Log.d(TAG, "ACTION_DOWN" + " y: " + y);
                break;
        }


        // Returning true, including for ACTION_DOWN, keeps the rest of the gesture, and so the
        // ACTION_UP, coming to this view.
        return true;
    }
}
