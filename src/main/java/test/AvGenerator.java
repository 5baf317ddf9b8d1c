/*
 * Generates synthetic test media on two timers and pushes it to an AvGeneratorEvents receiver. The
 * audio is a rising-pitch mono sine wave as 16-bit PCM; the video is a moving 640x480 YUV 4:2:0
 * gradient. start first reports the format through initConfParam, then schedules both tasks. Each
 * task refills one reused direct buffer, resets its position and passes it on, so receivers must
 * consume or copy the data before the next tick. Each timer cancels itself and calls onStop after
 * a fixed number of ticks.
 */
package test;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Timer;
import java.util.TimerTask;

public class AvGenerator {

    public interface AvGeneratorEvents {
        void initConfParam(int width, int height, int channels, int sampleRate);

        void onPCMData(ByteBuffer pcm);

        void onYUVFrame(ByteBuffer yBuf, ByteBuffer uBuf, ByteBuffer vBuf, int width, int height);

        void onStop();

    }


    private int bits;
    private int samples;
    private int rate;
    private int channels;

    private int width;
    private int height;
    private ByteBuffer audio;
    private ByteBuffer yBuffer;
    private ByteBuffer uBuffer;
    private ByteBuffer vBuffer;

    private Timer vedioTimer;
    private Timer adTimer;
    private Timer audioTimer;
    private Timer vdTimer;

    private AvGeneratorEvents events;

    public AvGenerator(AvGeneratorEvents events) {
        this.events = events;
        init();
    }

    /**
     * t is the sine phase in radians, incr the phase step per sample, and incr2 the amount added
     * to incr every sample, so the tone keeps rising.
     */
    private double t;

    private double incr;

    private double incr2;

    private void init() {

        frames = 0;
        audios = 0;
        width = 640;
        height = 480;
        // Chroma planes are quarter size because they are subsampled twice in each direction:
        // 640*480 = 307200 luma bytes and 76800 bytes per chroma plane.
        yBuffer = ByteBuffer.allocateDirect(width * height);
        uBuffer = ByteBuffer.allocateDirect(width * height / 4);
        vBuffer = ByteBuffer.allocateDirect(width * height / 4);
        bits = 16;
        samples = 80;
        rate = 8000;
        channels = 1;

        // 16/8 * 1 * 80 = 160 bytes, one 10 ms chunk at 8000 Hz.
        audio = ByteBuffer.allocateDirect(bits / 8 * channels * samples);

        t = 0;
        // 2π*110/8000 ≈ 0.0864 rad per sample, a 110 Hz start tone. incr2 ≈ 1.08e-5 rad is added
        // to that step on each sample.
        incr = 2 * Math.PI * 110.0 / rate;
        incr2 = 2 * Math.PI * 110.0 / rate / rate;

    }

    public void start() {
        events.initConfParam(width, height, channels, rate);
        adTimer = new Timer();
        // The period is 80/8000*1000 = 10 ms, matching one chunk; audio starts after 100 ms.
        adTimer.schedule(adTimerTask, 100, (int) (samples * 1.0 / rate * 1000));

        vdTimer = new Timer();
        // A 66 ms period gives about 15 frames per second.
        vdTimer.schedule(vdTimerTask, 100, 66);
    }

    private int audios;

    private TimerTask adTimerTask = new TimerTask() {
        @Override
        public void run() {
            audios++;
            // Past 12000 ticks (about 120 s) the timer is cancelled, but this chunk is still
            // filled and delivered. Video stops after 1800 frames (about 119 s), so onStop is
            // called twice in total.
            if (audios > 12000) {
                adTimer.cancel();
                events.onStop();
            }
            ((Buffer) audio).rewind();

            for (int j = 0; j < samples; j++) {
                audio.putShort(j, (short) (Math.sin(t) * 10000));
                t += incr;
                incr += incr2;
            }

            ((Buffer) audio).position(0);

            events.onPCMData(audio);


        }
    };


    private int frames;

    private TimerTask vdTimerTask = new TimerTask() {
        @Override
        public void run() {

            frames++;
            if (frames > 1800) {
                vdTimer.cancel();
                events.onStop();
            }
            for (int y = 0; y < height; ++y) {
                for (int x = 0; x < width; ++x) {
                    // The byte cast wraps the gradient every 256 values, and frames*3 shifts it
                    // each frame to make it move.
                    yBuffer.put(y * width + x, (byte) (x + y + frames * 3));
                }
            }

            for (int y = 0; y < height / 2; ++y) {
                for (int x = 0; x < width / 2; ++x) {
                    // Chroma rows are width/2 bytes apart, matching the half-width planes.
                    uBuffer.put(y * width / 2 + x, (byte) (y + 128 + frames * 2));
                    vBuffer.put(y * width / 2 + x, (byte) (x + 64 + frames * 5));
                }
            }

            ((Buffer) yBuffer).position(0);
            ((Buffer) uBuffer).position(0);
            ((Buffer) vBuffer).position(0);

            events.onYUVFrame(yBuffer, uBuffer, vBuffer, width, height);
        }
    };
}
