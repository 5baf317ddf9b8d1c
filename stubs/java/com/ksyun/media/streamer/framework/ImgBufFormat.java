// Stand-in for the KSY live streaming SDK's ImgBufFormat (colour format and size of an image buffer).
package com.ksyun.media.streamer.framework;

public class ImgBufFormat {
    public static final int FMT_NV21 = 3;
    public static final int FMT_RGBA = 5;

    public final int format;
    public final int width;
    public final int height;
    public final int orientation;

    public ImgBufFormat(int format, int width, int height, int orientation) {
        this.format = format;
        this.width = width;
        this.height = height;
        this.orientation = orientation;
    }
}
