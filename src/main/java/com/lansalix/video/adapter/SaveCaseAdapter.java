/*
 * Shows saved cases in a BaseAdapter, one row per UnfinishedCaseListBean.CaseListBean, with car
 * number, case number, accident time and a case-type label. The constructor reads the caseType
 * string array once. getView reuses rows through a ViewHolder kept as the row tag and maps the
 * bean's caseType code onto that array. setDateList swaps the whole list and triggers a redraw.
 */
package com.lansalix.video.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansalix.video.R;
import com.lansalix.video.bean.UnfinishedCaseListBean;

import java.util.List;

/**
 *
 *  保存的案件
 */
public class SaveCaseAdapter extends BaseAdapter {
    private static final String TAG = "SaveCaseAdapter";

    private LayoutInflater inflater ;
    private List<UnfinishedCaseListBean.CaseListBean> list ;
    private Context cxt ;
    private String[] caseType ;

    public SaveCaseAdapter(Context cxt , List<UnfinishedCaseListBean.CaseListBean> list){
        this.cxt = cxt ;
        this.list = list ;
        inflater = LayoutInflater.from(cxt);
        // The array needs at least three entries, since getView indexes 0 to 2.
        caseType = cxt.getResources().getStringArray(R.array.caseType);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Stores the given list reference, so later changes to that list show up on the next redraw.
     */
    public void setDateList(List<UnfinishedCaseListBean.CaseListBean> list){
        this.list = list ;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        // A null convertView means there is no recycled row, so a new one is inflated and its
        // holder is stored in the tag; reuses then skip the view lookups.
        if(convertView==null){
            convertView = inflater.inflate(R.layout.item_video_casesaveadapter,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        final UnfinishedCaseListBean.CaseListBean bean = list.get(position);
        Log.d(TAG, "getView: "+bean.toString());
        holder.caseCarNumTv.setText(bean.carNumber);
        holder.caseNumTv.setText(bean.caseNumber);
        // The time column shows accidentTime.
        holder.updataTimeTv.setText(bean.accidentTime);
        // Codes "0", "1" and "2" pick the array entry of the same index. Any other string, such as
        // "5", falls back to entry 0.
        switch (bean.caseType){
            case "0":
                holder.caseTypeTv.setText(caseType[0]);
                break;
            case "1":
                holder.caseTypeTv.setText(caseType[1]);
                break;
            case "2":
                holder.caseTypeTv.setText(caseType[2]);
                break;
            default:
                holder.caseTypeTv.setText(caseType[0]);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.carNum_Tv)
        TextView caseCarNumTv;
        @BindView(R.id.caseNum_Tv)
        TextView caseNumTv;
        @BindView(R.id.updataTime_Tv)
        TextView updataTimeTv;
        @BindView(R.id.caseType_Tv)
        TextView caseTypeTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
