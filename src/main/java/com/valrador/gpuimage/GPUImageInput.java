package com.valrador.gpuimage;

import com.valrador.gpuimage.android.AndroidSize;

/** A stage that takes framebuffers from an output, at one of its texture indices. */
public interface GPUImageInput {
    void newFrameReadyAtTime(long frameTime, int textureIndex);

    /**
     * Outputs set the framebuffer and size before calling newFrameReadyAtTime.
     */
    void setInputFramebuffer(GPUImageFramebuffer newInputFramebuffer, int textureIndex);

    int nextAvailableTextureIndex();

    void setInputSize(AndroidSize newSize, int textureIndex);

    void setInputRotation(GPUImageRotationMode newInputRotation, int textureIndex);
}
