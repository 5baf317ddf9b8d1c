// Stand-in for the WebRTC Android library's org.webrtc.VideoCapturer (with the modified build's
// CapturerObserver.onByteBufferPictureCaptured for RGBA frames).
package org.webrtc;

import android.content.Context;

import java.util.List;

public interface VideoCapturer {
    interface CapturerObserver {
        void onCapturerStarted(boolean success);

        /** An NV21 frame. */
        void onByteBufferFrameCaptured(byte[] data, int width, int height, int rotation, long timeStamp);

        /** An RGBA frame (modified build). */
        void onByteBufferPictureCaptured(byte[] data, int width, int height, int rotation, long timeStamp);

        void onTextureFrameCaptured(int width, int height, int oesTextureId, float[] transformMatrix, int rotation, long timestamp);
    }

    List<CameraEnumerationAndroid.CaptureFormat> getSupportedFormats();

    void startCapture(int width, int height, int framerate, SurfaceTextureHelper surfaceTextureHelper,
                      Context applicationContext, CapturerObserver frameObserver);

    void stopCapture() throws InterruptedException;

    void onOutputFormatRequest(int width, int height, int framerate);

    void changeCaptureFormat(int width, int height, int framerate);

    void dispose();
}
