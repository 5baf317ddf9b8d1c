package com.lansalix.video.video.multiVideo.videoView;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansalix.video.R;

import org.webrtc.SurfaceViewRenderer;

/**
 * Assigns the renderer, name label and progress bar of NBMVideoView from its inflated layout;
 * unbind sets them back to null.
 */
public class NBMVideoView_ViewBinding implements Unbinder {

    private NBMVideoView target;

    public NBMVideoView_ViewBinding(NBMVideoView target) {
        this(target, target);
    }

    public NBMVideoView_ViewBinding(NBMVideoView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so a mismatched
        // layout fails as soon as binding runs.
        target.itemVideoView = Utils.findRequiredViewAsType(source, R.id.item_video_view, "field 'itemVideoView'", SurfaceViewRenderer.class);
        target.itemVideoName = Utils.findRequiredViewAsType(source, R.id.item_video_name, "field 'itemVideoName'", TextView.class);
        target.itemVideoProgress = Utils.findRequiredViewAsType(source, R.id.item_video_progress, "field 'itemVideoProgress'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        NBMVideoView target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemVideoView = null;
        target.itemVideoName = null;
        target.itemVideoProgress = null;
    }

}
