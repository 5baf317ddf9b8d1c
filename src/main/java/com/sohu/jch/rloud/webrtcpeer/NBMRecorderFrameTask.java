/*
 * Holds the latest video frame in a direct buffer and, on a fixed-rate timer, hands it to a
 * callback for encoding. The owner creates it with the frame size and audio buffer length, sets
 * the event, calls start, feeds frames through setFrame from the render thread, and finally calls
 * stop, which cancels the timers and releases both native buffers. bufferLock guards the buffers
 * between the render thread, the timer thread and stop, and a frame size change reallocates the
 * video buffer.
 */
package com.sohu.jch.rloud.webrtcpeer;

import com.sohu.jch.rloud.util.NBMLogCat;
import com.sohu.jch.rloud.util.jniNative.JchUtilJni;

import java.nio.ByteBuffer;
import java.util.Timer;
import java.util.TimerTask;

import org.webrtc.VideoRenderer;

/**
 * 音视频帧定时获取任务
 */
public class NBMRecorderFrameTask extends TimerTask {

    private int width;
    private int height;
    /**
     * Set by start and cleared by stop; the recorder reads it to decide whether to copy frames
     * into this task.
     */
    private boolean start = false;
    private ByteBuffer videoBuffer;
    private ByteBuffer audioBuffer;
    private Object bufferLock = new Object();
    /**
     * A Timer cannot be reused after cancel, stop nulls both timers, and a TimerTask can be
     * scheduled only once, so each task instance runs a single time.
     */
    private Timer videoTimer = new Timer();
    private Timer audioTimer = new Timer();
    private NBMRecorderfRameTaskEvent event;

    public NBMRecorderFrameTask(int width, int height, int audioBufLength) {
        this.width = width;
        this.height = height;
        synchronized (bufferLock) {
            // I420 holds a full Y plane plus quarter-size U and V planes, hence width * height * 3
            // / 2 bytes.
            videoBuffer = JchUtilJni.createByteBufferAllocateDirect(width * height * 3 / 2);
            audioBuffer = JchUtilJni.createByteBufferAllocateDirect(audioBufLength);
        }
    }

    public void setEvent(NBMRecorderfRameTaskEvent event) {
        this.event = event;
    }

    public synchronized void start(int videoDelay, int videoPeriod, int audioPeriod) {
        start = true;
        // The task schedules itself, so run fires on the timer thread after videoDelay ms and then
        // every videoPeriod ms.
        videoTimer.schedule(this, videoDelay, videoPeriod);
    }

    public synchronized boolean isStart() {
        return start;
    }

    public synchronized void stop() {
        start = false;
        videoTimer.cancel();
        videoTimer = null;
        audioTimer.cancel();
        audioTimer = null;
        // Buffers are freed under bufferLock, so a run or setFrame already in progress finishes
        // before they are released, and the null checks in those methods skip later calls.
        synchronized (bufferLock) {
            JchUtilJni.releasByteBufer(videoBuffer);
            JchUtilJni.releasByteBufer(audioBuffer);
            videoBuffer = null;
            audioBuffer = null;
        }
    }

    private boolean checkFrameSize(int width, int height) {
        if (this.width == width && this.height == height) {
            return true;
        }
        return false;
    }

    /**
     * Reallocates only if the buffer still exists, so a frame arriving after stop does not create
     * a new one.
     */
    private void resizeBuffer(long capacity) {
        synchronized (bufferLock) {
            if (null != videoBuffer) {
                JchUtilJni.releasByteBufer(videoBuffer);
                videoBuffer = JchUtilJni.createByteBufferAllocateDirect(capacity);
            }
        }
    }

    public void setFrame(VideoRenderer.I420Frame i420Frame) {
        // A size change, e.g. from 640 x 480 to 1280 x 720, grows the buffer from 460800 to
        // 1382400 bytes before copying.
        if (!checkFrameSize(i420Frame.width, i420Frame.height)) {
            int capacity = i420Frame.width * i420Frame.height * 3 / 2;
            resizeBuffer(capacity);
            width = i420Frame.width;
            height = i420Frame.height;
        }
        synchronized (bufferLock) {
            if (null != videoBuffer) {
                videoBuffer.rewind();
                NBMLogCat.debug("yuvPlanes[0] : " + i420Frame.yuvPlanes[0].capacity());
                videoBuffer.put(i420Frame.yuvPlanes[0]);
                videoBuffer.put(i420Frame.yuvPlanes[1]);
                videoBuffer.put(i420Frame.yuvPlanes[2]);
                // Back to position 0 so the encoder reads the whole frame.
                videoBuffer.position(0);
            }
        }
    }

    /**
     * Copies one audio buffer into audioBuffer, then clears the source so the caller can refill it
     * from position 0.
     */
    public void setAudioData(ByteBuffer buffer) {
        synchronized (bufferLock) {
            if (null != audioBuffer) {
                audioBuffer.rewind();
                audioBuffer.put(buffer);
                audioBuffer.position(0);
            }
        }
        buffer.flip();
        buffer.clear();
    }

    @Override
    public void run() {
        // Uses the same lock as setFrame, so the callback never sees a half-copied frame, and a
        // null buffer after stop skips encoding.
        synchronized (bufferLock) {
            if (null != videoBuffer) {
                event.recordVideoCallBack(videoBuffer, width, height);
            }
        }
    }

    public interface NBMRecorderfRameTaskEvent {
        void recordVideoCallBack(ByteBuffer videoBuffer, int width, int height);
    }
}
