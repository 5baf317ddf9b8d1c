/*
 * ButterKnife binding for NBMItemVideoView: ButterKnife.bind looks it up, it fills the checkbox
 * and video view fields from the source view, and unbind sets them to null again.
 */
package com.lansalix.video.video.multiVideo.videoView;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansalix.video.R;

public class NBMItemVideoView_ViewBinding implements Unbinder {

    private NBMItemVideoView target;

    public NBMItemVideoView_ViewBinding(NBMItemVideoView target) {
        this(target, target);
    }

    public NBMItemVideoView_ViewBinding(NBMItemVideoView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, so a
        // layout lacking either view fails at bind time.
        target.itemRecorderCb = Utils.findRequiredViewAsType(source, R.id.item_recorder_cb, "field 'itemRecorderCb'", CheckBox.class);
        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_item_view, "field 'videoView'", NBMVideoView.class);
    }

    @Override
    public void unbind() {
        NBMItemVideoView target = this.target;
        // A second unbind is rejected with an exception instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemRecorderCb = null;
        target.videoView = null;
    }

}
