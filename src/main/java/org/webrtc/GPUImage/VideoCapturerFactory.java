package org.webrtc.GPUImage;

import android.content.Intent;
import android.hardware.Camera;
import android.media.projection.MediaProjection;

import java.nio.ByteBuffer;

import org.webrtc.CameraVideoCapturer;

/**
 * The capturers the SDK publishes from, and the one it makes for the camera or the screen.
 */
public class VideoCapturerFactory {

    /** A camera capturer with one-shot still capture and a switchable high stream. */
    public interface VideoCapturer extends CameraVideoCapturer {

        interface CaptureListener {
            void onCaptureError(String err);

            /** An RGBA frame: row stride in bytes, then width and height. */
            void onCaptureFrame(ByteBuffer frame, int stride, int width, int height);
        }

        boolean isFrontCamera();

        void capture(int width, int height, CaptureListener listener);

        void requestHighStream(int width, int height);

        void resetStream();

        void resetCapture();

        void diableBeauty(boolean disable);

        Camera getInternalCamera();
    }

    /**
     * The camera goes through the KSY streamer, which carries the beauty and FaceUnity filters;
     * its FaceUnity filter is made only when both setup data are given.
     */
    public static VideoCapturer createCameraCapturer(String cameraName, byte[] fuSetupData, byte[] fuBeautyData,
                                                     VideoCapturerKSY.FUfilterCreateEvents events) {
        // When the streamer capturer cannot be made, null is returned and no events are set.
        VideoCapturerKSY capturer = VideoCapturerKSY.create(cameraName, null, fuSetupData, fuBeautyData);
        if (capturer != null) {
            capturer.setFUfilteCreateEvents(events);
        }
        return capturer;
    }

    /** The screen goes through the GPUImage screen pipeline, as RGBA frames. */
    public static VideoCapturer createScreenCapturer(Intent mediaProjectionPermissionResultData,
                                                     MediaProjection.Callback mediaProjectionCallback) {
        return VideoCapturerScreen2.create(mediaProjectionPermissionResultData, mediaProjectionCallback, null);
    }
}
