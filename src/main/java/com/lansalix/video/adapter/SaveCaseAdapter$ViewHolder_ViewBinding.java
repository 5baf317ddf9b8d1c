/*
 * Fills the four TextView fields of a SaveCaseAdapter.ViewHolder from the views with matching ids
 * in a row layout, and clears them again on unbind. Binding happens once in the constructor. A
 * second unbind finds target null and throws.
 */
package com.lansalix.video.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansalix.video.R;

public class SaveCaseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SaveCaseAdapter.ViewHolder target;

  public SaveCaseAdapter$ViewHolder_ViewBinding(SaveCaseAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when an id is absent from source, so the
    // row layout must contain all four ids.
    target.caseCarNumTv = Utils.findRequiredViewAsType(source, R.id.carNum_Tv, "field 'caseCarNumTv'", TextView.class);
    target.caseNumTv = Utils.findRequiredViewAsType(source, R.id.caseNum_Tv, "field 'caseNumTv'", TextView.class);
    target.updataTimeTv = Utils.findRequiredViewAsType(source, R.id.updataTime_Tv, "field 'updataTimeTv'", TextView.class);
    target.caseTypeTv = Utils.findRequiredViewAsType(source, R.id.caseType_Tv, "field 'caseTypeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SaveCaseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.caseCarNumTv = null;
    target.caseNumTv = null;
    target.updataTimeTv = null;
    target.caseTypeTv = null;
  }
}
