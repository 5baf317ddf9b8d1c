// Stand-in for the LLVision GLXSS Glass3 SDK (glasses camera events).
package com.llvision.glass3.core.camera.client;

public interface CameraStatusListener {
    void onCameraOpened();

    void onCameraConnected();

    void onCameraDisconnected();

    void onCameraClosed();

    void onError(int code);
}
