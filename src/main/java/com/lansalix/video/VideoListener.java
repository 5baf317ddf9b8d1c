/*
 * Base callback class; subclasses override the empty location and video hooks.
 */
package com.lansalix.video;

public abstract  class VideoListener {

    public void onLocation(LocationBack locationBack) {
    }
    public void onVideoTaken(String videoFile) {
    }
}
