package com.lansalix.video.camera;

/**
 * The camera of the JCamera parts (camera/state/State): only the focus callback type State names.
 */
public class CameraInterface {

    /**
     * Empty. It only gives State a type to name and declares no methods.
     */
    public interface FocusCallback {
    }
}
