/*
 * Wraps one GLES20 program: the constructor compiles both shaders and attaches them, addAttribute
 * binds attribute names to locations, and link makes those bindings take effect. Each attribute's
 * location is its position in the add order. Every call needs a current GL context on the calling
 * thread.
 */
package com.valrador.gpuimage;

import android.opengl.GLES20;

import java.util.ArrayList;
import java.util.List;

/**
 * A compiled vertex and fragment shader pair. Attributes are bound in the order they are added,
 * before link.
 */
public class GLProgram {
    /**
     * Attribute names in binding order; an attribute's index here is its bound location.
     */
    private final List<String> attributes = new ArrayList<>();
    private int mProgram;
    private int vertShader;
    private int fragShader;
    private boolean mInitialized = false;
    private String mVertexShaderLog = "";
    private String mFragmentShaderLog = "";
    private String mProgramLog = "";

    public GLProgram(String vShaderString, String fShaderString) {
        mProgram = GLES20.glCreateProgram();
        vertShader = compileShader(GLES20.GL_VERTEX_SHADER, vShaderString);
        if (vertShader == 0) {
            mVertexShaderLog = GLES20.glGetShaderInfoLog(vertShader);
        }
        fragShader = compileShader(GLES20.GL_FRAGMENT_SHADER, fShaderString);
        if (fragShader == 0) {
            mFragmentShaderLog = GLES20.glGetShaderInfoLog(fragShader);
        }
        GLES20.glAttachShader(mProgram, vertShader);
        GLES20.glAttachShader(mProgram, fragShader);
    }

    /**
     * Returns 0 after deleting the shader when compilation fails.
     */
    private static int compileShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] != GLES20.GL_TRUE) {
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }

    /**
     * Duplicates are ignored. The first name added gets location 0, the next 1, and a binding
     * applies only at the next link.
     */
    public void addAttribute(String attributeName) {
        if (!attributes.contains(attributeName)) {
            attributes.add(attributeName);
            GLES20.glBindAttribLocation(mProgram, attributes.indexOf(attributeName), attributeName);
        }
    }

    /**
     * -1 for a name never added.
     */
    public int attributeIndex(String attributeName) {
        return attributes.indexOf(attributeName);
    }

    /**
     * -1 for a uniform that is not active; meaningful only after a successful link.
     */
    public int uniformIndex(String uniformName) {
        return GLES20.glGetUniformLocation(mProgram, uniformName);
    }

    /**
     * On failure, the program log is saved and the shaders kept. On success, the shaders are
     * flagged for deletion, since the linked program no longer needs them, and the fields are
     * zeroed so this is not repeated.
     */
    public boolean link() {
        GLES20.glLinkProgram(mProgram);
        int[] status = new int[1];
        GLES20.glGetProgramiv(mProgram, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] != GLES20.GL_TRUE) {
            mProgramLog = GLES20.glGetProgramInfoLog(mProgram);
            return false;
        }
        if (vertShader != 0) {
            GLES20.glDeleteShader(vertShader);
            vertShader = 0;
        }
        if (fragShader != 0) {
            GLES20.glDeleteShader(fragShader);
            fragShader = 0;
        }
        mInitialized = true;
        return true;
    }

    public void use() {
        GLES20.glUseProgram(mProgram);
    }

    public boolean ismInitialized() {
        return mInitialized;
    }

    public String getmVertexShaderLog() {
        return mVertexShaderLog;
    }

    public String getmFragmentShaderLog() {
        return mFragmentShaderLog;
    }

    public String getmProgramLog() {
        return mProgramLog;
    }
}
