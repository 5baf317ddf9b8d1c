// Stand-in for the YouTu face tracker (vendor native, served by no registry).
// No tracker is present: it finds no face.
package com.tencent.youtu.ytfacetrack;

import com.tencent.youtu.ytfacetrack.param.YTFaceDetectParam;
import com.tencent.youtu.ytfacetrack.param.YTFaceTrackParam;

public class YTFaceTrack {
    private static YTFaceTrack instance;
    private YTFaceDetectParam detectParam = new YTFaceDetectParam();
    private YTFaceTrackParam trackParam = new YTFaceTrackParam();

    public static class FaceStatus {
        public float[] xys;
        public float[] pointsVis;
        public float pitch;
        public float yaw;
        public float roll;
    }

    public static int GlobalInit(String modelDir) {
        return 0;
    }

    public static void GlobalRelease() {
        instance = null;
    }

    public static synchronized YTFaceTrack getInstance() {
        if (instance == null) {
            instance = new YTFaceTrack();
        }
        return instance;
    }

    public YTFaceDetectParam GetFaceDetectParam() {
        return detectParam;
    }

    public void SetFaceDetectParam(YTFaceDetectParam param) {
        detectParam = param;
    }

    public YTFaceTrackParam GetFaceTrackParam() {
        return trackParam;
    }

    public void SetFaceTrackParam(YTFaceTrackParam param) {
        trackParam = param;
    }

    public FaceStatus[] DoDetectionProcessYUV(byte[] yuv, int width, int height, int rotate, Object extra) {
        return null;
    }

    public void destroy() {
    }
}
