/*
 * Adapter for a list of cases. Each row shows car number, case number, seat user name and id,
 * update time, task money, remaining delivery days, contact and a status label taken from
 * taskReturnStatus. The list is set only in the constructor. A null list shows no rows.
 */
package com.lansalix.video.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansalix.video.R;
import com.lansalix.video.bean.MyCaseListBean;

import java.util.List;

public class CaseProcessingAdapter extends BaseAdapter {

    private List<MyCaseListBean.CaseListBean> list;
    private LayoutInflater inflater;

    public CaseProcessingAdapter(Context cxt, List<MyCaseListBean.CaseListBean> caseList){
        this.list = caseList;
        this.inflater = LayoutInflater.from(cxt);
    }

    @Override
    public int getCount() {
        // getItem and getView are only asked for positions below this count, so a null list is
        // never indexed.
        return list==null?0:list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so an id follows the slot, not the case.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView == null){
            // Inflating with a null parent ignores the layout params on the item layout's root
            // view.
            convertView = inflater.inflate(R.layout.item_video_caseprocessadapter,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        // Every view is set on each bind, because convertView may be a recycled row still holding
        // another case's text.
        MyCaseListBean.CaseListBean bean = list.get(position);
        holder.caseCarNumTv.setText(bean.carNumber);
        holder.caseNumTv.setText(bean.caseNum);
        holder.transactorNameTv.setText(bean.seatUserName);
        holder.transactorIdTv.setText(bean.seatUserId);
        holder.updataTimeTv.setText(bean.updateTime);
        // taskMoney is shown exactly as the bean holds it, with no formatting.
        holder.feeMoneyTv.setText(bean.taskMoney);
        // A null value clears the text, so a recycled row never keeps the previous value.
        holder.deliverySurplusDayTv.setText(bean.deliverySurplusDay != null?bean.deliverySurplusDay:"");

        // Only exactly "1" gives the returned label. Any other non-null value, even empty, gives
        // the completed label. Null clears the label.
        if(bean.taskReturnStatus != null){
            if(!TextUtils.isEmpty(bean.taskReturnStatus) && "1".equals(bean.taskReturnStatus)){
                holder.taskState.setText("案件退回");
            }else{
                holder.taskState.setText("已完成");
            }
        }else{
            holder.taskState.setText("");
        }
        holder.phone_Tv.setText(bean.seatUserContact != null?bean.seatUserContact:"");
        return convertView;
    }

    /**
     * ButterKnife.bind fills these fields through CaseProcessingAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.carNum_Tv)
        TextView caseCarNumTv;
        @BindView(R.id.caseNum_Tv)
        TextView caseNumTv;
        @BindView(R.id.transactorName_Tv)
        TextView transactorNameTv;
        @BindView(R.id.transactorId_Tv)
        TextView transactorIdTv;
        @BindView(R.id.updataTime_Tv)
        TextView updataTimeTv;
        @BindView(R.id.feeMoney_Tv)
        TextView feeMoneyTv;

        @BindView(R.id.taskState)
        TextView taskState;
        @BindView(R.id.phone_Tv)
        TextView phone_Tv;
        @BindView(R.id.deliverySurplusDay_Tv)
        TextView deliverySurplusDayTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
