/*
 * Lists unfinished cases with the same row layout as the search list, and adds two actions to each
 * row. getView recycles rows through a tagged ViewHolder, fills the texts and badges from the
 * CaseListBean at that position, and attaches fresh click listeners. One listener opens
 * LossConfirmationActivity with the case and car numbers. The other builds an AgreementBean from
 * the stored token, the login bean and the case, opens EasyAgWebActivityWH with it, and then
 * reports the position to the ItemCallBack.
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
import android.widget.BaseAdapter;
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

public class UnfinishedCaseListAdapterWh extends BaseAdapter {

    private List<UnfinishedCaseListBean.CaseListBean> list;
    private LayoutInflater inflater;
    /**
     * Receives OnItemclick after the agreement screen has been started. Only the xieyi listener
     * calls it.
     */
    private ItemCallBack callBack;
    private Context cxt;
    private static final String TAG = "UnfinishedCaseListAdapt";
    public UnfinishedCaseListAdapterWh(Context cxt, List<UnfinishedCaseListBean.CaseListBean> list,ItemCallBack callBack) {
        this.list = list;
        this.cxt = cxt;
        this.callBack =callBack;
        inflater = LayoutInflater.from(cxt);
    }

    @Override
    public int getCount() {
        return list==null?0:list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        /*positon 当前item索引*/
        ViewHolder viewHolder = null;
        // Inflate and bind only when no recycled row is supplied. Recycled rows return their
        // holder from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_video_caseprocessadapter_wh, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        UnfinishedCaseListBean.CaseListBean itemBean = list.get(position);
        viewHolder.carNumTv.setText(itemBean.carNumber);
        viewHolder.caseNumTv.setText(itemBean.caseNumber);
        // The name cell appends the seat user id to the name with no separator. "A" and "12" give
        // "A12", a missing name gives just the id, and both missing give an empty string.
        String userName="";
        String userID="";
        if(!TextUtils.isEmpty(itemBean.seatUserName)) {
            userName = itemBean.seatUserName ;
        }
        if(!TextUtils.isEmpty(itemBean.seatUserId)) {
            userID = itemBean.seatUserId ;
            userName = userName + userID;
        }
        viewHolder.transactorIdTv.setText(userName);
        // The phone shows "暂无" (none) unless seatPhone is non-empty.
        String userPhone = "暂无";
        if(itemBean.seatPhone != null && !itemBean.seatPhone.isEmpty()) {
            userPhone = itemBean.seatPhone ;
        }
        viewHolder.phoneTv.setText(userPhone);
        viewHolder.updataTimeTv.setText(itemBean.createTime);

              // An amount of "150" renders as "150 元". A missing amount clears the cell, so a
              // recycled row does not keep another case's fee.
              if(!TextUtils.isEmpty(itemBean.taskMoney)){
                   viewHolder.feeMoneyTv.setText(itemBean.taskMoney +" 元");
              } else {
                  viewHolder.feeMoneyTv.setText("");
              }


        // The badge is visible only with a distributeType: "未分配" (unassigned) when seatUserId is
        // empty, "已分配" (assigned) otherwise. Without a distributeType it is hidden.
        if(!TextUtils.isEmpty(itemBean.distributeType)){
            viewHolder.distributionStateTv.setVisibility(View.VISIBLE);
            if(TextUtils.isEmpty(itemBean.seatUserId)){
                viewHolder.distributionStateTv.setText("未分配");
            } else {
                viewHolder.distributionStateTv.setText("已分配");
            }

        }else {
            viewHolder.distributionStateTv.setVisibility(View.GONE);
        }


        // A non-empty currWorkNode wins: it shows the badge with the node text, even when
        // distributeType was empty.
        if(itemBean.currWorkNode != null && !TextUtils.isEmpty(itemBean.currWorkNode)){
            viewHolder.distributionStateTv.setVisibility(View.VISIBLE);
            viewHolder.distributionStateTv.setText(itemBean.currWorkNode);
        }

        // A taskReturnStatus of exactly "1" shows "案件退回" (case returned) and skips taskStatus.
        if(!TextUtils.isEmpty(itemBean.taskReturnStatus)&&"1".equals(itemBean.taskReturnStatus)){
            viewHolder.taskStateTv.setText("案件退回");
        } else {
            if (!TextUtils.isEmpty(itemBean.taskStatus)) {
                // Maps "0" to pending and "2" to supplement. "1", "4" and every other code, such
                // as "3", show in progress.
                switch (itemBean.taskStatus) {
                    case "0":
                        viewHolder.taskStateTv.setText("待处理");
                        break;
                    case "1":
                        viewHolder.taskStateTv.setText("正在处理");
                        break;
                    case "2":
                        viewHolder.taskStateTv.setText("增补");
                        break;
                    case "4":
                        viewHolder.taskStateTv.setText("正在处理");
                        break;
                    default:
                        viewHolder.taskStateTv.setText("正在处理");
                        break;
                }
            } else {
                // Cleared so that a recycled row keeps no status when taskStatus is missing.
                viewHolder.taskStateTv.setText("");
            }
        }
        if (itemBean.leaveMessage != null && !itemBean.leaveMessage.isEmpty()) {
            viewHolder.leaving_message_Ly.setVisibility(View.VISIBLE);
            viewHolder.leaving_message_Tv.setText(itemBean.leaveMessage);
        } else {
            viewHolder.leaving_message_Ly.setVisibility(View.GONE);
        }
        viewHolder.updataTimeTv.setText(itemBean.createTime);
        // Listeners are replaced on every call, so a click on a recycled row uses the case and
        // position now bound to it.
        viewHolder.ssqrLL.setOnClickListener(view -> {
            Log.d(TAG, "损失确认书"+position);
            Intent intent = new Intent(cxt, LossConfirmationActivity.class);
            intent.putExtra("caseNumber",itemBean.caseNumber);
            intent.putExtra("carNumber",itemBean.carNumber);
            cxt.startActivity(intent);
        });
        viewHolder.xieyiLL.setOnClickListener(view -> {
            Log.d(TAG, "协议签字"+position);
            Intent intent = new Intent(cxt, EasyAgWebActivityWH.class);
            Bundle bundle = new Bundle();
            AgreementBean bean1 = new AgreementBean();
            // The token comes from shared settings under "userToken", and is empty when none is
            // stored.
            String token  = SpUtils.getInstance(VideoOptions.getAppInstance()).getString("userToken","");
            bean1.token = token;
            // loginBean is dereferenced right away, so getLoginBean must return a login here or
            // the click throws.
            LoginBean loginBean = Config.getInstance().getLoginBean(cxt);
            bean1.userId = loginBean.userId;
            // getNUllStr turns null or empty values into an empty string, so the fields filled
            // through it are never null.
            bean1.caseType = getNUllStr(itemBean.caseType);
            bean1.caseNumber = getNUllStr(itemBean.caseNumber);
            bean1.repairFactoryName = getNUllStr(loginBean.userName);
            bean1.crime = getNUllStr(itemBean.accidentTime);
            bean1.bdCarNumber = getNUllStr(itemBean.carNumber);
            bean1.company = getNUllStr(loginBean.userCompany);
            // insuredName is always empty, and this call always logs.
            bean1.insuredName = getNUllStr("");
            bean1.carNUmber = getNUllStr(itemBean.carNumber);
            bean1.disposeSertId = "";
            // The agreement travels as a parcelable under "argreement" inside a bundle stored
            // under "caseBean". The receiving screen must read both keys.
            bundle.putParcelable("argreement",bean1);
            intent.putExtra("caseBean",bundle);
            cxt.startActivity(intent);
            // The callback runs after startActivity returns, with this row's position.
            callBack.OnItemclick(position);
        });

        return convertView;
    }
    /**
     * Returns str when it is non-null and non-empty. Otherwise it logs an error and returns an
     * empty string.
     */
    private String getNUllStr(String str) {
        if(str!=null&&!str.isEmpty()) {
            return str;
        } else {
            Log.e("getNUllStr", "null");
            return "";
        }
    }
    /**
     * View references for one row, bound from the field ids when the holder is created and then
     * kept in the row's tag.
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
        ViewHolder (View view) {
            ButterKnife.bind(this, view);
        }
    }
}
