/*
 * Draws an external OES texture into a chosen viewport rectangle with one GL program built on the
 * first drawOes call and kept until release. Each draw binds the full quad and its texture
 * coordinates, applies the caller's texture transform in the vertex shader, and unbinds the
 * texture afterwards. The GL context that built the program must be current for every draw and for
 * release.
 */
package com.sohu.player;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Draws an OES texture into a rectangle of the current surface with one shader program.
 */
public class GlRectDrawer implements GlDrawer {
    private static final String VERTEX = "uniform mat4 texMatrix;\n"
            + "attribute vec4 in_pos;\nattribute vec4 in_tc;\nvarying vec2 tc;\n"
            + "void main() {\n  gl_Position = in_pos;\n  tc = (texMatrix * in_tc).xy;\n}\n";
    private static final String FRAGMENT = "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;\nvarying vec2 tc;\nuniform samplerExternalOES oes_tex;\n"
            + "void main() {\n  gl_FragColor = texture2D(oes_tex, tc);\n}\n";
    /**
     * Corners in triangle-strip order (bottom-left, bottom-right, top-left, top-right) spanning
     * clip space from -1 to 1; the texture coordinates below run 0 to 1 in the same order.
     */
    private static final FloatBuffer FULL_RECTANGLE = floats(new float[]{-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f});
    private static final FloatBuffer FULL_RECTANGLE_TEX = floats(new float[]{0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f});

    private int program = 0;

    private static FloatBuffer floats(float[] v) {
        // Direct, native-order buffer of 4 bytes per float, since GL reads vertex data outside the
        // Java heap; position goes back to 0 so GL starts at the first value.
        FloatBuffer b = ByteBuffer.allocateDirect(v.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        b.put(v).position(0);
        return b;
    }

    private static int shader(int type, String source) {
        int s = GLES20.glCreateShader(type);
        GLES20.glShaderSource(s, source);
        GLES20.glCompileShader(s);
        return s;
    }

    @Override
    public void drawOes(int oesTextureId, float[] transformMatrix, int x, int y, int width, int height,
                        int viewWidth, int viewHeight) {
        if (program == 0) {
            program = GLES20.glCreateProgram();
            GLES20.glAttachShader(program, shader(GLES20.GL_VERTEX_SHADER, VERTEX));
            GLES20.glAttachShader(program, shader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT));
            GLES20.glLinkProgram(program);
        }
        GLES20.glUseProgram(program);
        int pos = GLES20.glGetAttribLocation(program, "in_pos");
        int tc = GLES20.glGetAttribLocation(program, "in_tc");
        GLES20.glEnableVertexAttribArray(pos);
        GLES20.glVertexAttribPointer(pos, 2, GLES20.GL_FLOAT, false, 0, FULL_RECTANGLE);
        GLES20.glEnableVertexAttribArray(tc);
        GLES20.glVertexAttribPointer(tc, 2, GLES20.GL_FLOAT, false, 0, FULL_RECTANGLE_TEX);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "texMatrix"), 1, false, transformMatrix, 0);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "oes_tex"), 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, oesTextureId);
        // The quad always fills the viewport, so x, y, width and height alone decide where the
        // picture lands on the surface.
        GLES20.glViewport(x, y, width, height);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
    }

    @Override
    public void release() {
        if (program != 0) {
            GLES20.glDeleteProgram(program);
            program = 0;
        }
    }
}
