package com.valrador.gpuimage.android;

/** A width and height in pixels. */
public class AndroidSize {
    public int width;
    public int height;

    /**
     * Both dimensions start at 0, which the filters treat as a size not yet known.
     */
    public AndroidSize() {
    }

    public AndroidSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
