/*
 * Binds the views of a HandlerFragment layout to the fragment's fields and clears them again. The
 * constructor looks up each view by its id in the source view and assigns it, cast to the expected
 * widget type, to the matching field. unbind later nulls every one of those fields. It may run
 * only once per binding, since the cleared target makes a second call throw.
 */
package com.lansalix.video.video;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansalix.video.R;

public class HandlerFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. unbind sets this to null, and that null marks the binding
   * as cleared.
   */
  private HandlerFragment target;

  public HandlerFragment_ViewBinding(HandlerFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws when the id is absent from the source or the view has
    // another type. The description string names the field, so the failing binding can be found.
    target.roomLl = Utils.findRequiredViewAsType(source, R.id.room_ll, "field 'roomLl'", LinearLayout.class);
    target.localNameTv = Utils.findRequiredViewAsType(source, R.id.local_nameTv, "field 'localNameTv'", TextView.class);
    target.nameLl = Utils.findRequiredViewAsType(source, R.id.name_ll, "field 'nameLl'", LinearLayout.class);
    target.remoteNameTv = Utils.findRequiredViewAsType(source, R.id.remote_nameTv, "field 'remoteNameTv'", TextView.class);
    target.cameraSwitchBtn = Utils.findRequiredViewAsType(source, R.id.camera_switch_btn, "field 'cameraSwitchBtn'", ImageView.class);
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close_btn, "field 'closeBtn'", ImageView.class);
    target.renderSwitchBtn = Utils.findRequiredViewAsType(source, R.id.render_switch_btn, "field 'renderSwitchBtn'", Switch.class);
    target.beautySwitchBtn = Utils.findRequiredViewAsType(source, R.id.beauty_switch_btn, "field 'beautySwitchBtn'", Switch.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.cbFu = Utils.findRequiredViewAsType(source, R.id.fu_prop_switch_btn, "field 'cbFu'", CheckBox.class);
    target.audioAbleCb = Utils.findRequiredViewAsType(source, R.id.audio_able_cb, "field 'audioAbleCb'", ImageView.class);
    target.videoAbleCb = Utils.findRequiredViewAsType(source, R.id.video_able_cb, "field 'videoAbleCb'", ImageView.class);
    target.recorderCb = Utils.findRequiredViewAsType(source, R.id.recorder_cb, "field 'recorderCb'", CheckBox.class);
    target.snapshotCb = Utils.findRequiredViewAsType(source, R.id.snapshot_cb, "field 'snapshotCb'", ImageView.class);
    target.audioRmCb = Utils.findRequiredViewAsType(source, R.id.audio_rm_cb, "field 'audioRmCb'", ImageView.class);
  }

  @Override
  public void unbind() {
    HandlerFragment target = this.target;
    // A second unbind finds target null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer keeps the
    // fragment reachable.
    this.target = null;

    // Nulling each field lets the fragment stop holding its views once it is unbound.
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
    target.audioRmCb = null;
  }
}
