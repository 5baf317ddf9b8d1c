// Stand-in for the YouTu face SDK's occlusion check (vendor native, served by no registry).
package com.tencent.youtu.ytcommon.tools;

public class YTFaceUtils {

    /** 0: nothing hidden. */
    public static int shelterJudge(float[] pointsVis) {
        return 0;
    }
}
