// Stand-in for the YouTu face SDK's detection parameters (vendor library, served by no registry).
package com.tencent.youtu.ytfacetrack.param;

public class YTFaceDetectParam {
    public int min_face_size;
    public boolean bigger_face_mode;
}
