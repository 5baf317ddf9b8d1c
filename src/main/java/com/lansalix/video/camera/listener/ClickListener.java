/*
 * A single no-argument callback, onClick, that reports a click to the implementer.
 */
package com.lansalix.video.camera.listener;

public interface ClickListener {
    void onClick();
}
