/*
 * Binds the fragment's widget fields to views found in an inflated layout, and clears them again.
 * The constructor fills every field from the source view, and unbind nulls the same fields, so
 * unbind must come after construction and only once.
 */
package com.lansalix.video.video;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansalix.video.R;

public class VideoFeeHandlerFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value marks the bindings as already cleared.
     */
    private VideoFeeHandlerFragment target;

    /**
     * Looks up each view by resource id under source and casts it to the field's declared type. If
     * an id is absent, or the view is not of that type, the lookup throws, and the quoted field
     * description names the failing field. The layout and these class literals must therefore be
     * kept in step.
     */
    public VideoFeeHandlerFragment_ViewBinding(VideoFeeHandlerFragment target, View source) {
        this.target = target;

        target.roomLl = Utils.findRequiredViewAsType(source, R.id.room_ll, "field 'roomLl'", LinearLayout.class);
        target.localNameTv = Utils.findRequiredViewAsType(source, R.id.local_nameTv, "field 'localNameTv'", TextView.class);
        target.nameLl = Utils.findRequiredViewAsType(source, R.id.name_ll, "field 'nameLl'", LinearLayout.class);
        target.remoteNameTv = Utils.findRequiredViewAsType(source, R.id.remote_nameTv, "field 'remoteNameTv'", TextView.class);
        target.cameraSwitchBtn = Utils.findRequiredViewAsType(source, R.id.camera_switch_btn, "field 'cameraSwitchBtn'", CheckBox.class);
        target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close_btn, "field 'closeBtn'", ImageButton.class);
        target.renderSwitchBtn = Utils.findRequiredViewAsType(source, R.id.render_switch_btn, "field 'renderSwitchBtn'", ImageView.class);
        target.beautySwitchBtn = Utils.findRequiredViewAsType(source, R.id.beauty_switch_btn, "field 'beautySwitchBtn'", Switch.class);
        target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
        // Field names need not echo the id: cbFu reads fu_prop_switch_btn and shootRy reads
        // shoot_ly, so renaming either side means editing both the lookup and unbind.
        target.cbFu = Utils.findRequiredViewAsType(source, R.id.fu_prop_switch_btn, "field 'cbFu'", CheckBox.class);
        // The declared class must match the widget in the layout; audioAbleCb and snapshotCb are
        // bound as ImageView, not CheckBox.
        target.audioAbleCb = Utils.findRequiredViewAsType(source, R.id.audio_able_cb, "field 'audioAbleCb'", ImageView.class);
        target.videoAbleCb = Utils.findRequiredViewAsType(source, R.id.video_able_cb, "field 'videoAbleCb'", CheckBox.class);
        target.recorderCb = Utils.findRequiredViewAsType(source, R.id.recorder_cb, "field 'recorderCb'", CheckBox.class);
        target.snapshotCb = Utils.findRequiredViewAsType(source, R.id.snapshot_cb, "field 'snapshotCb'", ImageView.class);
        target.snapshotRl = Utils.findRequiredViewAsType(source, R.id.snapshot_rl, "field 'snapshotRl'", LinearLayout.class);
        target.shootRy = Utils.findRequiredViewAsType(source, R.id.shoot_ly, "field 'shootRy'", RelativeLayout.class);
        target.audioRmCb = Utils.findRequiredViewAsType(source, R.id.audio_rm_cb, "field 'audioRmCb'", CheckBox.class);
        target.timeImg = Utils.findRequiredViewAsType(source, R.id.time_img, "field 'timeImg'", ImageView.class);
        target.miantiImg = Utils.findRequiredViewAsType(source, R.id.mianti_img, "field 'miantiImg'", ImageView.class);
        target.shanguangdengImg = Utils.findRequiredViewAsType(source, R.id.shanguangdeng_img, "field 'shanguangdengImg'", ImageView.class);
        target.shootIcon = Utils.findRequiredViewAsType(source, R.id.shoot_icon, "field 'shootIcon'", ImageView.class);
        target.hangUpImg = Utils.findRequiredViewAsType(source, R.id.hangUp_Img, "field 'hangUpImg'", ImageView.class);
        target.maxLayout = Utils.findRequiredViewAsType(source, R.id.fragmentMaxLayout, "field 'maxLayout'", FrameLayout.class);
        target.snapshotCountTv = Utils.findRequiredViewAsType(source, R.id.snapshotCount_Tv, "field 'snapshotCountTv'", TextView.class);
        target.videoTileTv = Utils.findRequiredViewAsType(source, R.id.videoTile_Tv, "field 'videoTileTv'", TextView.class);
        target.progressFl = Utils.findRequiredViewAsType(source, R.id.progress_Fl, "field 'progressFl'", FrameLayout.class);
        target.previewFL = Utils.findRequiredViewAsType(source, R.id.preview_FL, "field 'previewFL'", FrameLayout.class);
        target.previewImg = Utils.findRequiredViewAsType(source, R.id.preview_img, "field 'previewImg'", ImageView.class);
        target.skipTv = Utils.findRequiredViewAsType(source, R.id.skip_Tv, "field 'skipTv'", TextView.class);

    }

    @Override
    public void unbind() {
        // Copies the target to a local before clearing the field, so the nulling below still
        // reaches the fragment.
        VideoFeeHandlerFragment target = this.target;
        // A second call finds the field already null and throws, so callers must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops each view reference so the fragment no longer holds the old view hierarchy; each
        // of the fields set in the constructor is nulled here.
        target.roomLl = null;
        target.localNameTv = null;
        target.nameLl = null;
        target.remoteNameTv = null;
        target.cameraSwitchBtn = null;
        target.closeBtn = null;
        target.renderSwitchBtn = null;
        target.beautySwitchBtn = null;
        target.textView2 = null;
        target.cbFu = null;
        target.audioAbleCb = null;
        target.videoAbleCb = null;
        target.recorderCb = null;
        target.snapshotCb = null;
        target.snapshotRl = null;
        target.shootRy = null;
        target.audioRmCb = null;
        target.timeImg = null;
        target.miantiImg = null;
        target.shanguangdengImg = null;
        target.shootIcon = null;
        target.hangUpImg = null;
        target.maxLayout = null;
        target.snapshotCountTv = null;
        target.videoTileTv = null;
        target.progressFl = null;
        target.previewFL = null;
        target.previewImg = null;
        target.skipTv = null;
    }
}
