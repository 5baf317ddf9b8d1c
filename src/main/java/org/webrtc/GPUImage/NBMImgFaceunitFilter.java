/*
 * Adds FaceUnity rendering to the KSY streamer. The constructor runs the SDK setup and loads the
 * beauty package. Setter methods swap the prop, gesture and beauty-filter items under the object's
 * lock. Each buffer frame that reaches the sink pin is drawn into in place, in that same lock,
 * using the current items.
 */
package org.webrtc.GPUImage;

import android.util.Log;

import com.faceunity.wrapper.faceunity;
import com.ksyun.media.streamer.filter.imgtex.ImgFilterBase;
import com.ksyun.media.streamer.framework.ImgBufFrame;
import com.ksyun.media.streamer.framework.SinkPin;
import com.ksyun.media.streamer.util.gles.GLRender;

/**
 * The FaceUnity stage of the streamer's filter chain. Camera buffers reach it through its buffer
 * sink pin while FaceUnity is enabled; it draws the beauty item and the chosen prop into them.
 * Without a set-up FaceUnity SDK the frames pass unchanged.
 */
public class NBMImgFaceunitFilter extends ImgFilterBase {
    private static final String TAG = "NBMImgFaceunitFilter";

    /**
     * Result of the single fuSetup call; when false, every item setter and render return without
     * calling the SDK.
     */
    private final boolean setup;
    /**
     * Item handles, where 0 means none; propItem and gestureItem start as none.
     */
    private int beautyItem;
    private int propItem;
    private int gestureItem;
    /**
     * Passed to the SDK and increased once for each rendered frame.
     */
    private int frameId = 0;
    private boolean mirror;
    private int targetWidth, targetHeight;

    /**
     * Frames are changed in place; this pin does not pass them on.
     */
    private final SinkPin<ImgBufFrame> bufSinkPin = new SinkPin<ImgBufFrame>() {
        @Override
        public void onFrameAvailable(ImgBufFrame frame) {
            render(frame);
        }
    };

    public NBMImgFaceunitFilter(GLRender glRender, byte[] setupData, byte[] beautyData) {
        // A nonzero result from fuSetup counts as success.
        setup = faceunity.fuSetup(setupData, null, null) != 0;
        if (setup) {
            beautyItem = faceunity.fuCreateItemFromPackage(beautyData);
        } else {
            Log.w(TAG, "faceunity is not set up; frames pass unchanged");
        }
    }

    public SinkPin<ImgBufFrame> getBufSinkPin() {
        return bufSinkPin;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void setTargetSize(int width, int height) {
        targetWidth = width;
        targetHeight = height;
    }

    public synchronized void setPropData(byte[] data) {
        if (setup) {
            // The old item is destroyed before the new one is made; null data leaves no item.
            if (propItem != 0) faceunity.fuDestroyItem(propItem);
            propItem = data == null ? 0 : faceunity.fuCreateItemFromPackage(data);
        }
    }

    public synchronized void setGesterData(byte[] data) {
        if (setup) {
            if (gestureItem != 0) faceunity.fuDestroyItem(gestureItem);
            gestureItem = data == null ? 0 : faceunity.fuCreateItemFromPackage(data);
        }
    }

    public synchronized void setmBeautyType(String beautyType) {
        if (setup && beautyItem != 0) {
            faceunity.fuItemSetParam(beautyItem, "filter_name", beautyType);
        }
    }

    /**
     * Synchronized with the setters, so an item is never destroyed during a render. Only frames
     * whose buffer has an accessible backing array are drawn, because the SDK call takes a byte
     * array and writes into it.
     */
    private synchronized void render(ImgBufFrame frame) {
        if (!setup || !frame.buf.hasArray()) {
            return;
        }
        int[] items = {beautyItem, propItem, gestureItem};
        faceunity.fuRenderToNV21Image(frame.buf.array(), frame.format.width, frame.format.height, frameId++, items,
                mirror ? 1 : 0);
    }
}
