/*
 * Base for stages that produce frames: it holds the current output framebuffer and parallel lists
 * of targets and their texture indices. Adding and removing targets run synchronously on the
 * processing queue, so they cannot interleave with frame delivery on that queue. The static
 * helpers send work to that queue, blocking or not.
 */
package com.valrador.gpuimage;

import java.util.ArrayList;
import java.util.List;

/**
 * A stage that renders into an output framebuffer and hands it to its targets.
 */
public class GPUImageOutput {
    protected GPUImageFramebuffer mOutputFramebuffer;
    protected List<GPUImageInput> mTargets = new ArrayList<>();
    /**
     * Parallel to mTargets: entry i is the texture index at which target i receives frames.
     */
    protected List<Integer> mTargetTextureIndices = new ArrayList<>();

    public static void runSynchronouslyOnVideoProcessingQueue(Runnable runnable) {
        GPUImageContext.sharedImageProcessingContexts().getContextQueue().dispatchSync(runnable);
    }

    public static void runAsynchronouslyOnVideoProcessingQueue(Runnable runnable) {
        GPUImageContext.sharedImageProcessingContexts().getContextQueue().dispatchAsync(runnable);
    }

    public void setInputFramebufferForTarget(GPUImageInput target, int inputTextureIndex) {
        // Passes the current output framebuffer, which may be null between frames.
        target.setInputFramebuffer(framebufferForOutput(), inputTextureIndex);
    }

    public GPUImageFramebuffer framebufferForOutput() {
        return mOutputFramebuffer;
    }

    /**
     * Only drops the reference; the framebuffer is not unlocked here.
     */
    public void removeOutputFramebuffer() {
        mOutputFramebuffer = null;
    }

    public void addTarget(GPUImageInput newTarget) {
        addTarget(newTarget, newTarget.nextAvailableTextureIndex());
    }

    /**
     * The duplicate check runs outside the queue. The new target is given the current output
     * framebuffer at once, and the call returns only after both lists are updated.
     */
    public void addTarget(final GPUImageInput newTarget, final int textureLocation) {
        if (mTargets.contains(newTarget)) {
            return;
        }
        runSynchronouslyOnVideoProcessingQueue(new Runnable() {
            @Override
            public void run() {
                setInputFramebufferForTarget(newTarget, textureLocation);
                mTargets.add(newTarget);
                mTargetTextureIndices.add(textureLocation);
            }
        });
    }

    public void removeTarget(final GPUImageInput targetToRemove) {
        runSynchronouslyOnVideoProcessingQueue(new Runnable() {
            @Override
            public void run() {
                // Removing the same index from both lists keeps them aligned.
                int index = mTargets.indexOf(targetToRemove);
                if (index >= 0) {
                    mTargets.remove(index);
                    mTargetTextureIndices.remove(index);
                }
            }
        });
    }

    public void removeAllTargets() {
        runSynchronouslyOnVideoProcessingQueue(new Runnable() {
            @Override
            public void run() {
                mTargets.clear();
                mTargetTextureIndices.clear();
            }
        });
    }
}
