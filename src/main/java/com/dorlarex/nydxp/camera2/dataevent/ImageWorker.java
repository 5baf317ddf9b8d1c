package com.dorlarex.nydxp.camera2.dataevent;

import com.dorlarex.nydxp.camera2.Camera2Fragment;

/**
 * Turns the bytes of one captured JPEG into saved files; returns null or an error message.
 */
public abstract class ImageWorker {
    /**
     * Holds the Camera2Fragment.
     */
    protected Camera2Fragment activity;

    public ImageWorker(Camera2Fragment activity) {
        this.activity = activity;
    }

    /**
     * Returns null on success; ImageSaver logs any message returned.
     */
    public abstract String processing(byte[] jpg);
}
