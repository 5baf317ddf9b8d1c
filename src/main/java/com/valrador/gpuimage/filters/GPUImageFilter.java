/*
 * Runs one GLES2 shader pass over one input framebuffer and passes the result down a chain of
 * targets. An init method builds the program on the processing queue. Then, for each frame, an
 * upstream output calls setInputRotation, setInputSize and setInputFramebuffer, which locks the
 * framebuffer, followed by newFrameReadyAtTime. That call draws a full-screen strip into a cached
 * framebuffer of sizeOfFBO(), unlocks the input, and informTargetsAboutNewFrameAtTime repeats the
 * same sequence on each target. Subclasses change the result through the sizeOfFBO,
 * setUniformsForProgramAtIndex, setupFilterForSize and initializeAttributes hooks.
 */
package com.valrador.gpuimage.filters;

import android.opengl.GLES20;
import android.util.Log;

import com.valrador.gpuimage.GLProgram;
import com.valrador.gpuimage.GPUImageContext;
import com.valrador.gpuimage.GPUImageFramebuffer;
import com.valrador.gpuimage.GPUImageInput;
import com.valrador.gpuimage.GPUImageOutput;
import com.valrador.gpuimage.GPUImageRotationMode;
import com.valrador.gpuimage.android.AndroidSize;
import com.valrador.gpuimage.android.AndroidUtils;

import java.nio.FloatBuffer;

/**
 * A one-input shader pass: draws its input framebuffer, rotated as set, into an output
 * framebuffer of the input's size and hands that to its targets. The default shaders pass the
 * image through.
 */
public class GPUImageFilter extends GPUImageOutput implements GPUImageInput {
    private static final String TAG = "GPUImageFilter";

    /**
     * The attribute names here must match the names initializeAttributes adds and the names looked
     * up with attributeIndex.
     */
    public static final String kGPUImageVertexShaderString = "attribute vec4 position;\n"
            + "attribute vec4 inputTextureCoordinate;\n\nvarying vec2 textureCoordinate;\n\n"
            + "void main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}";

    public static final String kGPUImagePassthroughFragmentShaderString = "varying highp vec2 textureCoordinate;\n\n"
            + "uniform sampler2D inputImageTexture;\n\n"
            + "void main()\n{\n    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}";

    /** Triangle strip over the whole target: bottom-left, bottom-right, top-left, top-right. */
    public static final float[] imageVertices = {-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f};

    /**
     * Each table holds four (s, t) pairs in the same vertex order as imageVertices; the vertex at
     * a given position gets the pair at that position.
     */
    private static final float[] noRotationTextureCoordinates = {0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f};
    private static final float[] rotateLeftTextureCoordinates = {1.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, 0.0f, 1.0f};
    private static final float[] rotateRightTextureCoordinates = {0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 0.0f};
    private static final float[] verticalFlipTextureCoordinates = {0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f};
    private static final float[] horizontalFlipTextureCoordinates = {1.0f, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 1.0f};
    private static final float[] rotateRightVerticalFlipTextureCoordinates = {0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 1.0f, 1.0f};
    private static final float[] rotateRightHorizontalFlipTextureCoordinates = {1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f};
    private static final float[] rotate180TextureCoordinates = {1.0f, 1.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, 0.0f};

    protected GLProgram mFilterProgram;
    /**
     * All three stay -1 until an init method has run on the processing queue.
     */
    protected int mFilterPositionAttribute = -1;
    protected int mFilterTextureCoordinateAttribute = -1;
    protected int mFilterInputTextureUniform = -1;
    /**
     * Transparent black by default; used by glClearColor before every draw, so it shows wherever
     * the shader leaves alpha below 1.
     */
    protected float mBackgroundColorRed = 0.0f;
    protected float mBackgroundColorGreen = 0.0f;
    protected float mBackgroundColorBlue = 0.0f;
    protected float mBackgroundColorAlpha = 0.0f;
    /**
     * Held locked from setInputFramebuffer until renderToTextureWithVerticesAndCoordinates unlocks
     * it after the draw.
     */
    protected GPUImageFramebuffer mFirstInputFramebuffer;
    protected GPUImageRotationMode mInputRotation = GPUImageRotationMode.kGPUImageNoRotation;
    /**
     * Stored already rotated by rotatedSize; 0 by 0 until the first setInputSize.
     */
    protected AndroidSize inputTextureSize = new AndroidSize();

    /**
     * Builds a new direct buffer on every call, so each frame allocates one; modes not listed,
     * including no rotation, fall to the unrotated table.
     */
    public static FloatBuffer textureCoordinatesForRotation(GPUImageRotationMode rotationMode) {
        float[] coordinates;
        switch (rotationMode) {
            case kGPUImageRotateLeft:
                coordinates = rotateLeftTextureCoordinates;
                break;
            case kGPUImageRotateRight:
                coordinates = rotateRightTextureCoordinates;
                break;
            case kGPUImageFlipVertical:
                coordinates = verticalFlipTextureCoordinates;
                break;
            case kGPUImageFlipHorizonal:
                coordinates = horizontalFlipTextureCoordinates;
                break;
            case kGPUImageRotateRightFlipVertical:
                coordinates = rotateRightVerticalFlipTextureCoordinates;
                break;
            case kGPUImageRotateRightFlipHorizontal:
                coordinates = rotateRightHorizontalFlipTextureCoordinates;
                break;
            case kGPUImageRotate180:
                coordinates = rotate180TextureCoordinates;
                break;
            default:
                coordinates = noRotationTextureCoordinates;
        }
        return AndroidUtils.directFloatBufferFromFloatArray(coordinates);
    }

    public static boolean GPUImageRotationSwapsWidthAndHeight(GPUImageRotationMode rotation) {
        // True only for the four modes that turn the image a quarter turn; 180 degrees and the
        // plain flips keep width and height as they are.
        return rotation == GPUImageRotationMode.kGPUImageRotateLeft || rotation == GPUImageRotationMode.kGPUImageRotateRight
                || rotation == GPUImageRotationMode.kGPUImageRotateRightFlipVertical
                || rotation == GPUImageRotationMode.kGPUImageRotateRightFlipHorizontal;
    }

    public GPUImageFilter init() {
        return initWithVertexVShaderFromStringFShaderFromString(kGPUImageVertexShaderString, kGPUImagePassthroughFragmentShaderString);
    }

    public GPUImageFilter initWithFragmentShaderFromString(String fragmentShader) {
        return initWithVertexVShaderFromStringFShaderFromString(kGPUImageVertexShaderString, fragmentShader);
    }

    /** Builds (or takes from the cache) the program on the processing queue and looks up its inputs. */
    public GPUImageFilter initWithVertexVShaderFromStringFShaderFromString(final String vShader, final String fShader) {
        // Runs synchronously, so the program and the indices are set when this returns.
        runSynchronouslyOnVideoProcessingQueue(new Runnable() {
            @Override
            public void run() {
                GPUImageContext.useImageProcessingContext();
                mFilterProgram = GPUImageContext.sharedImageProcessingContexts()
                        .programForVertexShaderStringFragmentShaderString(vShader, fShader);
                // The program comes from the context's cache, keyed by the two sources; one that
                // is already initialized skips adding attributes and linking. On a failed link the
                // three logs are written and the method still goes on.
                if (!mFilterProgram.ismInitialized()) {
                    initializeAttributes();
                    if (!mFilterProgram.link()) {
                        Log.e(TAG, "Program link log: " + mFilterProgram.getmProgramLog());
                        Log.e(TAG, "Fragment shader compile log: " + mFilterProgram.getmFragmentShaderLog());
                        Log.e(TAG, "Vertex shader compile log: " + mFilterProgram.getmVertexShaderLog());
                    }
                }
                mFilterPositionAttribute = mFilterProgram.attributeIndex("position");
                mFilterTextureCoordinateAttribute = mFilterProgram.attributeIndex("inputTextureCoordinate");
                mFilterInputTextureUniform = mFilterProgram.uniformIndex("inputImageTexture");
                // The program is made active before its attribute arrays are enabled.
                GPUImageContext.setActiveShaderProgram(mFilterProgram);
                GLES20.glEnableVertexAttribArray(mFilterPositionAttribute);
                GLES20.glEnableVertexAttribArray(mFilterTextureCoordinateAttribute);
            }
        });
        return this;
    }

    /**
     * Called before link(); a subclass that overrides it to add attributes should call this too,
     * or position and inputTextureCoordinate are not added.
     */
    public void initializeAttributes() {
        mFilterProgram.addAttribute("position");
        mFilterProgram.addAttribute("inputTextureCoordinate");
    }

    public GLProgram getFilterProgram() {
        return mFilterProgram;
    }

    public GPUImageRotationMode getInputRotation() {
        return mInputRotation;
    }

    /**
     * Takes effect on the next draw; glClearColor clamps each component to 0..1.
     */
    public void setBackgroundColor(float red, float green, float blue, float alpha) {
        mBackgroundColorRed = red;
        mBackgroundColorGreen = green;
        mBackgroundColorBlue = blue;
        mBackgroundColorAlpha = alpha;
    }

    /** The output size: the input's, turned by the input rotation. */
    public AndroidSize sizeOfFBO() {
        // Returns a copy, so callers cannot change inputTextureSize through it; subclasses
        // override it to choose another output size.
        return new AndroidSize(inputTextureSize.width, inputTextureSize.height);
    }

    /** Hook for subclasses to set their uniforms before a draw. */
    public void setUniformsForProgramAtIndex(int programIndex) {
    }

    /** Hook for subclasses whose uniforms depend on the frame size. */
    public void setupFilterForSize(AndroidSize filterFrameSize) {
    }

    /**
     * Needs a non-null input framebuffer; newFrameReadyAtTime checks this first. The output comes
     * from the shared cache at sizeOfFBO() and is activated before uniforms are set and the target
     * is cleared. The input is bound to texture unit 2, and the sampler uniform is set to that
     * same unit number.
     */
    public void renderToTextureWithVerticesAndCoordinates(FloatBuffer vertices, FloatBuffer textureCoordinates) {
        GPUImageContext.useImageProcessingContext();
        GPUImageContext.setActiveShaderProgram(mFilterProgram);
        mOutputFramebuffer = GPUImageContext.sharedFramebufferCache().fetchFramebufferForSize(sizeOfFBO(), false);
        mOutputFramebuffer.activateFramebuffer();
        setUniformsForProgramAtIndex(0);
        GLES20.glClearColor(mBackgroundColorRed, mBackgroundColorGreen, mBackgroundColorBlue, mBackgroundColorAlpha);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mFirstInputFramebuffer.getmTexture());
        GLES20.glUniform1i(mFilterInputTextureUniform, 2);
        GLES20.glVertexAttribPointer(mFilterPositionAttribute, 2, GLES20.GL_FLOAT, false, 0, vertices);
        GLES20.glVertexAttribPointer(mFilterTextureCoordinateAttribute, 2, GLES20.GL_FLOAT, false, 0, textureCoordinates);
        GLES20.glEnableVertexAttribArray(mFilterPositionAttribute);
        GLES20.glEnableVertexAttribArray(mFilterTextureCoordinateAttribute);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        // Balances the lock taken in setInputFramebuffer; the input is no longer needed once the
        // draw has been issued.
        mFirstInputFramebuffer.unlock();
    }

    public void informTargetsAboutNewFrameAtTime(long frameTime) {
        // The first loop hands every target its framebuffer and size before any target is told to
        // draw. mTargets and mTargetTextureIndices are read as parallel lists by index.
        for (int i = 0; i < mTargets.size(); i++) {
            GPUImageInput target = mTargets.get(i);
            int textureIndex = mTargetTextureIndices.get(i);
            setInputFramebufferForTarget(target, textureIndex);
            target.setInputSize(sizeOfFBO(), textureIndex);
        }
        // Release our hold so the framebuffer returns to the cache once the targets are done.
        if (mOutputFramebuffer != null) {
            mOutputFramebuffer.unlock();
        }
        removeOutputFramebuffer();
        // Targets draw only now, so each one has already taken its own hold on the framebuffer
        // released above.
        for (int i = 0; i < mTargets.size(); i++) {
            mTargets.get(i).newFrameReadyAtTime(frameTime, mTargetTextureIndices.get(i));
        }
    }

    @Override
    public void newFrameReadyAtTime(long frameTime, int textureIndex) {
        // Skips frames that arrive before any input framebuffer has been set.
        if (mFirstInputFramebuffer == null) {
            return;
        }
        renderToTextureWithVerticesAndCoordinates(AndroidUtils.directFloatBufferFromFloatArray(imageVertices),
                textureCoordinatesForRotation(mInputRotation));
        informTargetsAboutNewFrameAtTime(frameTime);
    }

    @Override
    public int nextAvailableTextureIndex() {
        // Only one input, so every source feeds index 0.
        return 0;
    }

    @Override
    public void setInputFramebuffer(GPUImageFramebuffer newInputFramebuffer, int textureIndex) {
        // A null framebuffer clears the input; the next frame is then skipped.
        mFirstInputFramebuffer = newInputFramebuffer;
        if (mFirstInputFramebuffer != null) {
            mFirstInputFramebuffer.lock();
        }
    }

    /**
     * Uses the rotation current at call time; textureIndex is not used here. Example: 1280 by 720
     * under kGPUImageRotateLeft gives 720 by 1280.
     */
    public AndroidSize rotatedSize(AndroidSize sizeToRotate, int textureIndex) {
        if (GPUImageRotationSwapsWidthAndHeight(mInputRotation)) {
            return new AndroidSize(sizeToRotate.height, sizeToRotate.width);
        }
        return new AndroidSize(sizeToRotate.width, sizeToRotate.height);
    }

    @Override
    public void setInputSize(AndroidSize newSize, int textureIndex) {
        // A null size is ignored. setupFilterForSize runs only when the rotated size differs from
        // the stored one, so size-dependent setup happens once for each change.
        if (newSize == null) {
            return;
        }
        AndroidSize rotated = rotatedSize(newSize, textureIndex);
        if (rotated.width != inputTextureSize.width || rotated.height != inputTextureSize.height) {
            inputTextureSize = rotated;
            setupFilterForSize(sizeOfFBO());
        }
    }

    @Override
    public void setInputRotation(GPUImageRotationMode newInputRotation, int textureIndex) {
        // Only stored: it affects the coordinates of the next frame and the next setInputSize. A
        // size stored earlier is not rotated again.
        mInputRotation = newInputRotation;
    }

    /**
     * The given program is made active first, because glUniform1f writes to whichever program is
     * current. uniform must be a location in that program.
     */
    public void setFloat(final int uniform, final float value, final GLProgram program) {
        runSynchronouslyOnVideoProcessingQueue(new Runnable() {
            @Override
            public void run() {
                GPUImageContext.useImageProcessingContext();
                GPUImageContext.setActiveShaderProgram(program);
                GLES20.glUniform1f(uniform, value);
            }
        });
    }
}
