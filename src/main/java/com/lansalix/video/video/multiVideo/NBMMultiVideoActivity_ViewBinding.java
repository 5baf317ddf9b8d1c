/*
 * Binds five views from NBMMultiVideoActivity's layout to its fields by id, and clears those
 * fields again on unbind.
 */
package com.lansalix.video.video.multiVideo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansalix.video.R;
import com.lansalix.video.video.FinalVideoLayout;
import com.lansalix.video.video.multiVideo.videoView.NBMVideoView;

public class NBMMultiVideoActivity_ViewBinding implements Unbinder {
  private NBMMultiVideoActivity target;

  public NBMMultiVideoActivity_ViewBinding(NBMMultiVideoActivity target) {
    // Searches from the window's decor view, so the whole activity layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  public NBMMultiVideoActivity_ViewBinding(NBMMultiVideoActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes binding fail at once
    // instead of leaving a null field.
    target.bigVideoRenderer = Utils.findRequiredViewAsType(source, R.id.big_video_renderer, "field 'bigVideoRenderer'", NBMVideoView.class);
    target.activityMulti = Utils.findRequiredViewAsType(source, R.id.activity_multi, "field 'activityMulti'", RelativeLayout.class);
    target.fragVideoFrame = Utils.findRequiredViewAsType(source, R.id.frag_video_frame, "field 'fragVideoFrame'", FrameLayout.class);
    target.fragHandlerFrame = Utils.findRequiredViewAsType(source, R.id.frag_handler_frame, "field 'fragHandlerFrame'", FrameLayout.class);
    target.oriView = Utils.findRequiredViewAsType(source, R.id.ori_multi_view, "field 'oriView'", FinalVideoLayout.class);
  }

  @Override
  public void unbind() {
    NBMMultiVideoActivity target = this.target;
    // unbind works once; the target reference is cleared before the fields, so a second call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bigVideoRenderer = null;
    target.activityMulti = null;
    target.fragVideoFrame = null;
    target.fragHandlerFrame = null;
    target.oriView = null;
  }
}
