/*
 * A single no-argument callback, callback(), that signals a result to the implementer.
 */
package com.lansalix.video.camera.listener;

public interface ResultListener {
    void callback();
}
