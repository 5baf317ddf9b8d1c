/*
 * Chains two plain filters and presents them as one filter. Input calls go to the first filter,
 * and target calls and the output size come from the second. The first filter is a target of the
 * second, so each frame flows first to second to this object's targets. This object's own program
 * field points at the first pass's program.
 */
package com.valrador.gpuimage.filters;

import com.valrador.gpuimage.GPUImageFramebuffer;
import com.valrador.gpuimage.GPUImageInput;
import com.valrador.gpuimage.GPUImageRotationMode;
import com.valrador.gpuimage.android.AndroidSize;

/**
 * Two shader passes in a row: the input goes through the first filter, its output through the
 * second, and the second's output to this filter's targets.
 */
public class GPUImageTwoPassFilter extends GPUImageFilter {
    /**
     * This object draws nothing itself: firstFilter and secondFilter do the drawing, and its own
     * targets list stays unused because addTarget forwards to secondFilter.
     */
    protected GPUImageFilter firstFilter;
    protected GPUImageFilter secondFilter;

    public GPUImageTwoPassFilter initWithShaderString(String vertexShaderFromFirstPass, String fragmentShaderFromFirstPass,
                                                      String vertexShaderFromSecondPass, String fragmentShaderFromSecondPass) {
        // Both programs are built synchronously on the processing queue before the two filters are
        // linked.
        firstFilter = new GPUImageFilter().initWithVertexVShaderFromStringFShaderFromString(vertexShaderFromFirstPass, fragmentShaderFromFirstPass);
        secondFilter = new GPUImageFilter().initWithVertexVShaderFromStringFShaderFromString(vertexShaderFromSecondPass, fragmentShaderFromSecondPass);
        firstFilter.addTarget(secondFilter);
        // getFilterProgram and setFloat callers that use it therefore reach the first pass's
        // program.
        mFilterProgram = firstFilter.getFilterProgram();
        return this;
    }

    /**
     * Rebuilds both programs on the existing filters, so the chain and the targets are kept;
     * size-dependent setup runs again for the new shaders.
     */
    public void switchToShader(String vertexShaderFromFirstPass, String fragmentShaderFromFirstPass,
                               String vertexShaderFromSecondPass, String fragmentShaderFromSecondPass) {
        firstFilter.initWithVertexVShaderFromStringFShaderFromString(vertexShaderFromFirstPass, fragmentShaderFromFirstPass);
        secondFilter.initWithVertexVShaderFromStringFShaderFromString(vertexShaderFromSecondPass, fragmentShaderFromSecondPass);
        mFilterProgram = firstFilter.getFilterProgram();
        setupFilterForSize(sizeOfFBO());
    }

    @Override
    public AndroidSize sizeOfFBO() {
        // secondFilter's size is set only when firstFilter passes a frame to it through
        // setInputSize, so it stays 0 by 0 until the first frame.
        return secondFilter.sizeOfFBO();
    }

    @Override
    public void addTarget(GPUImageInput newTarget, int textureLocation) {
        secondFilter.addTarget(newTarget, textureLocation);
    }

    @Override
    public void removeTarget(GPUImageInput targetToRemove) {
        secondFilter.removeTarget(targetToRemove);
    }

    @Override
    public void setInputFramebuffer(GPUImageFramebuffer newInputFramebuffer, int textureIndex) {
        firstFilter.setInputFramebuffer(newInputFramebuffer, textureIndex);
    }

    @Override
    public void setInputSize(AndroidSize newSize, int textureIndex) {
        firstFilter.setInputSize(newSize, textureIndex);
        // Called with secondFilter's current output size, which may not yet reflect the size just
        // given to firstFilter.
        setupFilterForSize(sizeOfFBO());
    }

    @Override
    public void setInputRotation(GPUImageRotationMode newInputRotation, int textureIndex) {
        firstFilter.setInputRotation(newInputRotation, textureIndex);
    }

    @Override
    public GPUImageRotationMode getInputRotation() {
        return firstFilter.getInputRotation();
    }

    @Override
    public void newFrameReadyAtTime(long frameTime, int textureIndex) {
        // firstFilter draws and, through informTargetsAboutNewFrameAtTime, makes secondFilter draw
        // and notify the real targets.
        firstFilter.newFrameReadyAtTime(frameTime, textureIndex);
    }
}
