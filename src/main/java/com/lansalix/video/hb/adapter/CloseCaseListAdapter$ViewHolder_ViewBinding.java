/*
 * Wires the row views of a CloseCaseListAdapter.ViewHolder to their layout ids and later releases
 * them. The constructor finds each view inside the inflated row and stores it in the matching
 * holder field. unbind nulls those same fields and can succeed only once, because it clears its
 * own reference to the holder first.
 */
package com.lansalix.video.hb.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansalix.video.R;

public class CloseCaseListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CloseCaseListAdapter.ViewHolder target;

  /**
   * Each Utils.findRequiredViewAsType lookup throws if the id is absent from source or the view is
   * not of the requested class, and the quoted field name goes into that error message. A row
   * layout missing any of these thirteen views therefore fails as soon as the holder is built.
   */
  public CloseCaseListAdapter$ViewHolder_ViewBinding(CloseCaseListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.transactorIdTv = Utils.findRequiredViewAsType(source, R.id.transactorId_Tv, "field 'transactorIdTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_Tv, "field 'phoneTv'", TextView.class);
    target.caseNumTv = Utils.findRequiredViewAsType(source, R.id.caseNum_Tv, "field 'caseNumTv'", TextView.class);
    target.carNumTv = Utils.findRequiredViewAsType(source, R.id.carNum_Tv, "field 'carNumTv'", TextView.class);
    target.updataTimeTv = Utils.findRequiredViewAsType(source, R.id.updataTime_Tv, "field 'updataTimeTv'", TextView.class);
    target.taskStateTv = Utils.findRequiredViewAsType(source, R.id.taskState, "field 'taskStateTv'", TextView.class);
    target.distributionStateTv = Utils.findRequiredViewAsType(source, R.id.distributionState, "field 'distributionStateTv'", TextView.class);
    target.feeMoneyTv = Utils.findRequiredViewAsType(source, R.id.feeMoney_Tv, "field 'feeMoneyTv'", TextView.class);
    target.transactorLy = Utils.findRequiredViewAsType(source, R.id.transactor_lv, "field 'transactorLy'", LinearLayout.class);
    target.leaving_message_Tv = Utils.findRequiredViewAsType(source, R.id.leaving_message_Tv, "field 'leaving_message_Tv'", TextView.class);
    target.leaving_message_Ly = Utils.findRequiredViewAsType(source, R.id.leaving_message_Ly, "field 'leaving_message_Ly'", LinearLayout.class);
    target.ssqrLL = Utils.findRequiredViewAsType(source, R.id.ssqr_LL, "field 'ssqrLL'", LinearLayout.class);
    target.xieyiLL = Utils.findRequiredViewAsType(source, R.id.xieyi_LL, "field 'xieyiLL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CloseCaseListAdapter.ViewHolder target = this.target;
    // The holder reference is cleared before the fields are, so a second unbind finds null and
    // throws instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.transactorIdTv = null;
    target.phoneTv = null;
    target.caseNumTv = null;
    target.carNumTv = null;
    target.updataTimeTv = null;
    target.taskStateTv = null;
    target.distributionStateTv = null;
    target.feeMoneyTv = null;
    target.transactorLy = null;
    target.leaving_message_Tv = null;
    target.leaving_message_Ly = null;
    target.ssqrLL = null;
    target.xieyiLL = null;
  }
}
