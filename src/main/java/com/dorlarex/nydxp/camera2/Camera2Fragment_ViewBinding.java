// Generated code from Butter Knife's shape, written by hand (no butterknife-compiler in this build).
package com.dorlarex.nydxp.camera2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorlarex.nydxp.R;
import com.dorlarex.nydxp.camera2.view.Camera2TextureView;
import com.dorlarex.nydxp.camera2.view.FocusView;
import com.dorlarex.nydxp.camera2.view.RadiuImageView;
import com.dorlarex.nydxp.camera2.view.VerticalSeekBar;

public class Camera2Fragment_ViewBinding implements Unbinder {
  private Camera2Fragment target;

  private View view_flashMode;
  private View view_facing;
  private View view_back;
  private View view_capture;
  private View view_thumb;

  @UiThread
  public Camera2Fragment_ViewBinding(final Camera2Fragment target, View source) {
    this.target = target;

    View view;
    target.cameraTextureView = Utils.findRequiredViewAsType(source, R.id.cameraTextureView, "field 'cameraTextureView'", Camera2TextureView.class);
    view = Utils.findRequiredView(source, R.id.flashMode, "field 'flashMode' and method 'click'");
    target.flashMode = Utils.castView(view, R.id.flashMode, "field 'flashMode'", ImageView.class);
    view_flashMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.facing, "field 'facing' and method 'click'");
    target.facing = Utils.castView(view, R.id.facing, "field 'facing'", ImageView.class);
    view_facing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'click'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.capture, "field 'capture' and method 'click'");
    target.capture = Utils.castView(view, R.id.capture, "field 'capture'", ImageButton.class);
    view_capture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.thumb, "field 'thumb' and method 'click'");
    target.thumb = Utils.castView(view, R.id.thumb, "field 'thumb'", RadiuImageView.class);
    view_thumb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.focusview_camera2 = Utils.findRequiredViewAsType(source, R.id.focusview_camera2, "field 'focusview_camera2'", FocusView.class);
    target.seekbar_camera2 = Utils.findRequiredViewAsType(source, R.id.seekbar_camera2, "field 'seekbar_camera2'", VerticalSeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Camera2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraTextureView = null;
    target.flashMode = null;
    target.facing = null;
    target.back = null;
    target.capture = null;
    target.thumb = null;
    target.focusview_camera2 = null;
    target.seekbar_camera2 = null;

    view_flashMode.setOnClickListener(null);
    view_flashMode = null;
    view_facing.setOnClickListener(null);
    view_facing = null;
    view_back.setOnClickListener(null);
    view_back = null;
    view_capture.setOnClickListener(null);
    view_capture = null;
    view_thumb.setOnClickListener(null);
    view_thumb = null;
  }
}
