/*
 * Supplies brand names to an AdapterView from a replaceable list. setList swaps the list and
 * notifies observers, and getView reuses the seat-row layout with its id line hidden.
 */
package com.lansalix.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lansalix.video.R;
import com.lansalix.video.bean.BrandDrageBean;

import java.util.List;

/**
 *  选择 品牌: each row shows a brand's name.
 */
public class SelectBrandDrageAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private List<BrandDrageBean.BrandNameListBean> list;

    public SelectBrandDrageAdapter(Context cxt, List<BrandDrageBean.BrandNameListBean> list) {
        this.list = list;
        inflater = LayoutInflater.from(cxt);
    }

    public void setList(List<BrandDrageBean.BrandNameListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row's position doubles as its id, so ids follow list order and shift when setList
        // supplies a new list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) convertView = inflater.inflate(R.layout.item_zxselctadapter, parent, false);
        ((TextView) convertView.findViewById(R.id.zxName_TV)).setText(list.get(position).brandName);
        // Hidden on every bind, because the row layout has an id field that this adapter has
        // nothing for.
        convertView.findViewById(R.id.zxId_TV).setVisibility(View.GONE);
        return convertView;
    }
}
