/*
 * Blends two input images in one shader pass on top of GPUImageFilter. Sources claim slots through
 * nextAvailableTextureIndex, hand over framebuffers with setInputFramebuffer, which locks them,
 * and report frames through newFrameReadyAtTime. When both inputs have reported, or one is excused
 * by a disabled check, the frame goes to the base filter's newFrameReadyAtTime as index 0 with a
 * single timestamp. renderToTextureWithVerticesAndCoordinates draws both textures into an output
 * framebuffer from the cache and unlocks them; initWithVertexVShaderFromStringFShaderFromString
 * must run first so the second attribute and sampler locations are known.
 */
package com.valrador.gpuimage.filters;

import android.opengl.GLES20;

import com.valrador.gpuimage.GPUImageContext;
import com.valrador.gpuimage.GPUImageFramebuffer;
import com.valrador.gpuimage.GPUImageOutput;
import com.valrador.gpuimage.GPUImageRotationMode;
import com.valrador.gpuimage.android.AndroidSize;

import java.nio.FloatBuffer;

public class GPUImageTwoInputFilter extends GPUImageFilter {

    /**
     * Passes position through and copies the xy of both coordinate attributes into
     * textureCoordinate and textureCoordinate2 for the fragment shader.
     */
    public static final String kGPUImageTwoInputTextureVertexShaderString = "\nattribute vec4 position;\nattribute vec4 inputTextureCoordinate;\nattribute vec4 inputTextureCoordinate2;\n\nvarying vec2 textureCoordinate;\nvarying vec2 textureCoordinate2;\n\nvoid main()\n{\n \t  gl_Position = position;\n \t  textureCoordinate = inputTextureCoordinate.xy;\n \t  textureCoordinate2 = inputTextureCoordinate2.xy;\n}";

    /**
     * Second input, locked in setInputFramebuffer and unlocked after each render.
     */
    protected GPUImageFramebuffer mSecondInputFramebuffer;

    /**
     * Becomes true when a framebuffer is set on index 0, even a null one; a null size on index 0
     * clears it so nextAvailableTextureIndex offers slot 0 again.
     */
    protected boolean hasSetFirstTexture;

    protected boolean hasReceivedFirstFrame;
    protected boolean hasReceivedSecondFrame;
    /**
     * Both times start at Long.MAX_VALUE, which newFrameReadyAtTime treats as not yet recorded.
     */
    protected long firstFrameTime;
    protected long secondFrameTime;
    protected boolean firstFrameWasVideo;
    protected boolean secondFrameWasVideo;
    protected boolean firstFrameCheckDisabled;
    protected boolean secondFrameCheckDisabled;

    /**
     * Stays -1 until initialization queries the program.
     */
    protected int mFilterTextureCoordinateAttribute2 = -1;
    protected int mFilterInputTextureUniform2 = -1;
    protected GPUImageRotationMode mInputRotation2 = null;

    /**
     * Lets a frame on index 1 count for both inputs, so the second source alone drives output.
     */
    public void disableFirstFrameCheck() {
        firstFrameCheckDisabled = true;
    }

    /**
     * Lets a frame on index 0 count for both inputs, reusing the second framebuffer as it stands.
     */
    public void disableSecondFrameCheck() {
        secondFrameCheckDisabled = true;
    }

    public GPUImageTwoInputFilter initWithFragmentShaderFromString(String fragmentShader) {
        return initWithVertexVShaderFromStringFShaderFromString(kGPUImageTwoInputTextureVertexShaderString,
                fragmentShader);
    }

    /**
     * The base initialization runs first because the lookups read mFilterProgram; the GL queries
     * run with the processing context current on the video processing queue.
     */
    public GPUImageTwoInputFilter initWithVertexVShaderFromStringFShaderFromString(String vShader, String fShader) {
        super.initWithVertexVShaderFromStringFShaderFromString(vShader, fShader);

        mInputRotation2 = GPUImageRotationMode.kGPUImageNoRotation;
        hasSetFirstTexture = false;
        hasReceivedFirstFrame = false;
        hasReceivedSecondFrame = false;
        firstFrameWasVideo = false;
        secondFrameWasVideo = false;
        firstFrameCheckDisabled = false;
        secondFrameCheckDisabled = false;
        firstFrameTime = Long.MAX_VALUE;
        secondFrameTime = Long.MAX_VALUE;

        GPUImageOutput.runSynchronouslyOnVideoProcessingQueue(new Runnable() {
            @Override
            public void run() {
                GPUImageContext.useImageProcessingContext();
                mFilterTextureCoordinateAttribute2 = mFilterProgram.attributeIndex("inputTextureCoordinate2");
                mFilterInputTextureUniform2 = mFilterProgram.uniformIndex("inputImageTexture2");
                GLES20.glEnableVertexAttribArray(mFilterTextureCoordinateAttribute2);
            }
        });
        return this;
    }

    /**
     * Registers the second coordinate attribute after the base attributes.
     */
    public void initializeAttributes() {
        super.initializeAttributes();
        mFilterProgram.addAttribute("inputTextureCoordinate2");
    }

    @Override
    public void renderToTextureWithVerticesAndCoordinates(FloatBuffer vertices, FloatBuffer texCoords) {
        GPUImageContext.useImageProcessingContext();

        // Note: the first is GL_TEXTURE2
        GPUImageContext.setActiveShaderProgram(mFilterProgram);

        // Each pass takes a new output framebuffer sized by sizeOfFBO from the shared cache.
        mOutputFramebuffer = GPUImageContext.sharedFramebufferCache().fetchFramebufferForSize(sizeOfFBO(), false);
        mOutputFramebuffer.activateFramebuffer();
        setUniformsForProgramAtIndex(0);

        GLES20.glClearColor(mBackgroundColorRed, mBackgroundColorGreen, mBackgroundColorBlue, mBackgroundColorAlpha);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        // Both framebuffers must be set before this point because getmTexture is called on each;
        // the samplers receive the unit numbers 2 and 3.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mFirstInputFramebuffer.getmTexture());
        GLES20.glUniform1i(mFilterInputTextureUniform, 2);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mSecondInputFramebuffer.getmTexture());
        GLES20.glUniform1i(mFilterInputTextureUniform2, 3);

        GLES20.glVertexAttribPointer(mFilterPositionAttribute, 2, GLES20.GL_FLOAT,
                false, 0, vertices);
        GLES20.glVertexAttribPointer(mFilterTextureCoordinateAttribute, 2,
                GLES20.GL_FLOAT, false, 0, texCoords);
        // The second input's coordinates come from its own rotation, not from the caller's
        // texCoords.
        GLES20.glVertexAttribPointer(mFilterTextureCoordinateAttribute2, 2,
                GLES20.GL_FLOAT, false, 0, textureCoordinatesForRotation(mInputRotation2));

        GLES20.glEnableVertexAttribArray(mFilterPositionAttribute);
        GLES20.glEnableVertexAttribArray(mFilterTextureCoordinateAttribute);
        GLES20.glEnableVertexAttribArray(mFilterTextureCoordinateAttribute2);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        // Balances the locks taken in setInputFramebuffer.
        mFirstInputFramebuffer.unlock();
        mSecondInputFramebuffer.unlock();
    }

    @Override
    public int nextAvailableTextureIndex() {
        if (hasSetFirstTexture) {
            return 1;
        } else {
            return 0;
        }
    }

    // 兼容基类
    @Override
    public void setInputFramebuffer(GPUImageFramebuffer newInputFramebuffer, int textureIndex) {
        // Any index other than 0 is treated as the second input; null is stored without locking.
        if (textureIndex == 0) {
            hasSetFirstTexture = true;
            mFirstInputFramebuffer = newInputFramebuffer;
            if (mFirstInputFramebuffer != null) {
                mFirstInputFramebuffer.lock();
            }
        } else {
            mSecondInputFramebuffer = newInputFramebuffer;
            if (newInputFramebuffer != null) {
                newInputFramebuffer.lock();
            }
        }
    }

    @Override
    public void setInputSize(AndroidSize newSize, int textureIndex) {
        // Only index 0 is forwarded, so the second input's size never reaches the base class.
        if (textureIndex == 0) {
            super.setInputSize(newSize, textureIndex);
            if (newSize == null) {
                hasSetFirstTexture = false;
            }
        }
    }

    @Override
    public void setInputRotation(GPUImageRotationMode newInputRotation, int textureIndex) {
        if (textureIndex == 0) {
            mInputRotation = newInputRotation;
        } else {
            mInputRotation2 = newInputRotation;
        }
    }

    @Override
    public AndroidSize rotatedSize(AndroidSize sizeToRotate, int textureIndex) {
        AndroidSize rotatedSize = new AndroidSize();
        // Index 0 uses the first rotation and any other index the second; e.g. 1920x1080 under a
        // rotation that swaps axes becomes 1080x1920, returned as a new object.
        boolean flag = GPUImageRotationSwapsWidthAndHeight(textureIndex == 0 ? mInputRotation : mInputRotation2);
        if (flag) {
            rotatedSize.width = sizeToRotate.height;
            rotatedSize.height = sizeToRotate.width;
        } else {
            rotatedSize.width = sizeToRotate.width;
            rotatedSize.height = sizeToRotate.height;
        }

        return rotatedSize;
    }

    @Override
    public void newFrameReadyAtTime(long frameTime, int textureIndex) {
        // Each branch records its own input and, if the other input's check is disabled, marks
        // that one received too.
        if (textureIndex == 0) {
            hasReceivedFirstFrame = true;
            firstFrameTime = frameTime;
            if (secondFrameCheckDisabled) {
                hasReceivedSecondFrame = true;
            }
        } else {
            hasReceivedSecondFrame = true;
            secondFrameTime = frameTime;
            if (firstFrameCheckDisabled) {
                hasReceivedFirstFrame = true;
            }
        }

        // Two frames have arrived

        if (hasReceivedFirstFrame && hasReceivedSecondFrame) {
            // Fall back to the second frame's time if the first never set one
            long passTime = firstFrameTime;
            // firstFrameTime is Long.MAX_VALUE only while no frame has come on index 0; e.g. with
            // the first check disabled and a single frame on index 1 at time 500, passTime becomes
            // 500, but once set firstFrameTime carries over to later passes.
            if (passTime == Long.MAX_VALUE) {
                passTime = secondFrameTime;
            }
            // The combined frame is forwarded as index 0 to the base filter's newFrameReadyAtTime.
            super.newFrameReadyAtTime(passTime, 0);
            // Resetting both flags makes the next output wait for new reports from each input that
            // is not excused.
            hasReceivedFirstFrame = false;
            hasReceivedSecondFrame = false;
        }
    }
}
