/*
 * Shows a list of cases, one row per CaseListBean, and turns two areas of each row into launchers
 * for other screens. getView inflates a row or recycles one and takes its ViewHolder back from the
 * view tag. It then formats the bean's fields into text and visibility and attaches fresh click
 * listeners that capture the row's position and bean. The loss confirmation area opens
 * LossConfirmationActivity with the case and car numbers. The agreement area builds an
 * AgreementBean from stored login data and the case, opens EasyAgWebActivityWH and then reports
 * the position through ItemCallBack.
 */
package com.lansalix.video.hb.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansalix.video.R;
import com.lansalix.video.VideoOptions;
import com.lansalix.video.bean.AgreementBean;
import com.lansalix.video.bean.LoginBean;
import com.lansalix.video.bean.UnfinishedCaseListBean;
import com.lansalix.video.config.Config;
import com.lansalix.video.hb.activity.EasyAgWebActivityWH;
import com.lansalix.video.hb.activity.LossConfirmationActivity;
import com.lansalix.video.util.SpUtils;

import java.util.List;

//未结案
public class CloseCaseListAdapter extends android.widget.BaseAdapter {
    private static final String TAG = "UnfinishedCaseListAdapt";
    private Context cxt;
    /**
     * Stored as passed in; a null list reads as empty through getCount.
     */
    private List<UnfinishedCaseListBean.CaseListBean> list;
    private LayoutInflater inflater;
    private ItemCallBack callBack;

    public CloseCaseListAdapter(Context cxt, List<UnfinishedCaseListBean.CaseListBean> list, ItemCallBack callBack) {
        this.list = list;
        this.cxt = cxt;
        this.callBack = callBack;
        inflater = LayoutInflater.from(cxt);
    }


    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids follow list order rather than the case itself.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null convertView means a new row: it is inflated, given a ViewHolder and tagged with
        // it, so a recycled row gets its holder back through getTag instead of looking its views
        // up again.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_video_caseprocessadapter_wh, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        UnfinishedCaseListBean.CaseListBean caseBean = list.get(position);

        viewHolder.carNumTv.setText(caseBean.carNumber);
        viewHolder.caseNumTv.setText(caseBean.caseNumber);
        // The handler label joins name and id with no separator, and either part is skipped when
        // empty: name X with id 12 gives X12, while an empty name with id 12 gives 12.
        String name = "";
        if (!TextUtils.isEmpty(caseBean.seatUserName)) {
            name = caseBean.seatUserName;
        }
        if (!TextUtils.isEmpty(caseBean.seatUserId)) {
            name = name + caseBean.seatUserId;
        }
        viewHolder.transactorIdTv.setText(name);
        // Falls back to the placeholder text when seatPhone is null or empty.
        String tel = "暂无";
        if (caseBean.seatPhone != null && !caseBean.seatPhone.isEmpty()) {
            tel = caseBean.seatPhone;
        }
        viewHolder.phoneTv.setText(tel);
        viewHolder.updataTimeTv.setText(caseBean.createTime);
        // A non-empty amount gets the currency suffix, so 150 becomes 150 元; otherwise the text is
        // cleared so a recycled row shows no old amount.
        if (!TextUtils.isEmpty(caseBean.taskMoney)) {
            viewHolder.feeMoneyTv.setText(caseBean.taskMoney + " 元");
        } else {
            viewHolder.feeMoneyTv.setText("");
        }

        // The distribution label is shown only when distributeType is set, and its wording depends
        // solely on whether seatUserId is present, not on distributeType's value.
        if (!TextUtils.isEmpty(caseBean.distributeType)) {
            viewHolder.distributionStateTv.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(caseBean.seatUserId)) {
                viewHolder.distributionStateTv.setText("未分配");
            } else {
                viewHolder.distributionStateTv.setText("已分配");
            }
        } else {
            viewHolder.distributionStateTv.setVisibility(View.GONE);
        }

        // A non-empty currWorkNode then overrides the step above: the label is made visible and
        // shows the node text, even when distributeType is empty and the label was just hidden.
        if (!TextUtils.isEmpty(caseBean.currWorkNode)) {
            viewHolder.distributionStateTv.setVisibility(View.VISIBLE);
            viewHolder.distributionStateTv.setText(caseBean.currWorkNode);
        }

        // A returned case takes priority over taskStatus. If both are empty taskStateTv is cleared,
        // so a recycled row never keeps its old text.
        if (!TextUtils.isEmpty(caseBean.taskReturnStatus) && "1".equals(caseBean.taskReturnStatus)) {
            viewHolder.taskStateTv.setText("案件退回");
        } else if (!TextUtils.isEmpty(caseBean.taskStatus)) {
            // Only 2 and 0 get their own labels; 1, 4 and any other value, such as 3, all show the
            // same in-progress text.
            switch (caseBean.taskStatus) {
                case "2": {
                    viewHolder.taskStateTv.setText("增补");
                    break;
                }
                case "0": {
                    viewHolder.taskStateTv.setText("待处理");
                    break;
                }
                case "1": {
                    viewHolder.taskStateTv.setText("正在处理");
                    break;
                }
                case "4": {
                    viewHolder.taskStateTv.setText("正在处理");
                    break;
                }
                default: {
                    viewHolder.taskStateTv.setText("正在处理");
                    break;
                }
            }
        } else {
            viewHolder.taskStateTv.setText("");
        }
        // Shown only for a non-empty message; otherwise the whole block is hidden, which also
        // hides any text left from a recycled row.
        if (caseBean.leaveMessage != null && !caseBean.leaveMessage.isEmpty()) {
            viewHolder.leaving_message_Ly.setVisibility(View.VISIBLE);
            viewHolder.leaving_message_Tv.setText(caseBean.leaveMessage);
        } else {
            viewHolder.leaving_message_Ly.setVisibility(View.GONE);
        }
        // This second write replaces the createTime set above, so the row ends up showing
        // updateTime.
        viewHolder.updataTimeTv.setText(caseBean.updateTime);
        // Listeners are reassigned on every bind so that a recycled row launches with the current
        // caseBean and position, not those of the item it showed before.
        viewHolder.ssqrLL.setOnClickListener(v -> {
            Log.d(TAG, "损失确认书" + position);
            Intent intent = new Intent(cxt, LossConfirmationActivity.class);
            intent.putExtra("caseNumber",caseBean.caseNumber);
            intent.putExtra("carNumber",caseBean.carNumber);
            cxt.startActivity(intent);
        });

        viewHolder.xieyiLL.setVisibility(View.GONE);
        // Builds the agreement payload. The token is read from SpUtils under userToken, defaulting
        // to an empty string. The user id comes from the login bean, and the case and company
        // fields pass through getNUllStr so that a missing value becomes an empty string.
        viewHolder.xieyiLL.setOnClickListener(v -> {
            //协议签字
            Log.d(TAG, "协议签字" + position);

            Intent intent1 = new Intent(cxt, EasyAgWebActivityWH.class);
            Bundle bundle = new Bundle();
            AgreementBean msg = new AgreementBean();
            msg.token = SpUtils.getInstance(VideoOptions.getAppInstance()).getString("userToken", "");
            LoginBean liginBean = Config.getInstance().getLoginBean(cxt);
            msg.userId = liginBean.userId;
            msg.caseType = getNUllStr(caseBean.caseType);
            msg.caseNumber = getNUllStr(caseBean.caseNumber);
            msg.repairFactoryName = getNUllStr(liginBean.userName);
            msg.crime = getNUllStr(caseBean.accidentTime);
            msg.bdCarNumber = getNUllStr(caseBean.carNumber);
            msg.company = getNUllStr(liginBean.userCompany);
            msg.insuredName = getNUllStr("");
            msg.carNUmber = getNUllStr(caseBean.carNumber);

            msg.disposeSertId = "";

            // The payload is nested: the caseBean extra holds a Bundle, and that Bundle's
            // argreement key holds the Parcelable AgreementBean.
            bundle.putParcelable("argreement", msg);
            intent1.putExtra("caseBean", bundle);

            cxt.startActivity(intent1);
            callBack.OnItemclick(position);
        });
        return convertView;
    }

    /**
     * Maps null and empty strings to an empty string and logs an error for each; any other value
     * is returned unchanged.
     */
    private String getNUllStr(String str) {
        if (str == null || str.isEmpty()) {
            Log.e("getNUllStr", "null");
            return "";
        }
        return str;
    }

    /**
     * ButterKnife.bind fills these fields through CloseCaseListAdapter$ViewHolder_ViewBinding,
     * which throws when the row layout lacks one of the ids.
     */
    class ViewHolder {
        @BindView(R.id.transactorId_Tv)
        TextView transactorIdTv;
        @BindView(R.id.phone_Tv)
        TextView phoneTv;
        @BindView(R.id.caseNum_Tv)
        TextView caseNumTv;
        @BindView(R.id.carNum_Tv)
        TextView carNumTv;
        @BindView(R.id.updataTime_Tv)
        TextView updataTimeTv;
        @BindView(R.id.taskState)
        TextView taskStateTv;
        @BindView(R.id.distributionState)
        TextView distributionStateTv;
        @BindView(R.id.feeMoney_Tv)
        TextView feeMoneyTv;
        @BindView(R.id.transactor_lv)
        LinearLayout transactorLy;
        @BindView(R.id.leaving_message_Tv)
        TextView leaving_message_Tv;
        @BindView(R.id.leaving_message_Ly)
        LinearLayout leaving_message_Ly;
        @BindView(R.id.ssqr_LL)
        LinearLayout ssqrLL;
        @BindView(R.id.xieyi_LL)
        LinearLayout xieyiLL;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
