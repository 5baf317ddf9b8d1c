/*
 * Binds PaizhaoActivityN's views from its window: each required view is looked up by id, cast to
 * its field type and stored on the activity, and the flash image and close image get debounced
 * click listeners that call onViewClicked. unbind clears those fields and listeners and may be
 * called only once. The camera switch, flash cycling and shutter listeners are not set here; init
 * in the activity sets them.
 */
package com.lansalix.video.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansalix.video.R;
import com.otaliastudios.cameraview.CameraView;

public class PaizhaoActivityN_ViewBinding implements Unbinder {
  private PaizhaoActivityN target;

  private View shanguangdengImgView;

  private View closeImgView;

  /**
   * Uses the window's decor view as the root to search for views.
   */
  @UiThread
  public PaizhaoActivityN_ViewBinding(PaizhaoActivityN target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaizhaoActivityN_ViewBinding(final PaizhaoActivityN target, View source) {
    this.target = target;

    View view;
    // A missing view or a wrong type throws, and the description string names the field or method
    // in the message.
    view = Utils.findRequiredView(source, R.id.shanguangdeng_img_n, "field 'shanguangdengImg' and method 'onViewClicked'");
    target.shanguangdengImg = Utils.castView(view, R.id.shanguangdeng_img_n, "field 'shanguangdengImg'", ImageView.class);
    shanguangdengImgView = view;
    // The debouncing listener drops clicks that arrive too soon after one has been handled, then
    // forwards to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.paizhaoCountTv = Utils.findRequiredViewAsType(source, R.id.paizhaoCount_n, "field 'paizhaoCountTv'", TextView.class);
    target.jCameraView = Utils.findRequiredViewAsType(source, R.id.jcameraview_n, "field 'jCameraView'", CameraView.class);
    target.swFocus = Utils.findRequiredViewAsType(source, R.id.sw_focus_n, "field 'swFocus'", Switch.class);
    target.cameraImageFlash = Utils.findRequiredViewAsType(source, R.id.camera_image_flash, "field 'cameraImageFlash'", ImageView.class);
    target.image_switch = Utils.findRequiredViewAsType(source, R.id.camera_image_switch, "field 'image_switch'", ImageView.class);
    // The close image is only wired to a listener; no field keeps it.
    view = Utils.findRequiredView(source, R.id.close_img_n, "method 'onViewClicked'");
    closeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaizhaoActivityN target = this.target;
    // A second call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shanguangdengImg = null;
    target.paizhaoCountTv = null;
    target.jCameraView = null;
    target.swFocus = null;
    target.cameraImageFlash = null;
    target.image_switch = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    shanguangdengImgView.setOnClickListener(null);
    shanguangdengImgView = null;
    closeImgView.setOnClickListener(null);
    closeImgView = null;
  }
}
