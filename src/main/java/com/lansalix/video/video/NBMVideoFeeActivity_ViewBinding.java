/*
 * Connects the call screen's layout views to the activity's fields and lets them go again. A
 * binding is made from the activity and a root view, and each of the ten fields is looked up by
 * its id and cast to the expected type. unbind later sets every one of those fields back to null.
 * One binding serves one bind and one unbind, in that order.
 */
package com.lansalix.video.video;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansalix.video.R;
import com.sohu.jch.rloud.util.view.GestureView;
import com.sohu.jch.rloud.util.view.PercentFrameLayout;

import org.webrtc.SurfaceViewRenderer;

public class NBMVideoFeeActivity_ViewBinding implements Unbinder {
  private NBMVideoFeeActivity target;

  /**
   * With no root given, the search starts from the window's decor view, so the activity's content
   * must already be set when this runs.
   */
  public NBMVideoFeeActivity_ViewBinding(NBMVideoFeeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NBMVideoFeeActivity_ViewBinding(NBMVideoFeeActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws, naming the field, when an id is absent under
    // the source or the view has another type. A layout change therefore shows up here at bind
    // time, not later as a null field.
    target.smallRender = Utils.findRequiredViewAsType(source, R.id.small_render, "field 'smallRender'", SurfaceViewRenderer.class);
    target.smallVideoLayout = Utils.findRequiredViewAsType(source, R.id.small_video_layout, "field 'smallVideoLayout'", PercentFrameLayout.class);
    target.smallVideoProgress = Utils.findRequiredViewAsType(source, R.id.small_video_progress, "field 'smallVideoProgress'", ProgressBar.class);
    target.bigRender = Utils.findRequiredViewAsType(source, R.id.big_render, "field 'bigRender'", SurfaceViewRenderer.class);
    target.bigVideoLayout = Utils.findRequiredViewAsType(source, R.id.big_video_layout, "field 'bigVideoLayout'", PercentFrameLayout.class);
    target.bigVideoProgress = Utils.findRequiredViewAsType(source, R.id.big_video_progress, "field 'bigVideoProgress'", ProgressBar.class);
    target.handleFrame = Utils.findRequiredViewAsType(source, R.id.handle_frame, "field 'handleFrame'", FrameLayout.class);
    target.gestureView = Utils.findRequiredViewAsType(source, R.id.gesture_view, "field 'gestureView'", GestureView.class);
    target.activityVideo = Utils.findRequiredViewAsType(source, R.id.activity_video, "field 'activityVideo'", RelativeLayout.class);
    target.oriView = Utils.findRequiredViewAsType(source, R.id.ori_view, "field 'oriView'", FinalVideoLayout.class);
  }

  @Override
  public void unbind() {
    NBMVideoFeeActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smallRender = null;
    target.smallVideoLayout = null;
    target.smallVideoProgress = null;
    target.bigRender = null;
    target.bigVideoLayout = null;
    target.bigVideoProgress = null;
    target.handleFrame = null;
    target.gestureView = null;
    target.activityVideo = null;
    target.oriView = null;
  }
}
