// Generated code from Butter Knife's shape, written by hand (no butterknife-compiler in this build).
package com.dorlarex.nydxp.camera2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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

/**
 * Binds Camera2Fragment's view fields to the views of its inflated layout and sends clicks on five
 * of them to the fragment's click method; unbind undoes both. unbind may run only once per
 * binding.
 */
public class Camera2Fragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; the null check there relies on this to refuse a second call.
   */
  private Camera2Fragment target;

  /**
   * The five clickable views are kept here so unbind can still remove their listeners after it has
   * cleared the fragment's fields.
   */
  private View view_flashMode;
  private View view_facing;
  private View view_back;
  private View view_capture;
  private View view_thumb;

  /**
   * Must run on the main thread with source as the fragment's inflated root. Every lookup is
   * required, so a layout missing any of these ids makes Butter Knife's Utils throw
   * IllegalStateException with the quoted field description.
   */
  @UiThread
  public Camera2Fragment_ViewBinding(final Camera2Fragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found, cast into the fragment's field,
    // remembered for unbind, then given a listener.
    View view;
    // findRequiredViewAsType finds and casts in one step; a view of another class fails the bind
    // with a message quoting the field.
    target.cameraTextureView = Utils.findRequiredViewAsType(source, R.id.cameraTextureView, "field 'cameraTextureView'", Camera2TextureView.class);
    // The description names both the field and the method because this view serves both; it is
    // used only in the failure message.
    view = Utils.findRequiredView(source, R.id.flashMode, "field 'flashMode' and method 'click'");
    target.flashMode = Utils.castView(view, R.id.flashMode, "field 'flashMode'", ImageView.class);
    view_flashMode = view;
    // DebouncingOnClickListener ignores further clicks, on any debounced view, until a task it
    // posts to the main thread re-enables them, so a quick double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each of the five listeners passes its own view, which is the only way click can tell
        // which control was tapped.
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
    // capture is cast to ImageButton, unlike the ImageViews before it; if the layout uses another
    // class for this id, binding fails here.
    target.capture = Utils.castView(view, R.id.capture, "field 'capture'", ImageButton.class);
    view_capture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.thumb, "field 'thumb' and method 'click'");
    // thumb must be a RadiuImageView or a subclass in the layout, or the cast fails at bind time.
    target.thumb = Utils.castView(view, R.id.thumb, "field 'thumb'", RadiuImageView.class);
    view_thumb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // From here on, fields are bound without listeners, but a missing id still fails the whole
    // bind.
    target.focusview_camera2 = Utils.findRequiredViewAsType(source, R.id.focusview_camera2, "field 'focusview_camera2'", FocusView.class);
    target.seekbar_camera2 = Utils.findRequiredViewAsType(source, R.id.seekbar_camera2, "field 'seekbar_camera2'", VerticalSeekBar.class);
    target.chakan_cheliang_LlId = Utils.findRequiredViewAsType(source, R.id.chakan_cheliang_LlId, "field 'chakan_cheliang_LlId'", LinearLayout.class);
    target.chakan_hengping_cheliang_LlId = Utils.findRequiredViewAsType(source, R.id.chakan_hengping_cheliang_LlId, "field 'chakan_hengping_cheliang_LlId'", LinearLayout.class);
    target.chakan_hengping_shiguxianchengllid = Utils.findRequiredViewAsType(source, R.id.chakan_hengping_shiguxianchengllid, "field 'chakan_hengping_shiguxianchengllid'", LinearLayout.class);
    target.chakan_shiguxianchengllidtwo = Utils.findRequiredViewAsType(source, R.id.chakan_shiguxianchengllidtwo, "field 'chakan_shiguxianchengllidtwo'", LinearLayout.class);
    target.chexian_danzhengllid = Utils.findRequiredViewAsType(source, R.id.chexian_danzhengllid, "field 'chexian_danzhengllid'", LinearLayout.class);
    target.chexian_dsfccllid = Utils.findRequiredViewAsType(source, R.id.chexian_dsfccllid, "field 'chexian_dsfccllid'", LinearLayout.class);
    target.chexian_qitallid = Utils.findRequiredViewAsType(source, R.id.chexian_qitallid, "field 'chexian_qitallid'", LinearLayout.class);
    target.chexian_sanzhecheThreellid = Utils.findRequiredViewAsType(source, R.id.chexian_sanzhecheThreellid, "field 'chexian_sanzhecheThreellid'", LinearLayout.class);
    target.chexian_sanzhecheTwollid = Utils.findRequiredViewAsType(source, R.id.chexian_sanzhecheTwollid, "field 'chexian_sanzhecheTwollid'", LinearLayout.class);
    target.chexian_sanzhechellid = Utils.findRequiredViewAsType(source, R.id.chexian_sanzhechellid, "field 'chexian_sanzhechellid'", LinearLayout.class);
    target.chexian_sgxcllid = Utils.findRequiredViewAsType(source, R.id.chexian_sgxcllid, "field 'chexian_sgxcllid'", LinearLayout.class);
    target.chexian_zhuchellid = Utils.findRequiredViewAsType(source, R.id.chexian_zhuchellid, "field 'chexian_zhuchellid'", LinearLayout.class);
    target.ckchexian_caichansuanshillid = Utils.findRequiredViewAsType(source, R.id.ckchexian_caichansuanshillid, "field 'ckchexian_caichansuanshillid'", LinearLayout.class);
    target.ckchexian_danzhengllid = Utils.findRequiredViewAsType(source, R.id.ckchexian_danzhengllid, "field 'ckchexian_danzhengllid'", LinearLayout.class);
    target.ckchexian_renshangllid = Utils.findRequiredViewAsType(source, R.id.ckchexian_renshangllid, "field 'ckchexian_renshangllid'", LinearLayout.class);
    target.ckchexian_sanzhecheThreellid = Utils.findRequiredViewAsType(source, R.id.ckchexian_sanzhecheThreellid, "field 'ckchexian_sanzhecheThreellid'", LinearLayout.class);
    target.ckchexian_sanzhecheTwollid = Utils.findRequiredViewAsType(source, R.id.ckchexian_sanzhecheTwollid, "field 'ckchexian_sanzhecheTwollid'", LinearLayout.class);
    target.ckchexian_sanzhechellid = Utils.findRequiredViewAsType(source, R.id.ckchexian_sanzhechellid, "field 'ckchexian_sanzhechellid'", LinearLayout.class);
    target.ckchexian_sgxcllid = Utils.findRequiredViewAsType(source, R.id.ckchexian_sgxcllid, "field 'ckchexian_sgxcllid'", LinearLayout.class);
    target.ckchexian_zhuchellid = Utils.findRequiredViewAsType(source, R.id.ckchexian_zhuchellid, "field 'ckchexian_zhuchellid'", LinearLayout.class);
    target.ckweifenleillid = Utils.findRequiredViewAsType(source, R.id.ckweifenleillid, "field 'ckweifenleillid'", LinearLayout.class);
    target.feiche_danzhengLlId = Utils.findRequiredViewAsType(source, R.id.feiche_danzhengLlId, "field 'feiche_danzhengLlId'", LinearLayout.class);
    target.feiche_qitaLlId = Utils.findRequiredViewAsType(source, R.id.feiche_qitaLlId, "field 'feiche_qitaLlId'", LinearLayout.class);
    target.feiche_renshangLlId = Utils.findRequiredViewAsType(source, R.id.feiche_renshangLlId, "field 'feiche_renshangLlId'", LinearLayout.class);
    target.feiche_wusunLlId = Utils.findRequiredViewAsType(source, R.id.feiche_wusunLlId, "field 'feiche_wusunLlId'", LinearLayout.class);
    // sanzhechellid, sanzhechellidtwo, zhuchellid and zhuchellidtwo are cast to RelativeLayout
    // while the other groups are LinearLayouts. Each field's declared type must match its layout
    // element.
    target.sanzhechellid = Utils.findRequiredViewAsType(source, R.id.sanzhechellid, "field 'sanzhechellid'", RelativeLayout.class);
    target.sanzhechellidtwo = Utils.findRequiredViewAsType(source, R.id.sanzhechellidtwo, "field 'sanzhechellidtwo'", RelativeLayout.class);
    target.shiguxianchengllid = Utils.findRequiredViewAsType(source, R.id.shiguxianchengllid, "field 'shiguxianchengllid'", LinearLayout.class);
    target.shiguxianchengllidtwo = Utils.findRequiredViewAsType(source, R.id.shiguxianchengllidtwo, "field 'shiguxianchengllidtwo'", LinearLayout.class);
    target.zhuchellid = Utils.findRequiredViewAsType(source, R.id.zhuchellid, "field 'zhuchellid'", RelativeLayout.class);
    target.zhuchellidtwo = Utils.findRequiredViewAsType(source, R.id.zhuchellidtwo, "field 'zhuchellidtwo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Camera2Fragment target = this.target;
    // A second unbind throws here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference lets the fragment be collected independently of this binding.
    this.target = null;

    // Nulling every field keeps the fragment from holding views of a destroyed layout. Fragment
    // code that reads them after unbind gets null.
    target.cameraTextureView = null;
    target.flashMode = null;
    target.facing = null;
    target.back = null;
    target.capture = null;
    target.thumb = null;
    target.focusview_camera2 = null;
    target.seekbar_camera2 = null;
    target.chakan_cheliang_LlId = null;
    target.chakan_hengping_cheliang_LlId = null;
    target.chakan_hengping_shiguxianchengllid = null;
    target.chakan_shiguxianchengllidtwo = null;
    target.chexian_danzhengllid = null;
    target.chexian_dsfccllid = null;
    target.chexian_qitallid = null;
    target.chexian_sanzhecheThreellid = null;
    target.chexian_sanzhecheTwollid = null;
    target.chexian_sanzhechellid = null;
    target.chexian_sgxcllid = null;
    target.chexian_zhuchellid = null;
    target.ckchexian_caichansuanshillid = null;
    target.ckchexian_danzhengllid = null;
    target.ckchexian_renshangllid = null;
    target.ckchexian_sanzhecheThreellid = null;
    target.ckchexian_sanzhecheTwollid = null;
    target.ckchexian_sanzhechellid = null;
    target.ckchexian_sgxcllid = null;
    target.ckchexian_zhuchellid = null;
    target.ckweifenleillid = null;
    target.feiche_danzhengLlId = null;
    target.feiche_qitaLlId = null;
    target.feiche_renshangLlId = null;
    target.feiche_wusunLlId = null;
    target.sanzhechellid = null;
    target.sanzhechellidtwo = null;
    target.shiguxianchengllid = null;
    target.shiguxianchengllidtwo = null;
    target.zhuchellid = null;
    target.zhuchellidtwo = null;

    // Listeners are removed through the saved views, because the fragment's fields are already
    // null. Each listener refers to the fragment, so leaving them would keep it reachable from
    // those views.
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
