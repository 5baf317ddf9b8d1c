/*
 * ButterKnife binding for CaseImageAdapter.ViewHolder. The constructor finds both image views in
 * the row and stores them on the holder. unbind releases them and may run only once.
 */
package com.lansalix.video.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansalix.video.R;

public class CaseImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CaseImageAdapter.ViewHolder target;

  public CaseImageAdapter$ViewHolder_ViewBinding(CaseImageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageShowImg = Utils.findRequiredViewAsType(source, R.id.imageShow_img, "field 'imageShowImg'", ImageView.class);
    target.isSelectImg = Utils.findRequiredViewAsType(source, R.id.isSelect_img, "field 'isSelectImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    CaseImageAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageShowImg = null;
    target.isSelectImg = null;
  }
}
