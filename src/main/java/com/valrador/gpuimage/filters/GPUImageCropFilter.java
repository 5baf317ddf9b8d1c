/*
 * Crops the centre of its input by narrowing the texture coordinates it draws with, while its
 * output framebuffer takes the crop size. The crop size is the output size, and the input size
 * sets how far the coordinates are pulled in toward the middle.
 */
package com.valrador.gpuimage.filters;

import com.valrador.gpuimage.android.AndroidSize;
import com.valrador.gpuimage.android.AndroidUtils;

import java.nio.FloatBuffer;

/**
 * Cuts the centre of the (rotated) input to the crop size; an input smaller than the crop size
 * is scaled up to it.
 */
public class GPUImageCropFilter extends GPUImageFilter {
    private AndroidSize cropSize;

    @Override
    public GPUImageCropFilter init() {
        super.init();
        return this;
    }

    public void setCropSize(AndroidSize size) {
        // Takes a copy, so later changes to the caller's public width and height fields have no
        // effect here; size must not be null.
        cropSize = new AndroidSize(size.width, size.height);
    }

    @Override
    public AndroidSize sizeOfFBO() {
        // With no crop size, or a zero or negative side, the filter keeps the input's size and
        // draws the full coordinates.
        if (cropSize == null || cropSize.width <= 0 || cropSize.height <= 0) {
            return super.sizeOfFBO();
        }
        return new AndroidSize(cropSize.width, cropSize.height);
    }

    @Override
    public void newFrameReadyAtTime(long frameTime, int textureIndex) {
        if (mFirstInputFramebuffer == null) {
            return;
        }
        renderToTextureWithVerticesAndCoordinates(AndroidUtils.directFloatBufferFromFloatArray(imageVertices),
                croppedCoordinates());
        informTargetsAboutNewFrameAtTime(frameTime);
    }

    /** The rotation's texture coordinates pulled in to the centred crop region. */
    private FloatBuffer croppedCoordinates() {
        FloatBuffer full = textureCoordinatesForRotation(mInputRotation);
        AndroidSize in = super.sizeOfFBO();
        AndroidSize out = sizeOfFBO();
        if (in.width <= 0 || in.height <= 0) {
            return full;
        }
        // Each factor is output over input, capped at 1: a 1280 by 720 input cropped to 640 by 360
        // gives 0.5 on both axes, so 0 maps to 0.25 and 1 to 0.75.
        float fx = Math.min(1f, (float) out.width / in.width);
        float fy = Math.min(1f, (float) out.height / in.height);
        boolean swap = GPUImageRotationSwapsWidthAndHeight(mInputRotation);
        // Texture coordinates are in the unrotated input's space, so a rotation that swaps width
        // and height needs the vertical factor on texture x and the horizontal one on texture y.
        float sx = swap ? fy : fx, sy = swap ? fx : fy;
        float[] c = new float[8];
        for (int i = 0; i < 8; i += 2) {
            c[i] = 0.5f + (full.get(i) - 0.5f) * sx;
            c[i + 1] = 0.5f + (full.get(i + 1) - 0.5f) * sy;
        }
        return AndroidUtils.directFloatBufferFromFloatArray(c);
    }
}
