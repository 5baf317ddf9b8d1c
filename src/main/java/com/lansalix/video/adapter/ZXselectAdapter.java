/*
 * Supplies seats to an AdapterView from a replaceable list. Each row reuses item_zxselctadapter
 * and fills its name and id labels from one UserListBean.
 */
package com.lansalix.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lansalix.video.R;
import com.lansalix.video.bean.GroupConsoleListBean;

import java.util.List;

/**
 *  选择 坐席: each row shows a seat's name and id.
 */
public class ZXselectAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private List<GroupConsoleListBean.UserListBean> list;

    public ZXselectAdapter(Context cxt, List<GroupConsoleListBean.UserListBean> list) {
        this.list = list;
        inflater = LayoutInflater.from(cxt);
    }

    /**
     * Replacing the list and then calling notifyDataSetChanged makes the view ask getCount and
     * getView again. Passing null shows no rows.
     */
    public void setList(List<GroupConsoleListBean.UserListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the UserListBean itself as an Object, so callers cast it back.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. Both labels are overwritten below, so nothing from
        // its previous position remains.
        if (convertView == null) convertView = inflater.inflate(R.layout.item_zxselctadapter, parent, false);
        GroupConsoleListBean.UserListBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.zxName_TV)).setText(bean.userNickName);
        ((TextView) convertView.findViewById(R.id.zxId_TV)).setText(bean.userId);
        return convertView;
    }
}
