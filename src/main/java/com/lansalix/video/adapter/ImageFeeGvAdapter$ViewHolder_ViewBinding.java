/*
 * ButterKnife binding for ImageFeeGvAdapter.ViewHolder. The constructor finds the image view and
 * the marker view by id and stores them on the holder. unbind nulls both and throws if it is
 * called a second time.
 */
package com.lansalix.video.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansalix.video.R;

public class ImageFeeGvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImageFeeGvAdapter.ViewHolder target;

  public ImageFeeGvAdapter$ViewHolder_ViewBinding(ImageFeeGvAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageShowImg = Utils.findRequiredViewAsType(source, R.id.imageShow_img, "field 'imageShowImg'", ImageView.class);
    target.isSelectImg = Utils.findRequiredViewAsType(source, R.id.isSelect_img, "field 'isSelectImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageFeeGvAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes the second call fail at the check above.
    this.target = null;

    target.imageShowImg = null;
    target.isSelectImg = null;
  }
}
