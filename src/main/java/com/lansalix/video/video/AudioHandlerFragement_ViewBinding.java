/*
 * Assigns and later clears the annotated view fields of AudioHandlerFragement. ButterKnife.bind
 * creates it, and the fragment keeps it as its Unbinder until onDestroyView. The constructor sets
 * every annotated field from the inflated view, and unbind nulls those fields and can run only
 * once.
 */
package com.lansalix.video.video;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansalix.video.R;

public class AudioHandlerFragement_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private AudioHandlerFragement target;

  /**
   * Each lookup finds the view by id under source and casts it to the field's type.
   * findRequiredViewAsType throws when the id is missing or the view has another type, and the
   * quoted field name goes into that message. timeTv is not in this list, so the value init gave
   * it survives.
   */
  public AudioHandlerFragement_ViewBinding(AudioHandlerFragement target, View source) {
    this.target = target;

    target.roomTv = Utils.findRequiredViewAsType(source, R.id.roomTv, "field 'roomTv'", TextView.class);
    target.roomLl = Utils.findRequiredViewAsType(source, R.id.room_ll, "field 'roomLl'", LinearLayout.class);
    target.localNameTv = Utils.findRequiredViewAsType(source, R.id.local_nameTv, "field 'localNameTv'", TextView.class);
    target.nameLl = Utils.findRequiredViewAsType(source, R.id.name_ll, "field 'nameLl'", LinearLayout.class);
    target.remoteNameTv = Utils.findRequiredViewAsType(source, R.id.remote_nameTv, "field 'remoteNameTv'", TextView.class);
    target.cameraSwitchBtn = Utils.findRequiredViewAsType(source, R.id.camera_switch_btn, "field 'cameraSwitchBtn'", CheckBox.class);
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close_btn, "field 'closeBtn'", ImageView.class);
    target.renderSwitchBtn = Utils.findRequiredViewAsType(source, R.id.render_switch_btn, "field 'renderSwitchBtn'", Switch.class);
    target.beautySwitchBtn = Utils.findRequiredViewAsType(source, R.id.beauty_switch_btn, "field 'beautySwitchBtn'", Switch.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.cbFu = Utils.findRequiredViewAsType(source, R.id.fu_prop_switch_btn, "field 'cbFu'", CheckBox.class);
    target.audioAbleCb = Utils.findRequiredViewAsType(source, R.id.audio_able_cb, "field 'audioAbleCb'", ImageView.class);
    target.videoAbleCb = Utils.findRequiredViewAsType(source, R.id.video_able_cb, "field 'videoAbleCb'", CheckBox.class);
    target.recorderCb = Utils.findRequiredViewAsType(source, R.id.recorder_cb, "field 'recorderCb'", CheckBox.class);
    target.snapshotCb = Utils.findRequiredViewAsType(source, R.id.snapshot_cb, "field 'snapshotCb'", ImageButton.class);
    target.audioRmCb = Utils.findRequiredViewAsType(source, R.id.audio_rm_cb, "field 'audioRmCb'", CheckBox.class);
    target.miantiImg = Utils.findRequiredViewAsType(source, R.id.mianti_img, "field 'miantiImg'", ImageView.class);
    target.remoteaudiImage = Utils.findRequiredViewAsType(source, R.id.remoteaudio_Img, "field 'remoteaudiImage'", ImageView.class);
  }

  /**
   * Reads and clears target first, so a second call hits the null check and throws instead of
   * clearing twice; it then nulls every field the constructor set, so the fragment holds no views
   * once its view is destroyed.
   */
  @Override
  public void unbind() {
    AudioHandlerFragement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roomTv = null;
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
    target.miantiImg = null;
    target.remoteaudiImage = null;
  }
}
