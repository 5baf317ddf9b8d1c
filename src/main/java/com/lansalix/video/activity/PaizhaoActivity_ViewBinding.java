/*
 * Binds PaizhaoActivity's views from its window in the same way as the N variant, but with the
 * "_o" ids and a JCameraView. It stores the flash image, counter text, camera view and focus
 * switch on the activity, and routes debounced clicks on the flash and close images to
 * onViewClicked. unbind nulls those four fields, removes both listeners and throws if it is called
 * again; no flash-mode image or camera-switch image is bound here.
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
import com.lansalix.video.camera.JCameraView;

public class PaizhaoActivity_ViewBinding implements Unbinder {
  private PaizhaoActivity target;

  private View shanguangdengImgView;

  private View closeImgView;

  @UiThread
  public PaizhaoActivity_ViewBinding(PaizhaoActivity target) {
    // The decor view serves as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaizhaoActivity_ViewBinding(final PaizhaoActivity target, View source) {
    this.target = target;

    View view;
    // Fails fast with a message naming the field when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.shanguangdeng_img_o, "field 'shanguangdengImg' and method 'onViewClicked'");
    target.shanguangdengImg = Utils.castView(view, R.id.shanguangdeng_img_o, "field 'shanguangdengImg'", ImageView.class);
    shanguangdengImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.paizhaoCountTv = Utils.findRequiredViewAsType(source, R.id.paizhaoCount_o, "field 'paizhaoCountTv'", TextView.class);
    // The camera field is typed as JCameraView, so the layout's view with this id must be of that
    // class.
    target.jCameraView = Utils.findRequiredViewAsType(source, R.id.jcameraview_o, "field 'jCameraView'", JCameraView.class);
    target.swFocus = Utils.findRequiredViewAsType(source, R.id.sw_focus_o, "field 'swFocus'", Switch.class);
    view = Utils.findRequiredView(source, R.id.close_img_o, "method 'onViewClicked'");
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
    PaizhaoActivity target = this.target;
    // Guards against a second unbind after the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shanguangdengImg = null;
    target.paizhaoCountTv = null;
    target.jCameraView = null;
    target.swFocus = null;

    // Detaching the click listeners stops them from calling into an activity that has been
    // unbound.
    shanguangdengImgView.setOnClickListener(null);
    shanguangdengImgView = null;
    closeImgView.setOnClickListener(null);
    closeImgView = null;
  }
}
