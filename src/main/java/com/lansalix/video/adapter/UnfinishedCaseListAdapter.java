/*
 * Renders the unfinished-case list in a BaseAdapter, one row per CaseListBean. Each row shows car
 * and case numbers, the assigned seat user, update time, fee, distribution state or workflow node,
 * days remaining, task state and contact phone. getView recycles rows through a ViewHolder kept in
 * the row tag, so every path sets or hides each view it uses and old values cannot show in reused
 * rows. The list is given once in the constructor, and a null list shows zero rows.
 */
package com.lansalix.video.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansalix.video.R;
import com.lansalix.video.bean.UnfinishedCaseListBean;

import java.util.List;

/**
 *    案件列表  未完成
 */
public class UnfinishedCaseListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<UnfinishedCaseListBean.CaseListBean> list;

    public UnfinishedCaseListAdapter(Context cxt, List<UnfinishedCaseListBean.CaseListBean> list) {
        this.list = list;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_video_caseprocessadapter, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // This assumes a non-null list. Positions come from getCount, which is zero for a null
        // list.
        final UnfinishedCaseListBean.CaseListBean bean = list.get(position);

        holder.carNumTv.setText(bean.carNumber);
        holder.caseNumTv.setText(bean.caseNumber);
        // When seatUserId is empty the whole transactor block is hidden. Otherwise the name and id
        // are filled in.
        if (TextUtils.isEmpty(bean.seatUserId) && TextUtils.isEmpty(bean.seatUserId)) {
            holder.transactorLy.setVisibility(View.GONE);
        } else {
            holder.transactorLy.setVisibility(View.VISIBLE);
            holder.transactorNameTv.setText(bean.seatUserName);
            holder.transactorIdTv.setText(bean.seatUserId);
        }

        holder.updataTimeTv.setText(bean.updateTime);
        // The task state colour is set on every bind, so it is the same for all rows.
        holder.taskStateTv.setTextColor(Color.rgb(251, 159, 22));
        // A taskMoney of "120" shows as "120 元". An empty or null value clears the field.
        if (!TextUtils.isEmpty(bean.taskMoney)) {
            holder.feeMoneyTv.setText(bean.taskMoney + " 元");
        } else {
            holder.feeMoneyTv.setText("");
        }

        // With any distributeType set, the label shows the first text when no seat user is
        // assigned and the second text otherwise.
        if (!TextUtils.isEmpty(bean.distributeType)) {
            holder.distributionStateTv.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(bean.seatUserId)) {
                holder.distributionStateTv.setText("未分配");
            } else {
                holder.distributionStateTv.setText("已分配");
            }
        } else {
            holder.distributionStateTv.setVisibility(View.GONE);
        }

        // A non-empty currWorkNode overrides the distribution label in the same view and makes it
        // visible, even when distributeType is empty.
        if (!TextUtils.isEmpty(bean.currWorkNode)) {
            holder.distributionStateTv.setVisibility(View.VISIBLE);
            holder.distributionStateTv.setText(bean.currWorkNode);
        }

        // A null value clears the text, so a recycled row never keeps the previous value.
        holder.deliverySurplusDayTv.setText(bean.deliverySurplusDay != null ? bean.deliverySurplusDay : "");

        // Return status "1" takes priority over taskStatus. Otherwise "0" is pending, "2" is
        // supplement, and "1", "4" or any other value is in progress. An empty taskStatus clears
        // the text.
        if (bean.taskReturnStatus != null && !TextUtils.isEmpty(bean.taskReturnStatus) && "1".equals(bean.taskReturnStatus)) {
            holder.taskStateTv.setText("案件退回");
        } else if (!TextUtils.isEmpty(bean.taskStatus)) {
            switch (bean.taskStatus) {
                case "0":
                    holder.taskStateTv.setText("待处理");
                    break;
                case "1":
                case "4":
                    holder.taskStateTv.setText("正在处理");
                    break;
                case "2":
                    holder.taskStateTv.setText("增补");
                    break;
                default:
                    holder.taskStateTv.setText("正在处理");
                    break;
            }
        } else {
            holder.taskStateTv.setText("");
        }

        // updateTime is set again, this time with null mapped to an empty string. This later call
        // decides what the row shows.
        holder.updataTimeTv.setText(bean.updateTime != null ? bean.updateTime : "");
        // A null seatUserContact clears the phone field, so a reused row keeps no old number.
        holder.phone_Tv.setText(bean.seatUserContact != null ? bean.seatUserContact : "");
        return convertView;
    }

    /**
     * ButterKnife.bind fills these fields from the ids in the annotations. The holder is created
     * once per inflated row and is reused with it.
     */
    class ViewHolder {
        @BindView(R.id.transactorName_Tv)
        TextView transactorNameTv;
        @BindView(R.id.transactorId_Tv)
        TextView transactorIdTv;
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
        @BindView(R.id.phone_Tv)
        TextView phone_Tv;
        @BindView(R.id.deliverySurplusDay_Tv)
        TextView deliverySurplusDayTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
