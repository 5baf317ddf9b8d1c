// Stand-in for the KSY live streaming SDK's ImgTexFilter (a shader filter over the GLRender; no GL here).
package com.ksyun.media.streamer.filter.imgtex;

import com.ksyun.media.streamer.util.gles.GLRender;
import com.ksyun.media.streamer.util.gles.TexTransformUtil;

import java.nio.FloatBuffer;

public class ImgTexFilter extends ImgTexFilterBase {
    protected final GLRender mGLRender;

    public ImgTexFilter(GLRender glRender) {
        mGLRender = glRender;
    }

    protected FloatBuffer getTexCoords() {
        return TexTransformUtil.getTexCoordsBuf();
    }
}
