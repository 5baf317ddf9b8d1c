/*
 * Binds the thirteen row views of UnfinishedCaseListAdapterWh.ViewHolder, including the clickable
 * layouts ssqrLL and xieyiLL, and clears them on unbind. ButterKnife.bind in the holder's
 * constructor finds this class through the holder's binary name plus "_ViewBinding". The
 * constructor must complete before getView touches any holder field, and unbind works only once
 * per instance.
 */
package com.lansalix.video.hb.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansalix.video.R;

public class UnfinishedCaseListAdapterWh$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. A null value marks the bindings as cleared.
     */
    private UnfinishedCaseListAdapterWh.ViewHolder target;

    public UnfinishedCaseListAdapterWh$ViewHolder_ViewBinding(UnfinishedCaseListAdapterWh.ViewHolder target, View source) {
        this.target = target;

        // Throws, citing the quoted field, if the row lacks this id or the view is of another
        // type, so all thirteen ids must exist in the layout.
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
        UnfinishedCaseListAdapterWh.ViewHolder target = this.target;
        // Checking and clearing target before the fields makes a second unbind fail loudly.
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
