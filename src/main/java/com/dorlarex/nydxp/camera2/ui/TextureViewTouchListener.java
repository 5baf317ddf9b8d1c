/*
 * Turns a finished tap on the camera preview into a TextureClick event on the default EventBus.
 * The event carries both view-local and screen coordinates.
 */
package com.dorlarex.nydxp.camera2.ui;

import android.view.MotionEvent;
import android.view.View;

import com.dorlarex.nydxp.camera2.dataevent.TextureViewTouchEvent;
import com.dorlarex.nydxp.camera2.view.Camera2TextureView;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts a tap on the camera preview as a TextureClick event.
 */
public class TextureViewTouchListener implements View.OnTouchListener {
    private final Camera2TextureView textureView;

    public TextureViewTouchListener(Camera2TextureView textureView) {
        this.textureView = textureView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_UP posts, so each tap yields one event after the finger lifts, and down and
        // move events do not post.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            TextureViewTouchEvent.TextureClick click = new TextureViewTouchEvent.TextureClick();
            click.setX(event.getX());
            click.setY(event.getY());
            click.setRawX(event.getRawX());
            click.setRawY(event.getRawY());
            EventBus.getDefault().post(click);
        }
        // Returning true claims the gesture from its first event, which is what lets the later
        // ACTION_UP reach this listener.
        return true;
    }
}
