/*
 * Binds the two ImageViews of an ImageFeeGvAdapterWh.ViewHolder, the thumbnail and the selection
 * marker, to their layout ids.
 */
package com.lansalix.video.hb.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansalix.video.R;

public class ImageFeeGvAdapterWh$ViewHolder_ViewBinding implements Unbinder {
  private ImageFeeGvAdapterWh.ViewHolder target;

  public ImageFeeGvAdapterWh$ViewHolder_ViewBinding(ImageFeeGvAdapterWh.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the view is missing or is not an ImageView.
    target.imageShowImg = Utils.findRequiredViewAsType(source, R.id.imageShow_img, "field 'imageShowImg'", ImageView.class);
    target.isSelectImg = Utils.findRequiredViewAsType(source, R.id.isSelect_img, "field 'isSelectImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageFeeGvAdapterWh.ViewHolder target = this.target;
    // Clearing the reference first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageShowImg = null;
    target.isSelectImg = null;
  }
}
