/*
 * Abstract camera whose subclasses implement resuming at a requested size, pausing and switching
 * cameras, and hand each preview frame, with its width and height, to the one listener kept in the
 * protected field.
 */
package org.webrtc.GPUImage.camera;

/**
 * A camera that delivers its preview frames as NV21 to one listener.
 */
public abstract class CameraLoader {

    public interface OnPreviewFrameListener {
        void onPreviewFrame(byte[] data, int width, int height);
    }

    /**
     * Only one listener is held: setting another replaces it. Subclasses read the field directly,
     * and it stays null until set.
     */
    protected OnPreviewFrameListener onPreviewFrameListener;

    public void setOnPreviewFrameListener(OnPreviewFrameListener onPreviewFrameListener) {
        this.onPreviewFrameListener = onPreviewFrameListener;
    }

    public abstract void onResume(int width, int height);

    public abstract void onPause();

    public abstract void switchCamera();

    public abstract boolean isFrontCamera();
}
