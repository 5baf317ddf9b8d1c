/*
 * Extends the native-backed VideoTrack so renderers can be managed by their Callbacks instead of
 * by VideoRenderer objects. renderMap links each callbacks object to the VideoRenderer wrapping
 * it. Adding, removing, replacing and clearing all go through that map, so the exact renderer
 * given to the base track can be found again and detached.
 */
package org.webrtc.jch;

import android.util.Log;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.webrtc.Logging;
import org.webrtc.VideoRenderer;
import org.webrtc.VideoTrack;

/**
 * 视频轨道类，用于扩展视频轨道的功能
 *
*/
public class NBMVideoTrack extends VideoTrack implements NBMVideoTrackIF {

    /**
     * Keys are caller-supplied callbacks, values the VideoRenderer attached to the base track; an
     * unsynchronized HashMap.
     */
    HashMap<VideoRenderer.Callbacks, VideoRenderer> renderMap = new HashMap<>();
    public NBMVideoTrack(long nativeTrack) {
        super(nativeTrack);
    }

    @Override
    public void clearTrack() {
        // Iterates a copy because removeRender deletes from renderMap, and iterating the key set
        // directly while removing would throw ConcurrentModificationException.
        Set<VideoRenderer.Callbacks> cbk = new HashSet<>(renderMap.keySet());
        for (VideoRenderer.Callbacks callbacks : cbk) {
              removeRender(callbacks);
        }
            cbk.clear();
    }

    @Override
    public void addRenderer(VideoRenderer.Callbacks renderer) throws Exception {
        // The duplicate check runs before the null check. A null renderer is never stored, so it
        // passes here and is rejected by the second check.
        if(renderMap.keySet().contains(renderer)) {
            throw  (new Exception("render callBack has already been in the Renderer"));
        }
        Log.v("videoTrack", "NBMVideoTrack hash: " + this.hashCode() + ";  renderMap size : " + renderMap.size() + "; addRender callBack : " + renderer);
        if (null == renderer)
            throw (new Exception("Renderer callback should " + " not be null."));
        VideoRenderer render = new VideoRenderer(renderer);
        renderMap.put(renderer, render);
        // Resolves to the VideoRenderer overload, which forwards to VideoTrack.addRenderer.
        addRenderer(render);
    }

    @Override
    public void addRenderer(VideoRenderer renderer) {
        super.addRenderer(renderer);
    }

    @Override
    public void removeRender(VideoRenderer.Callbacks renderer) {
       // Unknown callbacks give null, and then nothing is detached from the base track.
       VideoRenderer render = renderMap.remove(renderer);
        if(render != null)
            removeRenderer(render);
    }

    @Override
    public void replaceRender(VideoRenderer.Callbacks nowRenderer, VideoRenderer.Callbacks fatherRenderer) throws Exception{
        // Does nothing if fatherRenderer is not attached. If nowRenderer is already attached,
        // addRenderer throws after fatherRenderer has been removed.
        if(renderMap.keySet().contains(fatherRenderer)) {
            Logging.e("videoTrack", " ---- replaceRender !");
            removeRender(fatherRenderer);
            addRenderer(nowRenderer);
        }
    }

    @Override
    public void replaceRender(VideoRenderer.Callbacks callbacks) throws Exception{
        // Removes only the first key in HashMap iteration order, which is unspecified, then
        // attaches callbacks. With an empty map it only adds; with two renderers attached, one
        // stays.
        Iterator<VideoRenderer.Callbacks> it = renderMap.keySet().iterator();
        if(it.hasNext()) {
            VideoRenderer.Callbacks cbk = it.next();
            removeRender(cbk);
        }
        addRenderer(callbacks);
    }

    public boolean contains(VideoRenderer.Callbacks renderer) {
        return renderMap.keySet().contains(renderer);
    }
}
