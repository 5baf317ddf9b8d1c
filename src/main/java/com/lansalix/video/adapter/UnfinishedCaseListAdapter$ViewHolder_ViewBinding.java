/*
 * Connects the eleven views of an UnfinishedCaseListAdapter.ViewHolder row to their ids in an
 * inflated layout and releases them on unbind. Ten are TextViews and transactorLy is a
 * LinearLayout. The constructor does every lookup at once, and unbind nulls every field, throwing
 * IllegalStateException if it runs a second time.
 */
package com.lansalix.video.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansalix.video.R;

public class UnfinishedCaseListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UnfinishedCaseListAdapter.ViewHolder target;

  public UnfinishedCaseListAdapter$ViewHolder_ViewBinding(UnfinishedCaseListAdapter.ViewHolder target,
      View source) {
    // target is kept so unbind can reach the same holder later.
    this.target = target;

    target.transactorNameTv = Utils.findRequiredViewAsType(source, R.id.transactorName_Tv, "field 'transactorNameTv'", TextView.class);
    target.transactorIdTv = Utils.findRequiredViewAsType(source, R.id.transactorId_Tv, "field 'transactorIdTv'", TextView.class);
    target.caseNumTv = Utils.findRequiredViewAsType(source, R.id.caseNum_Tv, "field 'caseNumTv'", TextView.class);
    target.carNumTv = Utils.findRequiredViewAsType(source, R.id.carNum_Tv, "field 'carNumTv'", TextView.class);
    target.updataTimeTv = Utils.findRequiredViewAsType(source, R.id.updataTime_Tv, "field 'updataTimeTv'", TextView.class);
    // The ids taskState and distributionState lack the _Tv suffix the other TextView ids use, so
    // layout ids must match exactly as written here.
    target.taskStateTv = Utils.findRequiredViewAsType(source, R.id.taskState, "field 'taskStateTv'", TextView.class);
    target.distributionStateTv = Utils.findRequiredViewAsType(source, R.id.distributionState, "field 'distributionStateTv'", TextView.class);
    target.feeMoneyTv = Utils.findRequiredViewAsType(source, R.id.feeMoney_Tv, "field 'feeMoneyTv'", TextView.class);
    // The view at transactor_lv must be a LinearLayout, or this lookup fails.
    target.transactorLy = Utils.findRequiredViewAsType(source, R.id.transactor_lv, "field 'transactorLy'", LinearLayout.class);
    target.phone_Tv = Utils.findRequiredViewAsType(source, R.id.phone_Tv, "field 'phone_Tv'", TextView.class);
    target.deliverySurplusDayTv = Utils.findRequiredViewAsType(source, R.id.deliverySurplusDay_Tv, "field 'deliverySurplusDayTv'", TextView.class);
  }

  @Override
  public void unbind() {
    UnfinishedCaseListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.transactorNameTv = null;
    target.transactorIdTv = null;
    target.caseNumTv = null;
    target.carNumTv = null;
    target.updataTimeTv = null;
    target.taskStateTv = null;
    target.distributionStateTv = null;
    target.feeMoneyTv = null;
    target.transactorLy = null;
    target.phone_Tv = null;
    target.deliverySurplusDayTv = null;
  }
}
