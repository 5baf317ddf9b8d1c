// Stand-in for the KSY live streaming SDK's ImgTexFilterMgt: the streamer's filter chain. The built-in
// filter type is only kept (no pixels change); frames pass through the extra filters in order.
package com.ksyun.media.streamer.filter.imgtex;

import com.ksyun.media.streamer.framework.ImgBufFrame;
import com.ksyun.media.streamer.framework.SinkPin;
import com.ksyun.media.streamer.framework.SrcPin;
import com.ksyun.media.streamer.util.gles.GLRender;

import java.util.ArrayList;
import java.util.List;

public class ImgTexFilterMgt {
    private final SrcPin<ImgBufFrame> head = new SrcPin<>();
    private final SinkPin<ImgBufFrame> sinkPin = new SinkPin<>();
    private final List<ImgFilterBase> extra = new ArrayList<>();
    private int filterType;
    private ImgFilterBase.OnErrorListener onErrorListener;

    public void setFilter(GLRender glRender, int type) {
        filterType = type;
    }

    public int getFilterType() {
        return filterType;
    }

    public synchronized void setExtraFilter(List<? extends ImgFilterBase> filters) {
        SrcPin<ImgBufFrame> prev = head;
        for (ImgFilterBase f : extra) {
            prev.disconnect(f.getSinkPin(), false);
            prev = f.getSrcPin();
        }
        extra.clear();
        extra.addAll(filters);
        prev = head;
        for (ImgFilterBase f : extra) {
            prev.connect(f.getSinkPin());
            prev = f.getSrcPin();
        }
    }

    public SinkPin<ImgBufFrame> getSinkPin() {
        return sinkPin;
    }

    public void setOnErrorListener(ImgFilterBase.OnErrorListener listener) {
        onErrorListener = listener;
    }

    /** A camera frame into the chain. */
    public void onFrame(ImgBufFrame frame) {
        head.onFrameAvailable(frame);
    }
}
