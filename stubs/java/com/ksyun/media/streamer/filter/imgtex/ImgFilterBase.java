// Stand-in for the KSY live streaming SDK's ImgFilterBase: a pipeline stage with a sink pin and a
// source pin; each frame on the sink goes through doFilter and out of the source pin.
package com.ksyun.media.streamer.filter.imgtex;

import com.ksyun.media.streamer.framework.ImgBufFrame;
import com.ksyun.media.streamer.framework.SinkPin;
import com.ksyun.media.streamer.framework.SrcPin;

public abstract class ImgFilterBase {
    public interface OnErrorListener {
        void onError(ImgTexFilterBase filter, int errorCode);
    }

    private final SrcPin<ImgBufFrame> srcPin = new SrcPin<>();
    private final SinkPin<ImgBufFrame> sinkPin = new SinkPin<ImgBufFrame>() {
        @Override
        public void onFrameAvailable(ImgBufFrame frame) {
            ImgBufFrame out = doFilter(frame);
            if (out != null) {
                srcPin.onFrameAvailable(out);
            }
        }
    };

    public SinkPin<ImgBufFrame> getSinkPin() {
        return sinkPin;
    }

    public SrcPin<ImgBufFrame> getSrcPin() {
        return srcPin;
    }

    /** The frame handed on; a stage that changes nothing returns it. */
    protected ImgBufFrame doFilter(ImgBufFrame frame) {
        return frame;
    }
}
