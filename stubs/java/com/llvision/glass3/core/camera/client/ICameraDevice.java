// Stand-in for the LLVision GLXSS Glass3 SDK (an opened glasses camera).
package com.llvision.glass3.core.camera.client;

public interface ICameraDevice {
    void setPreviewSize(int width, int height, int framerate) throws CameraException;

    void connect() throws CameraException;

    void disconnect() throws CameraException;

    void setFrameCallback(IFrameCallback callback, int format) throws CameraException;

    boolean isCameraOpened();

    void release();
}
