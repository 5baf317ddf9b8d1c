/*
 * Keeps three lazily built GL programs that share one vertex shader, one per picture source: the
 * decoder's OES texture, a planar YUV frame split into three luminance textures, or a four-byte
 * RGBA or BGRA frame. setRenderMode gives the frame format and size and setRenderMatrix the
 * model-view-projection matrix; render then clears to black, picks a program from its arguments
 * and the format, binds or uploads textures and draws one quad. Programs and textures live until
 * release, on the thread whose GL context created them.
 */
package com.sohu.player;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Draws the player's picture: the hardware surface's OES texture, or a software frame (YUV420P,
 * RGBA or BGRA) uploaded into textures, through the render matrix.
 */
public class SohuGLRender {
    private static final String VERTEX = "uniform mat4 mvp;\nuniform mat4 texMatrix;\n"
            + "attribute vec4 in_pos;\nattribute vec4 in_tc;\nvarying vec2 tc;\n"
            + "void main() {\n  gl_Position = mvp * in_pos;\n  tc = (texMatrix * in_tc).xy;\n}\n";
    private static final String FRAGMENT_OES = "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;\nvarying vec2 tc;\nuniform samplerExternalOES tex0;\n"
            + "void main() {\n  gl_FragColor = texture2D(tex0, tc);\n}\n";
    /**
     * Chroma is centred by subtracting 0.5, so a pixel whose u and v bytes are 128 comes out
     * almost grey, with all three channels close to y.
     */
    private static final String FRAGMENT_YUV = "precision mediump float;\nvarying vec2 tc;\n"
            + "uniform sampler2D tex0;\nuniform sampler2D tex1;\nuniform sampler2D tex2;\n"
            + "void main() {\n  float y = texture2D(tex0, tc).r;\n  float u = texture2D(tex1, tc).r - 0.5;\n"
            + "  float v = texture2D(tex2, tc).r - 0.5;\n"
            + "  gl_FragColor = vec4(y + 1.403 * v, y - 0.344 * u - 0.714 * v, y + 1.77 * u, 1.0);\n}\n";
    /**
     * Above 0.5 the flag swaps red and blue, so a BGRA frame uploaded as GL_RGBA shows its true
     * colours.
     */
    private static final String FRAGMENT_RGBA = "precision mediump float;\nvarying vec2 tc;\n"
            + "uniform sampler2D tex0;\nuniform float bgra;\n"
            + "void main() {\n  vec4 c = texture2D(tex0, tc);\n  gl_FragColor = bgra > 0.5 ? c.bgra : c;\n}\n";
    private static final FloatBuffer RECT = floats(new float[]{-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f});
    /**
     * Top vertices take v 0, where glTexImage2D puts the frame's first row, so uploaded frames
     * appear upright; the OES coordinates leave orientation to the SurfaceTexture transform
     * instead.
     */
    private static final FloatBuffer RECT_TEX = floats(new float[]{0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f});
    private static final FloatBuffer RECT_TEX_OES = floats(new float[]{0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f});

    private final float[] renderMatrix = new float[16];
    private boolean defisheye;
    /**
     * format -1 means no mode yet; a software picture is drawn only once setRenderMode gives 1 for
     * YUV, 2 for RGBA or 3 for BGRA.
     */
    private int format = -1, width, height;
    private boolean overall, hardware;
    private int programOes, programYuv, programRgba;
    private final int[] textures = new int[3];

    public SohuGLRender() {
        Matrix.setIdentityM(renderMatrix, 0);
    }

    private static FloatBuffer floats(float[] v) {
        FloatBuffer b = ByteBuffer.allocateDirect(v.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        b.put(v).position(0);
        return b;
    }

    public void setDefisheye(boolean defisheye) {
        this.defisheye = defisheye;
    }

    /**
     * Copies 16 floats, so later edits to the caller's array do not affect drawing; until called,
     * the identity matrix makes the quad fill the viewport.
     */
    public void setRenderMatrix(float[] matrix) {
        System.arraycopy(matrix, 0, renderMatrix, 0, 16);
    }

    public void setRenderMode(int format, int width, int height, boolean overall, boolean hardware) {
        this.format = format;
        this.width = width;
        this.height = height;
        this.overall = overall;
        this.hardware = hardware;
    }

    private static int program(String fragment) {
        int p = GLES20.glCreateProgram();
        int vs = GLES20.glCreateShader(GLES20.GL_VERTEX_SHADER);
        GLES20.glShaderSource(vs, VERTEX);
        GLES20.glCompileShader(vs);
        int fs = GLES20.glCreateShader(GLES20.GL_FRAGMENT_SHADER);
        GLES20.glShaderSource(fs, fragment);
        GLES20.glCompileShader(fs);
        GLES20.glAttachShader(p, vs);
        GLES20.glAttachShader(p, fs);
        GLES20.glLinkProgram(p);
        return p;
    }

    /**
     * Generates the unit's texture on first use and re-specifies its storage each call, so a new
     * frame size simply takes effect. Alignment 1 lets rows of any byte width upload without
     * padding, such as a 159-byte chroma row of a 318-wide frame.
     */
    private void upload(int unit, int w, int h, int glFormat, ByteBuffer data) {
        if (textures[unit] == 0) {
            int[] t = new int[1];
            GLES20.glGenTextures(1, t, 0);
            textures[unit] = t[0];
        }
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + unit);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[unit]);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, glFormat, w, h, 0, glFormat, GLES20.GL_UNSIGNED_BYTE, data);
    }

    /** Draws one picture into the surfaceWidth x surfaceHeight viewport. */
    public void render(int surfaceWidth, int surfaceHeight, byte[] picture, Sohu360Surface surface) {
        GLES20.glViewport(0, 0, surfaceWidth, surfaceHeight);
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        float[] texMatrix = new float[16];
        Matrix.setIdentityM(texMatrix, 0);
        int program;
        FloatBuffer tex = RECT_TEX;
        // A non-null picture always takes the software paths, whatever surface holds; the OES
        // texture is drawn only when picture is null.
        if (surface != null && picture == null) {
            if (programOes == 0) programOes = program(FRAGMENT_OES);
            program = programOes;
            GLES20.glUseProgram(program);
            surface.getSurfaceTexture().getTransformMatrix(texMatrix);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, surface.getTextureid());
            GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "tex0"), 0);
            tex = RECT_TEX_OES;
        } else if (picture != null && format == 1) {
            if (programYuv == 0) programYuv = program(FRAGMENT_YUV);
            program = programYuv;
            GLES20.glUseProgram(program);
            // Planar layout: Y of width*height bytes, then U and V each (width/2)*(height/2). For
            // 640x480, Y is 307200 bytes, U starts at 307200 with 76800 bytes and V at 384000.
            int ySize = width * height, cw = width / 2, ch = height / 2;
            ByteBuffer buf = ByteBuffer.wrap(picture);
            upload(0, width, height, GLES20.GL_LUMINANCE, (ByteBuffer) buf.duplicate().position(0));
            upload(1, cw, ch, GLES20.GL_LUMINANCE, ((ByteBuffer) buf.duplicate().position(ySize)).slice());
            upload(2, cw, ch, GLES20.GL_LUMINANCE, ((ByteBuffer) buf.duplicate().position(ySize + cw * ch)).slice());
            for (int i = 0; i < 3; i++) GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "tex" + i), i);
        } else if (picture != null && (format == 2 || format == 3)) {
            if (programRgba == 0) programRgba = program(FRAGMENT_RGBA);
            program = programRgba;
            GLES20.glUseProgram(program);
            // The array goes up as width x height four-byte pixels, so it must hold at least
            // width*height*4 bytes; BGRA data is uploaded unchanged and swapped in the shader.
            upload(0, width, height, GLES20.GL_RGBA, ByteBuffer.wrap(picture));
            GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "tex0"), 0);
            GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "bgra"), format == 3 ? 1f : 0f);
        } else {
            // No surface and no picture, or a picture in another format, returns after the clear,
            // leaving the viewport black.
            return;
        }
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "mvp"), 1, false, renderMatrix, 0);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "texMatrix"), 1, false, texMatrix, 0);
        int pos = GLES20.glGetAttribLocation(program, "in_pos");
        int tc = GLES20.glGetAttribLocation(program, "in_tc");
        GLES20.glEnableVertexAttribArray(pos);
        GLES20.glVertexAttribPointer(pos, 2, GLES20.GL_FLOAT, false, 0, RECT);
        GLES20.glEnableVertexAttribArray(tc);
        GLES20.glVertexAttribPointer(tc, 2, GLES20.GL_FLOAT, false, 0, tex);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    /**
     * Zeroing the ids lets a later render rebuild programs and textures lazily.
     */
    public void release() {
        for (int p : new int[]{programOes, programYuv, programRgba}) {
            if (p != 0) GLES20.glDeleteProgram(p);
        }
        programOes = programYuv = programRgba = 0;
        for (int i = 0; i < 3; i++) {
            if (textures[i] != 0) GLES20.glDeleteTextures(1, new int[]{textures[i]}, 0);
            textures[i] = 0;
        }
    }
}
