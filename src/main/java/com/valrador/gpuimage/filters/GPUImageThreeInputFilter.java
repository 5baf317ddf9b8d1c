/*
 * Combines three input images in one shader pass by adding a third framebuffer, rotation and
 * coordinate attribute to the two-input filter. Upstream sources claim slots through
 * nextAvailableTextureIndex, hand over framebuffers with setInputFramebuffer, which locks them,
 * and report frames through newFrameReadyAtTime. Once each of the three inputs has reported, or is
 * marked present because its check is disabled, it draws all three textures into an output
 * framebuffer from the cache, unlocks them and notifies targets. Initialization must go through
 * initWithVertexVShaderFromStringFShaderFromString so the third attribute and sampler locations
 * are known before rendering.
 */
package com.valrador.gpuimage.filters;

import android.opengl.GLES20;

import com.valrador.gpuimage.GPUImageContext;
import com.valrador.gpuimage.GPUImageFramebuffer;
import com.valrador.gpuimage.GPUImageOutput;
import com.valrador.gpuimage.GPUImageRotationMode;
import com.valrador.gpuimage.android.AndroidSize;
import com.valrador.gpuimage.android.AndroidUtils;

import java.nio.FloatBuffer;

public class GPUImageThreeInputFilter extends GPUImageTwoInputFilter {

    /**
     * Copies the xy of three coordinate attributes into varyings, so a paired fragment shader can
     * read textureCoordinate through textureCoordinate3; the third sampler is looked up under the
     * name inputImageTexture3.
     */
    public static final String kGPUImageThreeInputTextureVertexShaderString = "\n"
            + "attribute vec4 position;\n"
            + "attribute vec4 inputTextureCoordinate;\n"
            + "attribute vec4 inputTextureCoordinate2;\n"
            + "attribute vec4 inputTextureCoordinate3;\n"
            + "varying vec2 textureCoordinate;\n"
            + " varying vec2 textureCoordinate2;\n"
            + "varying vec2 textureCoordinate3;\n"
            + "void main(){\n"
            + "  gl_Position = position;\n"
            + "  textureCoordinate = inputTextureCoordinate.xy;"
            + "  textureCoordinate2 = inputTextureCoordinate2.xy;"
            + "  textureCoordinate3 = inputTextureCoordinate3.xy;\n" + "}\n";
    
    /**
     * Third input, kept locked from setInputFramebuffer until
     * renderToTextureWithVerticesAndCoordinates unlocks it after drawing.
     */
    protected GPUImageFramebuffer mThirdInputFramebuffer;
    
    /**
     * Set when a framebuffer arrives on index 1 and cleared by a null size on index 1; while set,
     * nextAvailableTextureIndex returns 2.
     */
    protected boolean hasSetSecondTexture;
    protected boolean hasReceivedThirdFrame;
    /**
     * Holds Long.MAX_VALUE until a frame on the third input records its time.
     */
    protected long thirdFrameTime;
    protected boolean thirdFrameWasVideo;
    protected boolean thirdFrameCheckDisabled;

    /**
     * Stays -1 until initialization looks it up in the program.
     */
    protected int mFilterTextureCoordinateAttribute3 = -1;
    protected int mFilterInputTextureUniform3 = -1;
    protected GPUImageRotationMode mInputRotation3 = null;
    
    /**
     * With this set, a frame on index 0 or 1 also marks the third input as received, so rendering
     * proceeds with whatever third framebuffer was last set.
     */
    public void disableThirdFrameCheck() {
        thirdFrameCheckDisabled = true;
    }
    
    
    public GPUImageTwoInputFilter initWithFragmentShaderFromString(String fragmentShader) {
        return initWithVertexVShaderFromStringFShaderFromString(kGPUImageThreeInputTextureVertexShaderString,
                fragmentShader);
    }

    /**
     * Base initialization runs first because the lookups below read mFilterProgram; the location
     * queries and the attribute enable run with the processing context current on the video
     * processing queue.
     */
    public GPUImageTwoInputFilter initWithVertexVShaderFromStringFShaderFromString(String vShader, String fShader) {
        super.initWithVertexVShaderFromStringFShaderFromString(vShader, fShader);

        mInputRotation3 = GPUImageRotationMode.kGPUImageNoRotation;
        hasSetSecondTexture = false;
        hasReceivedThirdFrame = false;
        thirdFrameWasVideo = false;
        thirdFrameCheckDisabled = false;
        thirdFrameTime = Long.MAX_VALUE;

        GPUImageOutput.runSynchronouslyOnVideoProcessingQueue(new Runnable() {
            @Override
            public void run() {
                GPUImageContext.useImageProcessingContext();
                mFilterTextureCoordinateAttribute3 = mFilterProgram.attributeIndex("inputTextureCoordinate3");
                mFilterInputTextureUniform3 = mFilterProgram.uniformIndex("inputImageTexture3");
                GLES20.glEnableVertexAttribArray(mFilterTextureCoordinateAttribute3);
            }
        });
        return this;
    }


    
    /**
     * Registers the third coordinate attribute after those added by the base classes.
     */
    public void initializeAttributes() {
        super.initializeAttributes();
        mFilterProgram.addAttribute("inputTextureCoordinate3");
    }
    
    @Override
    public void renderToTextureWithVerticesAndCoordinates(FloatBuffer vertices,
            FloatBuffer texCoords) {
        GPUImageContext.useImageProcessingContext();

        // Each pass takes an output framebuffer sized by sizeOfFBO from the shared cache instead
        // of keeping the previous one.
        mOutputFramebuffer = GPUImageContext.sharedFramebufferCache().fetchFramebufferForSize(sizeOfFBO(), false);
        mOutputFramebuffer.activateFramebuffer();

        // Note: the first is GL_TEXTURE2
        GPUImageContext.setActiveShaderProgram(mFilterProgram);

        setUniformsForProgramAtIndex(0);

        GLES20.glClearColor(mBackgroundColorRed, mBackgroundColorGreen, mBackgroundColorBlue, mBackgroundColorAlpha);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        // All three input framebuffers must be set before this point because getmTexture is called
        // on each; every sampler uniform receives its texture unit number (2, 3, 4), not a texture
        // name.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mFirstInputFramebuffer.getmTexture());
        GLES20.glUniform1i(mFilterInputTextureUniform, 2);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mSecondInputFramebuffer.getmTexture());
        GLES20.glUniform1i(mFilterInputTextureUniform2, 3);
        
        GLES20.glActiveTexture(GLES20.GL_TEXTURE4);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mThirdInputFramebuffer.getmTexture());
        GLES20.glUniform1i(mFilterInputTextureUniform3, 4);

        GLES20.glVertexAttribPointer(mFilterPositionAttribute, 2,
                GLES20.GL_FLOAT, false, 0, vertices);
        GLES20.glVertexAttribPointer(mFilterTextureCoordinateAttribute, 2,
                GLES20.GL_FLOAT, false, 0, texCoords);
        // Only the first input uses the caller's coordinates; the second and third get coordinates
        // built from their own rotations, so each source can be oriented separately.
        GLES20.glVertexAttribPointer(mFilterTextureCoordinateAttribute2, 2,
                GLES20.GL_FLOAT, false, 0, textureCoordinatesForRotation(mInputRotation2));
        GLES20.glVertexAttribPointer(mFilterTextureCoordinateAttribute3, 2,
                GLES20.GL_FLOAT, false, 0, textureCoordinatesForRotation(mInputRotation3));

        GLES20.glEnableVertexAttribArray(mFilterPositionAttribute);
        GLES20.glEnableVertexAttribArray(mFilterTextureCoordinateAttribute);
        GLES20.glEnableVertexAttribArray(mFilterTextureCoordinateAttribute2);
        GLES20.glEnableVertexAttribArray(mFilterTextureCoordinateAttribute3);

        // Four vertices as a triangle strip draw a single quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        // Releases the locks taken in setInputFramebuffer.
        mFirstInputFramebuffer.unlock();
        mSecondInputFramebuffer.unlock();
        mThirdInputFramebuffer.unlock();
    }
    
    /**
     * The second flag is checked first, so once index 1 is set this returns 2 even if a null size
     * has since cleared hasSetFirstTexture.
     */
    @Override
    public int nextAvailableTextureIndex() {
        if (hasSetSecondTexture) {
            return 2;
        } else if (hasSetFirstTexture) {
            return 1;
        } else {
            return 0;
        }
    }
    
    // 兼容基类
    @Override
    public void setInputFramebuffer(GPUImageFramebuffer newInputFramebuffer, int textureIndex) {
        // Any index other than 0 or 1 is stored as the third input, and no flag records it; a null
        // framebuffer is stored but not locked.
        if (textureIndex == 0) {
            hasSetFirstTexture = true;
            mFirstInputFramebuffer = newInputFramebuffer;
        } else if (textureIndex == 1) {
            hasSetSecondTexture = true;
            mSecondInputFramebuffer = newInputFramebuffer;
        } else {
            mThirdInputFramebuffer = newInputFramebuffer;
        }
        if (newInputFramebuffer != null) {
            newInputFramebuffer.lock();
        }
    }

    @Override
    public void setInputSize(AndroidSize newSize, int textureIndex) {

        // Only index 0 reaches the base class; for index 1 a null size just clears
        // hasSetSecondTexture so that slot is offered again, and indices of 2 or more are ignored.
        if (textureIndex == 0) {
            super.setInputSize(newSize, textureIndex);
            if (newSize == null) {
                hasSetFirstTexture = false;
            }
        } else if (textureIndex == 1) {
            if (newSize == null) {
                hasSetSecondTexture = false;
            }
        }
    }

    @Override
    public void setInputRotation(GPUImageRotationMode newInputRotation, int textureIndex) {

        // Indices 0 and 1 select the first two rotations; every other index sets the third.
        if (textureIndex == 0) {
            mInputRotation = newInputRotation;
        } else if (textureIndex == 1) {
            mInputRotation2 = newInputRotation;
        } else {
            mInputRotation3 = newInputRotation;
        }
    }
    
    @Override
    public AndroidSize rotatedSize(AndroidSize sizeToRotate, int textureIndex) {
        // Builds a new size and leaves the argument untouched; e.g. 640x480 on an input whose
        // rotation swaps axes yields 480x640, and indices other than 0 and 1 use the third
        // rotation.
        AndroidSize rotatedSize = new AndroidSize();
        boolean flag = GPUImageRotationSwapsWidthAndHeight(textureIndex == 1 ? mInputRotation2 :
            (textureIndex == 0 ? mInputRotation : mInputRotation3));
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
        
        // Returns without recording anything if all three flags are already set; the flags are
        // cleared after each render below.
        if (hasReceivedFirstFrame && hasReceivedSecondFrame && hasReceivedThirdFrame) {
            return;
        }

        // Each branch records its own input and marks every input whose check is disabled as
        // received, so with the second and third checks disabled a frame on index 0 alone triggers
        // a render.
        if (textureIndex == 0) {
            hasReceivedFirstFrame = true;
            firstFrameTime = frameTime;
            if (secondFrameCheckDisabled) {
                hasReceivedSecondFrame = true;
            }
            if (thirdFrameCheckDisabled) {
                hasReceivedThirdFrame = true;
            }
        } else if (textureIndex == 1) {
            hasReceivedSecondFrame = true;
            secondFrameTime = frameTime;
            if (firstFrameCheckDisabled) {
                hasReceivedFirstFrame = true;
            }
            if (thirdFrameCheckDisabled) {
                hasReceivedThirdFrame = true;
            }
        } else {
            hasReceivedThirdFrame = true;
            thirdFrameTime = frameTime;
            if (firstFrameCheckDisabled) {
                hasReceivedFirstFrame = true;
            }
            if (secondFrameCheckDisabled) {
                hasReceivedSecondFrame = true;
            }
        }
        
        // All three frames have arrived

        if (hasReceivedFirstFrame && hasReceivedSecondFrame && hasReceivedThirdFrame) {
            // Renders directly instead of through the base newFrameReadyAtTime, using
            // imageVertices and coordinates from the first input's rotation.
            renderToTextureWithVerticesAndCoordinates(AndroidUtils.directFloatBufferFromFloatArray(imageVertices),
                    textureCoordinatesForRotation(mInputRotation));
            // Targets receive this call's frameTime, the time of whichever input completed the
            // set.
            informTargetsAboutNewFrameAtTime(frameTime);
            // Clearing the flags makes the next pass wait for all three inputs again.
            hasReceivedFirstFrame = false;
            hasReceivedSecondFrame = false;
            hasReceivedThirdFrame = false;
        }
    }
    

}
