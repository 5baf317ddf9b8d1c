/*
 * Looks up the grid and five text views of ImageSelectActivity by id and stores them in its
 * fields. Six views get debounced click listeners that call the same onViewClicked with the
 * clicked view. unbind nulls the fields, detaches every listener, and may run only once.
 */
package com.lansalix.video.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansalix.video.R;

/**
 * Binds the views of ImageSelectActivity's layout into its fields and routes clicks on 6 views to
 * onViewClicked. One instance serves one binding, and unbind releases it.
 */
public class ImageSelectActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks a released binding.
   */
  private ImageSelectActivity target;

  /**
   * These six hold the clicked views so unbind can detach their listeners, including img_back,
   * which has no field on the target.
   */
  private View upLoadimgTvView;

  private View quedingView;

  private View delectTvView;

  private View delectQuerenView;

  private View allSelectTvView;

  private View imgBackView;

  /**
   * Searches the activity's whole decor view, so the layout must be set before this runs.
   */
  public ImageSelectActivity_ViewBinding(ImageSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing id, or a view of the wrong type, throws here with the named field or method in the
   * message.
   */
  public ImageSelectActivity_ViewBinding(final ImageSelectActivity target, View source) {
    this.target = target;

    View view;
    // The grid is a field only, with no click listener.
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv_img_im, "field 'gv'", GridView.class);
    // Each of these five views is found once, cast to TextView for its field, and kept for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.upLoadimg_Tv, "field 'upLoadimgTv' and method 'onViewClicked'");
    target.upLoadimgTv = Utils.castView(view, R.id.upLoadimg_Tv, "field 'upLoadimgTv'", TextView.class);
    upLoadimgTvView = view;
    // The debouncing listener drops a click that follows too closely on another, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.queding, "field 'queding' and method 'onViewClicked'");
    target.queding = Utils.castView(view, R.id.queding, "field 'queding'", TextView.class);
    quedingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delect_Tv, "field 'delectTv' and method 'onViewClicked'");
    target.delectTv = Utils.castView(view, R.id.delect_Tv, "field 'delectTv'", TextView.class);
    delectTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delect_queren, "field 'delectQueren' and method 'onViewClicked'");
    target.delectQueren = Utils.castView(view, R.id.delect_queren, "field 'delectQueren'", TextView.class);
    delectQuerenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.allSelect_Tv, "field 'allSelectTv' and method 'onViewClicked'");
    target.allSelectTv = Utils.castView(view, R.id.allSelect_Tv, "field 'allSelectTv'", TextView.class);
    allSelectTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back image is only a click target; the target keeps no field for it.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ImageSelectActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call hits the check above.
    this.target = null;

    // Nulling the fields lets the activity drop its references to the layout's views.
    target.gv = null;
    target.upLoadimgTv = null;
    target.queding = null;
    target.delectTv = null;
    target.delectQueren = null;
    target.allSelectTv = null;

    // Each listener is removed before its reference is dropped, so the views stop holding the
    // target through the click closures.
    upLoadimgTvView.setOnClickListener(null);
    upLoadimgTvView = null;
    quedingView.setOnClickListener(null);
    quedingView = null;
    delectTvView.setOnClickListener(null);
    delectTvView = null;
    delectQuerenView.setOnClickListener(null);
    delectQuerenView = null;
    allSelectTvView.setOnClickListener(null);
    allSelectTvView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
