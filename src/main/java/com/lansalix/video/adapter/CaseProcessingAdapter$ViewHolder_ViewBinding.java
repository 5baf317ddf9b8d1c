/*
 * ButterKnife binding for CaseProcessingAdapter.ViewHolder. The constructor looks up the nine text
 * views of a case row by id and assigns them to the holder. unbind sets them all back to null, so
 * the holder stops referencing the row's views.
 */
package com.lansalix.video.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansalix.video.R;

public class CaseProcessingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CaseProcessingAdapter.ViewHolder target;

  public CaseProcessingAdapter$ViewHolder_ViewBinding(CaseProcessingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. A missing id, or a view that is not a TextView, makes the
    // constructor throw, and the quoted field name appears in the message.
    target.transactorNameTv = Utils.findRequiredViewAsType(source, R.id.transactorName_Tv, "field 'transactorNameTv'", TextView.class);
    target.caseCarNumTv = Utils.findRequiredViewAsType(source, R.id.carNum_Tv, "field 'caseCarNumTv'", TextView.class);
    target.caseNumTv = Utils.findRequiredViewAsType(source, R.id.caseNum_Tv, "field 'caseNumTv'", TextView.class);
    target.transactorIdTv = Utils.findRequiredViewAsType(source, R.id.transactorId_Tv, "field 'transactorIdTv'", TextView.class);
    target.updataTimeTv = Utils.findRequiredViewAsType(source, R.id.updataTime_Tv, "field 'updataTimeTv'", TextView.class);
    target.feeMoneyTv = Utils.findRequiredViewAsType(source, R.id.feeMoney_Tv, "field 'feeMoneyTv'", TextView.class);
    target.taskState = Utils.findRequiredViewAsType(source, R.id.taskState, "field 'taskState'", TextView.class);
    target.phone_Tv = Utils.findRequiredViewAsType(source, R.id.phone_Tv, "field 'phone_Tv'", TextView.class);
    target.deliverySurplusDayTv = Utils.findRequiredViewAsType(source, R.id.deliverySurplusDay_Tv, "field 'deliverySurplusDayTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CaseProcessingAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.transactorNameTv = null;
    target.caseCarNumTv = null;
    target.caseNumTv = null;
    target.transactorIdTv = null;
    target.updataTimeTv = null;
    target.feeMoneyTv = null;
    target.taskState = null;
    target.phone_Tv = null;
    target.deliverySurplusDayTv = null;
  }
}
