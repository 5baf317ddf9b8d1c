// Stand-in for the YouTu face SDK's tracking parameters (vendor library, served by no registry).
package com.tencent.youtu.ytfacetrack.param;

public class YTFaceTrackParam {
    public int detect_interval;
    public boolean need_pose_estimate;
}
