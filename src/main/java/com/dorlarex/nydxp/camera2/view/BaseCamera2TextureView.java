package com.dorlarex.nydxp.camera2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * The preview view of a camera2 camera, and the callback told once the camera is open.
 */
public abstract class BaseCamera2TextureView extends TextureView {

    /**
     * Camera2TextureView calls this on the main looper each time the device opens, after starting
     * the session.
     */
    public interface CamaraCallback {
        void successOpenCamera();
    }

    /**
     * When null, nobody is told.
     */
    protected CamaraCallback camaraCallback;

    public BaseCamera2TextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCamaraCallback(CamaraCallback callback) {
        this.camaraCallback = callback;
    }
}
