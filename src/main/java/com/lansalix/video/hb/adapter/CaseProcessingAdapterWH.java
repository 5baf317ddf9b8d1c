/*
 * Shows case records in a list widget, one row per case, and reuses rows through a ViewHolder
 * stored in each row view's tag. getView copies the case's plate number, case number, handler name
 * and id, phone, time, fee and return status into the row, and wires two buttons. One button
 * starts LossConfirmationActivity with the case and plate numbers. The other builds an
 * AgreementBean from the case, the stored user token and the login record, then starts
 * EasyAgWebActivityWH with it. The list passed in is kept as given, so a caller that changes it
 * must call notifyDataSetChanged.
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
import com.lansalix.video.bean.MyCaseListBean;
import com.lansalix.video.config.Config;
import com.lansalix.video.hb.activity.EasyAgWebActivityWH;
import com.lansalix.video.hb.activity.LossConfirmationActivity;
import com.lansalix.video.util.SpUtils;

import java.util.List;

public class CaseProcessingAdapterWH extends android.widget.BaseAdapter {

    private static final String TAG = "CaseProcessingAdapter";
    /**
     * May be null. getCount then reports zero, so no rows are requested.
     */
    private List<MyCaseListBean.CaseListBean> list;
    private LayoutInflater inflater;
    private Context cxt;

    public CaseProcessingAdapterWH(Context cxt,List<MyCaseListBean.CaseListBean> list) {
        this.list = list;
        this.cxt = cxt;
        inflater = LayoutInflater.from(cxt);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Inflation and view lookup happen only for a fresh row. A recycled row returns its holder
        // from the tag, so every field below must be set on each call to overwrite the previous
        // case's values.
        if (view == null) {
            view = inflater.inflate(R.layout.item_video_caseprocessadapter_wh, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final MyCaseListBean.CaseListBean bean = list.get(position);
        holder.caseCarNumTv.setText(bean.carNumber);   //车牌号
        holder.caseNumTv.setText(bean.caseNum);  //案件号
        String transactorId = "";
        // Name and id are joined with no separator: name A and id 7 give A7. A missing part adds
        // an empty string.
        transactorId = !TextUtils.isEmpty(bean.seatUserName) ? bean.seatUserName : "";
       transactorId += !TextUtils.isEmpty(bean.seatUserId)?bean.seatUserId:"";
        holder.transactorIdTv.setText(transactorId);
        // A placeholder label is shown when the phone is null or empty.
        String phone = (bean.seatPhone != null && !bean.seatPhone.isEmpty()) ? bean.seatPhone : "暂无"; //电话
        holder.phoneTv.setText(phone);
        holder.updataTimeTv.setText(bean.createTime);
        holder.feeMoneyTv.setText(bean.taskMoney);
        // Red is set first on every bind, so a recycled row that was green is reset. Only the
        // branch below turns it green.
        holder.taskState.setTextColor(cxt.getResources().getColor(R.color.red));
        // Only a taskReturnStatus of exactly "1" shows the returned-case label in red. Null, empty
        // or any other value shows the completed label in green.
        if (TextUtils.isEmpty(bean.taskReturnStatus)||!"1".equals(bean.taskReturnStatus)){
                holder.taskState.setText("已完成");
            holder.taskState.setTextColor(cxt.getResources().getColor(R.color.green));
        }else {
                holder.taskState.setText("案件退回");
        }
        // The message block is set to GONE in both branches. The text is still filled in when a
        // message exists.
        if (bean.leaveMessage != null && !bean.leaveMessage.isEmpty()) {
            holder.leaving_message_Ly.setVisibility(View.GONE);
            holder.leaving_message_Tv.setText(bean.leaveMessage);
        } else {
            holder.leaving_message_Ly.setVisibility(View.GONE);
        }

        // The lambda captures this call's bean and position and is replaced on every bind, so a
        // recycled row opens the case it currently shows.
        holder.ssqrLL.setOnClickListener((v) -> {
            Log.d("CaseProcessingAdapter", "损失确认书" + position);
            Log.d("CaseProcessingAdapter", "损失确认书" + position);
            Intent mIntent = new Intent(cxt, LossConfirmationActivity.class);
            mIntent.putExtra("caseNumber", bean.caseNum);
            mIntent.putExtra("carNumber", bean.carNumber);
            cxt.startActivity(mIntent);
        });

        // The agreement button is hidden for every case on each bind.
        holder.xieyiLL.setVisibility(View.GONE);
        holder.xieyiLL.setOnClickListener((v) -> {
            Log.d("CaseProcessingAdapter", "协议签字" + position);
            Intent mIntent = new Intent(cxt, EasyAgWebActivityWH.class);
            Bundle mBundle = new Bundle();
            AgreementBean agreement = new AgreementBean();
            // The token is read under the key userToken, with an empty string as the default.
            agreement.token = SpUtils.getInstance(VideoOptions.getAppInstance()).getString("userToken", "");
            // loginBean is dereferenced without a null check, so this click needs a stored login
            // record.
            LoginBean loginBean = Config.getInstance().getLoginBean(cxt);
            agreement.userId = loginBean.userId;
            agreement.caseType = getNUllStr(bean.caseType);
            agreement.caseNumber = getNUllStr(bean.caseNum);
            agreement.repairFactoryName = getNUllStr(loginBean.userName);
            // The crime field is filled from the case's update time.
            agreement.crime = getNUllStr(bean.updateTime);
            agreement.bdCarNumber = getNUllStr(bean.carNumber);
            agreement.company = getNUllStr(loginBean.userCompany);
            agreement.insuredName = getNUllStr("");   //被保险人
            agreement.carNUmber = getNUllStr(bean.carNumber);//车牌号码
            agreement.disposeSertId = "";

            // The agreement goes in a Bundle under "argreement", and that Bundle is put under
            // "caseBean". The receiving activity must read both keys with exactly these spellings.
            mBundle.putParcelable("argreement", agreement);
            mIntent.putExtra("caseBean", mBundle);

            cxt.startActivity(mIntent);
        });

        return view;
    }


    /**
     * Maps null or empty to an empty string and logs an error when it does, so the agreement
     * fields that pass through it are never null.
     */
    private String getNUllStr(String str) {
        if (str == null || str.isEmpty()) {
            Log.e("getNUllStr", "null");
            return "";
        } else {
            return str;
        }
    }

    static class ViewHolder {
        @BindView(R.id.carNum_Tv)
        TextView caseCarNumTv;
        @BindView(R.id.phone_Tv)
        TextView phoneTv;
        @BindView(R.id.caseNum_Tv)
        TextView caseNumTv;
        @BindView(R.id.transactorId_Tv)
        TextView transactorIdTv;
        @BindView(R.id.updataTime_Tv)
        TextView updataTimeTv;
        @BindView(R.id.feeMoney_Tv)
        TextView feeMoneyTv;
        @BindView(R.id.taskState)
        TextView taskState;
        @BindView(R.id.ssqr_LL)
        LinearLayout ssqrLL;
        @BindView(R.id.xieyi_LL)
        LinearLayout xieyiLL;
        @BindView(R.id.leaving_message_Tv)
        TextView leaving_message_Tv;
        @BindView(R.id.leaving_message_Ly)
        LinearLayout leaving_message_Ly;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
