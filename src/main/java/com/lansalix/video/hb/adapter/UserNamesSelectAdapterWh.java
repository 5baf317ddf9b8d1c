/*
 * Lists sub-user accounts for selection, marking the one equal to the given userId in red and the
 * rest in gray. Rows are recycled through a holder kept in the view tag. Each call resets both
 * colours and the text, so a reused row shows only its current account.
 */
package com.lansalix.video.hb.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansalix.video.R;
import com.lansalix.video.bean.LoginBean;

import java.util.List;

public class UserNamesSelectAdapterWh extends BaseAdapter {
    private List<LoginBean.sonUserList> list;
    private LayoutInflater inflater;
    /**
     * Account to highlight. A null value matches no entry.
     */
    private String userId;
    public UserNamesSelectAdapterWh(Context cxt, List<LoginBean.sonUserList> list,String userID) {
        inflater = LayoutInflater.from(cxt);
        this.list = list;
        this.userId = userID;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_video_zxselctadapter, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Each entry's account is dereferenced, so it must not be null. Both branches set both
        // colours because a recycled row may still be red.
        if(list.get(position).account.equals(userId)) {
            viewHolder.zxIdTV.setTextColor(Color.RED);
            viewHolder.zxNameTV.setTextColor(Color.RED);
        } else {
            viewHolder.zxIdTV.setTextColor(Color.GRAY);
            viewHolder.zxNameTV.setTextColor(Color.GRAY);
        }
        // Only the account is shown; the id view is hidden on every row.
        viewHolder.zxNameTV.setText(list.get(position).account);
        viewHolder.zxIdTV.setVisibility(View.GONE);
        return convertView;
    }
    class ViewHolder {
        @BindView(R.id.zxId_TV)
        TextView zxIdTV;
        @BindView(R.id.zxName_TV)
        TextView zxNameTV;
        ViewHolder (View view) {
            ButterKnife.bind(this, view);
        }
    }
}
