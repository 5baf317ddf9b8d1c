/*
 * Looks up each child view of one case row by its resource id and stores it in the matching
 * CaseProcessingAdapterWH.ViewHolder field, then clears those fields in unbind. The constructor
 * does all lookups once per inflated row. Utils.findRequiredViewAsType fails with an exception
 * naming the field when a view is missing or has another type.
 */
package com.lansalix.video.hb.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansalix.video.R;

public class CaseProcessingAdapterWH$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind, so it also marks whether the bindings are still live.
   */
  private CaseProcessingAdapterWH.ViewHolder target;

  public CaseProcessingAdapterWH$ViewHolder_ViewBinding(CaseProcessingAdapterWH.ViewHolder target,
      View source) {
    this.target = target;

    target.caseCarNumTv = Utils.findRequiredViewAsType(source, R.id.carNum_Tv, "field 'caseCarNumTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_Tv, "field 'phoneTv'", TextView.class);
    target.caseNumTv = Utils.findRequiredViewAsType(source, R.id.caseNum_Tv, "field 'caseNumTv'", TextView.class);
    target.transactorIdTv = Utils.findRequiredViewAsType(source, R.id.transactorId_Tv, "field 'transactorIdTv'", TextView.class);
    target.updataTimeTv = Utils.findRequiredViewAsType(source, R.id.updataTime_Tv, "field 'updataTimeTv'", TextView.class);
    target.feeMoneyTv = Utils.findRequiredViewAsType(source, R.id.feeMoney_Tv, "field 'feeMoneyTv'", TextView.class);
    target.taskState = Utils.findRequiredViewAsType(source, R.id.taskState, "field 'taskState'", TextView.class);
    target.ssqrLL = Utils.findRequiredViewAsType(source, R.id.ssqr_LL, "field 'ssqrLL'", LinearLayout.class);
    target.xieyiLL = Utils.findRequiredViewAsType(source, R.id.xieyi_LL, "field 'xieyiLL'", LinearLayout.class);
    target.leaving_message_Tv = Utils.findRequiredViewAsType(source, R.id.leaving_message_Tv, "field 'leaving_message_Tv'", TextView.class);
    target.leaving_message_Ly = Utils.findRequiredViewAsType(source, R.id.leaving_message_Ly, "field 'leaving_message_Ly'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CaseProcessingAdapterWH.ViewHolder target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call reaches the check above.
    this.target = null;

    // Dropping each view reference lets the row's views be collected even while the holder object
    // itself is still referenced.
    target.caseCarNumTv = null;
    target.phoneTv = null;
    target.caseNumTv = null;
    target.transactorIdTv = null;
    target.updataTimeTv = null;
    target.feeMoneyTv = null;
    target.taskState = null;
    target.ssqrLL = null;
    target.xieyiLL = null;
    target.leaving_message_Tv = null;
    target.leaving_message_Ly = null;
  }
}
