/*
 * Shows case search results as list rows, each built from the item_video_caseprocessadapter_wh
 * layout. getView inflates a row only when no recycled view is offered, keeps a ViewHolder in the
 * view's tag, and reads it back on reuse; the holder's fields are filled by its binding class.
 * Each call then rewrites the row's texts, colours and visibilities from the CaseListBean at that
 * position rather than relying on what a recycled row held. The list is kept by reference and is
 * not changed here.
 */
package com.lansalix.video.hb.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.lansalix.video.bean.UnfinishedCaseListBean;

import java.util.List;

// 搜索案件列表
public class SearchCaseListAdapter extends BaseAdapter {

    /**
     * Backing data. It may be null, in which case getCount reports 0 and the list view asks for no
     * rows.
     */
    private List<UnfinishedCaseListBean.CaseListBean> list;
    private LayoutInflater inflater;
    private Context cxt;
    private static final String TAG = "UnfinishedCaseListAdapt";
    public SearchCaseListAdapter(Context cxt, List<UnfinishedCaseListBean.CaseListBean> list) {
        this.list = list;
        this.cxt = cxt;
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
        // On first use of a row, inflate it, bind the holder and keep the holder in the tag, so
        // later recycled calls skip the id lookups.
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
        // The name cell joins the seat user name and id with no separator. Name "A" and id "12"
        // give "A12", only id "12" gives "12", and neither gives an empty string.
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
        // The phone falls back to "暂无" (none) when seatPhone is null or empty.
        String userPhone = "暂无";
        if(itemBean.seatPhone != null && !itemBean.seatPhone.isEmpty()) {
            userPhone = itemBean.seatPhone ;
        }
        viewHolder.phoneTv.setText(userPhone);
        // createTime is written here but replaced by updateTime at the end of getView, so
        // updateTime is what the row shows.
        viewHolder.updataTimeTv.setText(itemBean.createTime);
              // The status text is drawn in orange (251, 159, 22) whatever status it shows.
              viewHolder.taskStateTv.setTextColor(Color.rgb(251, 159, 22));
              // A taskMoney of "200" shows as "200 元". An empty or null amount clears the cell, so
              // a recycled row shows no old fee.
              if(!TextUtils.isEmpty(itemBean.taskMoney)){
                   viewHolder.feeMoneyTv.setText(itemBean.taskMoney +" 元");
              } else {
                  viewHolder.feeMoneyTv.setText("");
              }
              // The assignment badge appears only when distributeType is set. It reads "未分配"
              // (unassigned) without a seatUserId and "已分配" (assigned) otherwise.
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
              // A non-empty currWorkNode overrides the badge: it makes the badge visible and
              // replaces its text, even when distributeType was empty.
              if(!TextUtils.isEmpty(itemBean.currWorkNode)){
                  viewHolder.distributionStateTv.setVisibility(View.VISIBLE);

                  viewHolder.distributionStateTv.setText(itemBean.currWorkNode);
              }

              // Cleared first, so a null or empty taskStatus leaves no status from a recycled row.
              viewHolder.taskStateTv.setText("");
              // Only a taskReturnStatus of exactly "1" shows "案件退回" (case returned), and it takes
              // precedence over taskStatus.
              if(!TextUtils.isEmpty(itemBean.taskReturnStatus)&&"1".equals(itemBean.taskReturnStatus)){
                  viewHolder.taskStateTv.setText("案件退回");
              } else {
                  if (!TextUtils.isEmpty(itemBean.taskStatus)) {
                      // Maps "0" to pending and "2" to supplement. "1", "4" and any other code,
                      // for example "3", show in progress.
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
                  }
              }
              // The message row is hidden when leaveMessage is null or empty, and shown with the
              // text otherwise.
              if (itemBean.leaveMessage != null && !itemBean.leaveMessage.isEmpty()) {
                  viewHolder.leaving_message_Ly.setVisibility(View.VISIBLE);
                  viewHolder.leaving_message_Tv.setText(itemBean.leaveMessage);
              } else {
                  viewHolder.leaving_message_Ly.setVisibility(View.GONE);
          }
        viewHolder.kuozhanLL.setVisibility(View.GONE);
        viewHolder.updataTimeTv.setText(itemBean.updateTime);
        return convertView;
    }
    private String getNUllStr(String str) {
        if(str!=null&&!str.isEmpty()) {
            return str;
        } else {
            Log.e("getNUllStr", "null");
            return "";
        }
    }
    /**
     * Row view references, filled by ButterKnife.bind from the id on each field. One holder lives
     * in each row's tag.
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
        @BindView(R.id.kuozhan_LL)
        LinearLayout kuozhanLL;
        ViewHolder (View view) {
            ButterKnife.bind(this, view);
        }
    }
}
