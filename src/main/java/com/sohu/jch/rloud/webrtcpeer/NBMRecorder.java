/*
 * Records the local WebRTC video and audio into a file through an encoder worker, and takes
 * single-frame snapshots. renderFrame and audioData receive frames from the media pipeline. Before
 * recording, they only keep the latest frame size and audio format, which startRecoder polls for
 * before it creates an NBMRecorderFrameTask and an encoder worker. During recording, renderFrame
 * copies each frame into the task, whose timer calls recordVideoCallBack every framePeriod ms,
 * while audioData encodes PCM directly. frameLock guards the task and worker against the frame
 * callbacks, and the encoder listener clears both when encoding stops or fails.
 */
package com.sohu.jch.rloud.webrtcpeer;

import com.sohu.jch.rloud.util.HandlerExecutor;
import com.sohu.jch.rloud.util.NBMLogCat;
import com.sohu.player.SohuEncodeListener;
import com.sohu.player.SohuEncoderHelper;
import com.sohu.player.SohuScrotHelper;
import com.sohu.player.SohuScrotListener;

import java.nio.ByteBuffer;

import org.webrtc.AudioDataPipe;
import org.webrtc.VideoRenderer;

/**
 * 录制helper
 */
public class NBMRecorder implements VideoRenderer.Callbacks, AudioDataPipe.Callbacks, Comparable<NBMRecorder>, NBMRecorderFrameTask.NBMRecorderfRameTaskEvent {

    /**
     * Created by startRecoder and cleared on stop or encoder error; a non-null, started task is
     * what switches renderFrame from size tracking to frame copying.
     */
    private NBMRecorderFrameTask recorderTask;

    /**
     * Latest video frame size seen while not recording; startRecoder waits until both are
     * non-zero.
     */
    private int width;
    private int height;
    /**
     * Set by snapshot and cleared once the next YUV frame is captured, so only one snapshot
     * request is pending at a time.
     */
    private boolean snapshotFlag = false;

    /**
     * Audio format copied from every audioData call; sample_rate must be non-zero before recording
     * starts, and samples and sample_rate give the audio timer period.
     */
    private int channels;
    private int sample_rate;
    private int samples;
    private int audioBufLength;

    /**
     * Video timer delay and period in ms; 1000 / 66 gives about 15 frames per second.
     */
    private int framePeriod = 66;

    private SohuEncoderHelper.EncodeWorker worker;

    /**
     * Serialises renderFrame, audioData, startRecoder and stopRecorder around recorderTask and
     * worker.
     */
    private Object frameLock = new Object();

    /**
     * Encoder callbacks: error and stop both stop the frame task and drop the worker, so the frame
     * callbacks stop feeding it; events reach recoderListener, which stopRecorder sets, only when
     * it is non-null.
     */
    private SohuEncodeListener listener = new SohuEncodeListener() {
        @Override
        public void onEncoderStart() {
            if (null != recoderListener) {
                NBMLogCat.debug("onEncoderStart ");
                recoderListener.onRecorderStart();
            }
        }

        @Override
        public void onEncoderError(int what) {
            NBMLogCat.debug("onEncoderError " + what);
            if (null != recorderTask) {
                recorderTask.stop();
                recorderTask = null;
            }
            if (null != recoderListener) {
                recoderListener.onRecorderError(what);
            }
            if (null != worker) {
                worker = null;
            }
        }

        @Override
        public void onEncoderStop(String localPath) {
            NBMLogCat.debug("onEncoderStop " + localPath);
            if (null != recorderTask) {
                recorderTask.stop();
                recorderTask = null;
            }
            worker = null;
            if (null != recoderListener) {
                recoderListener.onRecorderStop(localPath);
            }
        }
    };

    private HandlerExecutor recorderExecutor = new HandlerExecutor();

    /**
     * Shared by video and audio encoding so both streams get presentation times from the same
     * start point.
     */
    private TimestampUtil timestampUtil = new TimestampUtil();

    private NBMMediaRecorderListener recoderListener;

    /**
     * Pending snapshot request built by snapshot and consumed by snapshotInternal on the next YUV
     * frame.
     */
    private SohuScrotHelper.ScrotEvent event;

    private boolean checkSize(int width, int height) {
        if (this.width == width && this.height == height) {
            return true;
        }
        return false;
    }

    public interface ErrorCallBack {
        void Result(boolean iError, String szTipInfo);
    }

    /**
     * Waits on a new thread until renderFrame has stored a non-zero frame size and audioData a
     * non-zero sample rate. Each poll sleeps
     * 100 ms and ms counts polls, so ms = 30 gives up after about 3.1 s. errorCallBack is called
     * only on timeout or interruption, never on success.
     */
    public void startRecoder(final String localPath, final int ms, final ErrorCallBack errorCallBack) {
        new Thread(new Runnable() {
            int times = 0;

            @Override
            public void run() {
                // The encoder needs both the video size and the audio sample rate, so recording
                // cannot begin until a video frame and an audio buffer have both arrived.
                while (width == 0 || height == 0 || sample_rate == 0) {
                    try {
                        Thread.sleep(100l);
                        times++;
                        // times is checked after each sleep, so with ms = 0 the loop gives up
                        // after a single 100 ms poll.
                        if (times <= ms) continue;
                        String err = "can't recorder for frame width : " + width + " height : " + height;
                        NBMLogCat.warn(err);
                        errorCallBack.Result(true, err);
                        return;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        errorCallBack.Result(true, e.getMessage());
                        return;
                    }
                }
                // Holding frameLock means renderFrame and audioData see the task and the worker
                // assigned together, never one without the other.
                synchronized (frameLock) {
                    recorderTask = new NBMRecorderFrameTask(width, height, audioBufLength);
                    recorderTask.setEvent(NBMRecorder.this);
                    timestampUtil.reset();
                    worker = SohuEncoderHelper.getInstance().startMediaRecord(width, height, channels, sample_rate, localPath, null, listener);
                    // Audio period in ms from frames per buffer, in integer arithmetic; for
                    // example 480 samples at 48000 Hz gives 480 * 1000 / 48000 = 10 ms.
                    int audioTimer = samples * 1000 / sample_rate;
                    recorderTask.start(framePeriod, framePeriod, audioTimer);
                }
            }
        }).start();
    }

    /**
     * The listener is stored only when a task exists, so it then receives the encoder's stop
     * callback; stopMediaRecord is called with the current worker whether or not a task existed.
     */
    public void stopRecorder(NBMMediaRecorderListener listener) {
        synchronized (frameLock) {
            if (null != recorderTask) {
                recoderListener = listener;
                recorderTask.stop();
                recorderTask = null;
            }
            SohuEncoderHelper.getInstance().stopMediaRecord(worker);
        }
    }

    private String name;

    public interface NBMMediaRecorderListener {
        void onRecorderStart();

        void onRecorderError(int what);

        void onRecorderStop(String localPath);
    }

    public interface NBMSnapShotListener {
        void onSnapshotSuccess(String savePath);

        void onSnapshotFailed();
    }

    /**
     * Only the first call while a snapshot is pending takes effect, and later calls are ignored
     * until the flag clears; the capture itself happens on the next YUV frame in renderFrame.
     */
    public void snapshot(String savePath, final NBMSnapShotListener listener) {
        if (!snapshotFlag) {
            snapshotFlag = true;
            event = new SohuScrotHelper.ScrotEvent(savePath, new SohuScrotListener() {
                @Override
                public void ScrotSuccessed(String path) {
                    NBMLogCat.debug("snapshot success for : " + path);
                    if (null != listener) {
                        listener.onSnapshotSuccess(path);
                    }
                }

                @Override
                public void ScrotFailed() {
                    NBMLogCat.debug("snapshot failed .");
                    if (null != listener) {
                        listener.onSnapshotFailed();
                        snapshotFlag = false;
                    }
                }
            });
        }
    }

    /**
     * Packs the Y, U and V planes back to back into one direct buffer of width * height * 3 / 2
     * bytes, e.g. 640 x 480 gives 460800, then hands it to the scrot event with the frame size.
     */
    private void snapshotInternal(VideoRenderer.I420Frame i420Frame) {
        ByteBuffer dst = ByteBuffer.allocateDirect(i420Frame.height * i420Frame.width * 3 / 2);
        dst.put(i420Frame.yuvPlanes[0]);
        dst.put(i420Frame.yuvPlanes[1]);
        dst.put(i420Frame.yuvPlanes[2]);
        // Moves back to the start so the consumer reads from the first Y byte.
        dst.position(0);
        event.scrot(dst, i420Frame.width, i420Frame.height);
        snapshotFlag = false;
    }

    /**
     * Gives milliseconds since the first getPst call after reset; that first call returns 0 and
     * fixes the start time.
     */
    static class TimestampUtil {
        private long startTime;
        private long pst;
        private boolean initStart = true;

        public void reset() {
            initStart = true;
            pst = 0;
        }

        public long getPst() {
            if (initStart) {
                startTime = System.currentTimeMillis();
                pst = 0;
                initStart = false;
            } else {
                pst = System.currentTimeMillis() - startTime;
            }
            return pst;
        }
    }

    @Override
    public void recordVideoCallBack(ByteBuffer videoBuffer, int width, int height) {
        // getPst is called twice here, so the logged time can differ slightly from the one passed
        // to the encoder.
        NBMLogCat.debug("video encoder pts : " + timestampUtil.getPst() + this);
        // Runs on the frame task's timer thread, using the task's copy of the latest frame.
        worker.encodeYuv420p(videoBuffer, width, height, timestampUtil.getPst());
    }


    @Override
    public void renderFrame(VideoRenderer.I420Frame i420Frame) {
        synchronized (frameLock) {
            // Only YUV frames are captured or recorded, but every frame is handed back through
            // renderFrameDone.
            if (i420Frame.yuvFrame) {
                if (snapshotFlag) {
                    snapshotInternal(i420Frame);
                }
                if (null != recorderTask && recorderTask.isStart() && null != worker) {
                    recorderTask.setFrame(i420Frame);
                } else {
                    width = i420Frame.width;
                    height = i420Frame.height;
                }
            }
            // Runs inside the lock after any copy is done, returning the frame to WebRTC.
            VideoRenderer.renderFrameDone(i420Frame);
        }
    }

    @Override
    public void audioData(AudioDataPipe.AudioFrame audioFrame) {
        // Format fields are written outside frameLock on every buffer, so startRecoder's polling
        // loop picks up the latest values.
        channels = audioFrame.number_of_channels;
        sample_rate = audioFrame.sample_rate;
        samples = audioFrame.number_of_frames;
        audioBufLength = audioFrame.data.capacity();
        synchronized (frameLock) {
            // Audio goes straight to the encoder rather than through the frame task's buffer,
            // timestamped by the shared clock.
            if (null != recorderTask && null != worker) {
                if (null != worker) {
                    worker.encodePcm(audioFrame.data, timestampUtil.getPst());
                }
            }
            AudioDataPipe.copyAudioDataDone(audioFrame);
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns 1 for any argument, so no two recorders compare as equal.
     */
    @Override
    public int compareTo(NBMRecorder another) {
        return 1;
    }
}
