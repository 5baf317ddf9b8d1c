// Stand-in for the YouTu liveness/pose detector (vendor native, served by no registry).
// No detector is present: it detects nothing and reports no result.
package com.tencent.youtu.ytposedetect;

import android.content.Context;
import android.hardware.Camera;

public class YTPoseDetectInterface {

    public interface PoseDetectResult {
        void onSuccess();

        void onFailed(int errorCode, String appearance, String diagnosis);
    }

    public interface PoseDetectOnFrame {
        void onSuccess(int step);

        void onFailed(int errorCode, String appearance, String diagnosis);

        void onRecordingDone(byte[][] images, int width, int height);
    }

    public interface PoseDetectGetBestImage {
        void onGetBestImage(byte[] image, int width, int height);
    }

    public static int initModel() {
        return 0;
    }

    public static void setSafetyLevel(int level) {
    }

    public static void start(Context context, Camera camera, int cameraId, PoseDetectResult result) {
    }

    public static void poseDetect(float[] xys, float[] pointsVis, int liveType, byte[] yuv, Camera camera,
            float pitch, float yaw, float roll, PoseDetectOnFrame onFrame) {
    }

    public static void getBestImage(PoseDetectGetBestImage callback, boolean flag) {
    }

    public static boolean isDetecting() {
        return false;
    }

    public static void reset() {
    }
}
