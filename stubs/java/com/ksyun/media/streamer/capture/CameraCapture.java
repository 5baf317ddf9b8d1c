// Stand-in for the KSY live streaming SDK's CameraCapture: its image-buffer output pin carries the
// camera's NV21 preview frames.
package com.ksyun.media.streamer.capture;

import com.ksyun.media.streamer.framework.ImgBufFrame;
import com.ksyun.media.streamer.framework.SrcPin;

public class CameraCapture {
    public final SrcPin<ImgBufFrame> mImgBufSrcPin = new SrcPin<>();
}
