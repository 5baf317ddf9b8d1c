/*
 * A single no-argument callback, onReturn, that the implementer receives on return.
 */
package com.lansalix.video.camera.listener;

public interface ReturnListener {
    void onReturn();
}
