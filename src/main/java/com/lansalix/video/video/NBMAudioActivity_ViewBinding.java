/*
 * Connects the view fields of NBMAudioActivity to views in its window and clears them again
 * through unbind.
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

public class NBMAudioActivity_ViewBinding implements Unbinder {
  private NBMAudioActivity target;

  public NBMAudioActivity_ViewBinding(NBMAudioActivity target) {
    // When only the activity is given, lookups start at the window's decor view, so the whole
    // content tree is searched.
    this(target, target.getWindow().getDecorView());
  }

  public NBMAudioActivity_ViewBinding(NBMAudioActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // quoted field name goes into that error, so every one of these ten views must exist in the
    // activity's layout.
    target.smallRender = Utils.findRequiredViewAsType(source, R.id.small_video_view, "field 'smallRender'", SurfaceViewRenderer.class);
    target.smallVideoProgress = Utils.findRequiredViewAsType(source, R.id.small_video_progress, "field 'smallVideoProgress'", ProgressBar.class);
    target.smallVideoLayout = Utils.findRequiredViewAsType(source, R.id.small_video_layout, "field 'smallVideoLayout'", PercentFrameLayout.class);
    target.bigRender = Utils.findRequiredViewAsType(source, R.id.big_video_view, "field 'bigRender'", SurfaceViewRenderer.class);
    target.bigVideoProgress = Utils.findRequiredViewAsType(source, R.id.big_video_progress, "field 'bigVideoProgress'", ProgressBar.class);
    target.bigVideoLayout = Utils.findRequiredViewAsType(source, R.id.big_video_layout, "field 'bigVideoLayout'", PercentFrameLayout.class);
    target.handleFrame = Utils.findRequiredViewAsType(source, R.id.handle_frame, "field 'handleFrame'", FrameLayout.class);
    target.activityVideo = Utils.findRequiredViewAsType(source, R.id.activity_video, "field 'activityVideo'", RelativeLayout.class);
    target.gestureView = Utils.findRequiredViewAsType(source, R.id.gesture_view, "field 'gestureView'", GestureView.class);
    target.oriView = Utils.findRequiredViewAsType(source, R.id.ori_view, "field 'oriView'", FinalVideoLayout.class);
  }

  @Override
  public void unbind() {
    NBMAudioActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields removes the activity's references to the views; any activity code that
    // touches them afterwards gets a NullPointerException, which is why the activity releases its
    // renderers before it unbinds.
    target.smallRender = null;
    target.smallVideoProgress = null;
    target.smallVideoLayout = null;
    target.bigRender = null;
    target.bigVideoProgress = null;
    target.bigVideoLayout = null;
    target.handleFrame = null;
    target.activityVideo = null;
    target.gestureView = null;
    target.oriView = null;
  }
}
