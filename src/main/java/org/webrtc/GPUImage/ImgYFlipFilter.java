/*
 * Texture filter that replaces the base class texture coordinates with the buffer from
 * TexTransformUtil.getVFlipTexCoordsBuf, fetched once per instance.
 */
package org.webrtc.GPUImage;

import com.ksyun.media.streamer.filter.imgtex.ImgTexFilter;
import com.ksyun.media.streamer.util.gles.GLRender;
import com.ksyun.media.streamer.util.gles.TexTransformUtil;

import java.nio.FloatBuffer;

public class ImgYFlipFilter extends ImgTexFilter {
  public ImgYFlipFilter(GLRender glRender) {
    super(glRender);
  }

  @Override protected FloatBuffer getTexCoords() {
    return mTexCoordsBuf;
  }

  private FloatBuffer mTexCoordsBuf = TexTransformUtil.getVFlipTexCoordsBuf();
}
