/*
 * Two no-argument callbacks, cancel and confirm, that report which choice was made.
 */
package com.lansalix.video.camera.listener;

public interface TypeListener {
    void cancel();
    void confirm();
}
