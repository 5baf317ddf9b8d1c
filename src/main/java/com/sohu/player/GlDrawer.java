/*
 * Contract for drawing an OES texture, with its transform matrix, into a viewport region.
 */
package com.sohu.player;

/**
 * @brief OpenGLES绘制接口
 */
public interface GlDrawer {
    void drawOes(final int oesTextureId, final float[] transformMatrix, final int x, final int y, final int width, final int height, final int viewWidth, final int viewHeight);

    void release();
}
