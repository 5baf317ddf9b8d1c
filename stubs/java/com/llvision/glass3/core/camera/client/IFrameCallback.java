// Stand-in for the LLVision GLXSS Glass3 SDK (camera frames, NV21).
package com.llvision.glass3.core.camera.client;

public interface IFrameCallback {
    void onFrameAvailable(byte[] frame);
}
