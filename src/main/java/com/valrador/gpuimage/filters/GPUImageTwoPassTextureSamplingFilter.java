/*
 * Sets up a two-pass filter in which each pass samples neighbouring texels. The first pass steps
 * along the image height, and along the width when the input rotation swaps the axes; the second
 * pass steps along the width. Initialization and shader switching both read each pass's
 * texelWidthOffset and texelHeightOffset uniform locations on the video processing queue.
 * setupFilterForSize then turns the spacing and the first pass's FBO size into offsets and writes
 * them into each pass's program. So the locations must be read before any offsets are pushed.
 */
package com.valrador.gpuimage.filters;

import com.valrador.gpuimage.GPUImageContext;
import com.valrador.gpuimage.GPUImageOutput;
import com.valrador.gpuimage.android.AndroidSize;

public class GPUImageTwoPassTextureSamplingFilter extends GPUImageTwoPassFilter {
    protected int vpassWidthUniform;

    protected int vpassHeightUniform;

    protected int hpassWidthUniform;

    protected int hpassHeightUniform;

    /**
     * Spacing in texels for the first pass. It starts at 1.0 after init and is divided by the
     * frame height.
     */
    protected float verticalTexelSpacing;

    protected float horizontalTexelSpacing;

    /**
     * Offsets are in normalized texture coordinates, so one texel of a 480-pixel-high frame is
     * 1/480.
     */
    protected float vpassWidthOffset;

    protected float vpassHeightOffset;

    protected float hpassWidthOffset;

    protected float hpassHeightOffset;

    @Override
    public GPUImageTwoPassTextureSamplingFilter initWithShaderString(
            final String vertexShaderFromFirstPass,
            final String fragmentShaderFromFirstPass,
            final String vertexShaderFromSecondPass,
            final String fragmentShaderFromSecondPass) {
        super.initWithShaderString(vertexShaderFromFirstPass, fragmentShaderFromFirstPass, vertexShaderFromSecondPass, fragmentShaderFromSecondPass);

        // The call is synchronous, so all four uniform indices are set before the spacing defaults
        // and the return below.
        runSynchronouslyOnVideoProcessingQueue(new Runnable() {
            @Override
            public void run() {
                GPUImageContext.useImageProcessingContext();

                // 注意：这里没有用  GPUImageContext.setActiveShaderProgram(filterProgram)
                vpassWidthUniform = firstFilter.getFilterProgram().uniformIndex("texelWidthOffset");
                vpassHeightUniform = firstFilter.getFilterProgram().uniformIndex("texelHeightOffset");

                hpassWidthUniform = secondFilter.getFilterProgram().uniformIndex("texelWidthOffset");
                hpassHeightUniform = secondFilter.getFilterProgram().uniformIndex("texelHeightOffset");
            }
        });

        // Defaults of 1.0 make each pass sample adjacent texels.
        verticalTexelSpacing = 1.0f;
        horizontalTexelSpacing = 1.0f;

        return this;
    }

    @Override
    public void switchToShader(
            final String vertexShaderFromFirstPass,
            final String fragmentShaderFromFirstPass,
            final String vertexShaderFromSecondPass,
            final String fragmentShaderFromSecondPass) {
        super.switchToShader(vertexShaderFromFirstPass, fragmentShaderFromFirstPass, vertexShaderFromSecondPass, fragmentShaderFromSecondPass);
        // A uniform location belongs to one program, so the locations are read again from the
        // programs the passes hold after the switch.
        runSynchronouslyOnVideoProcessingQueue(new Runnable() {
            @Override
            public void run() {
                GPUImageContext.useImageProcessingContext();

                // 注意：这里没有用  GPUImageContext.setActiveShaderProgram(filterProgram)
                vpassWidthUniform = firstFilter.getFilterProgram().uniformIndex("texelWidthOffset");
                vpassHeightUniform = firstFilter.getFilterProgram().uniformIndex("texelHeightOffset");

                hpassWidthUniform = secondFilter.getFilterProgram().uniformIndex("texelWidthOffset");
                hpassHeightUniform = secondFilter.getFilterProgram().uniformIndex("texelHeightOffset");
            }
        });
    }

    @Override
    public AndroidSize sizeOfFBO() {
        // Both passes' offsets are derived from the first pass's framebuffer size.
        return firstFilter.sizeOfFBO();
    }

    public void setVerticalTexelSpacing(float verticalTexelSpacing) {
        this.verticalTexelSpacing = verticalTexelSpacing;
        // Re-runs setup so the new spacing reaches the shaders at once.
        setupFilterForSize(sizeOfFBO());
    }

    public void setHorizontalTexelSpacing(float horizontalTexelSpacing) {
        this.horizontalTexelSpacing = horizontalTexelSpacing;
        setupFilterForSize(sizeOfFBO());
    }

    @Override
    public void setupFilterForSize(final AndroidSize size) {
        // With no size yet, nothing is written and the previous offsets stay in place.
        if (size == null)
            return;
        runSynchronouslyOnVideoProcessingQueue(new Runnable() {
            @Override
            public void run() {
                // With swapped axes, the vertical step goes into the width component. For example,
                // spacing 1 and height 480 give an offset of about 0.00208.
                if (GPUImageFilter.GPUImageRotationSwapsWidthAndHeight(firstFilter.getInputRotation())) {
                    vpassWidthOffset = verticalTexelSpacing / size.height;
                    vpassHeightOffset = 0.0f;
                } else {
                    vpassWidthOffset = 0.0f;
                    vpassHeightOffset = verticalTexelSpacing / size.height;
                }

                // The second pass always steps horizontally only. For example, spacing 2 and width
                // 640 give 0.003125.
                hpassWidthOffset = horizontalTexelSpacing / size.width;
                hpassHeightOffset = 0.0f;

                // 注意：这里没有用  GPUImageContext.setActiveShaderProgram(filterProgram)
                firstFilter.setFloat(vpassWidthUniform, vpassWidthOffset, firstFilter.getFilterProgram());
                firstFilter.setFloat(vpassHeightUniform, vpassHeightOffset, firstFilter.getFilterProgram());

                // 注意：这里没有用  GPUImageContext.setActiveShaderProgram(filterProgram)
                secondFilter.setFloat(hpassWidthUniform, hpassWidthOffset, secondFilter.getFilterProgram());
                secondFilter.setFloat(hpassHeightUniform, hpassHeightOffset, secondFilter.getFilterProgram());
            }
        });
    }
}
