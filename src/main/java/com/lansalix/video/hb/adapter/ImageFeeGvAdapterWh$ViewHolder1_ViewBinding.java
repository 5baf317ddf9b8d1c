/*
 * Binds the single FrameLayout of an ImageFeeGvAdapterWh.ViewHolder1 to its layout id and throws
 * at construction if the row lacks it. unbind nulls the field, and a second unbind throws because
 * the holder reference is already cleared.
 */
package com.lansalix.video.hb.adapter;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansalix.video.R;

public class ImageFeeGvAdapterWh$ViewHolder1_ViewBinding implements Unbinder {
  private ImageFeeGvAdapterWh.ViewHolder1 target;

  public ImageFeeGvAdapterWh$ViewHolder1_ViewBinding(ImageFeeGvAdapterWh.ViewHolder1 target,
      View source) {
    this.target = target;

    target.ImageLayout = Utils.findRequiredViewAsType(source, R.id.Image_Layout, "field 'ImageLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ImageFeeGvAdapterWh.ViewHolder1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ImageLayout = null;
  }
}
