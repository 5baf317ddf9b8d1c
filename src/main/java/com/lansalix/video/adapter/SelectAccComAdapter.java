/*
 * Lists selectable entries from one AccComRootBean, showing either its accident list or its
 * compensation list depending on type. Type "0" selects the accident list and every other value
 * the compensation list; getCount, getItem and getView all branch on it the same way. Each row
 * shows the entry's text, while its value is written into a view that is then hidden. setList
 * replaces the bean and the type together before redrawing.
 */
package com.lansalix.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansalix.video.R;
import com.lansalix.video.bean.AccComRootBean;
import com.lansalix.video.bean.Accidentlist;
import com.lansalix.video.bean.Compensationlist;

/**
 *
 *  选择 责任
 */
public class SelectAccComAdapter extends BaseAdapter {
    private Context cxt ;
    private AccComRootBean accComRootBean ;
    private LayoutInflater inflater ;
    /**
     * Must be non-null, since each accessor calls equals on it.
     */
    private String type ;

    public SelectAccComAdapter(Context cxt  , AccComRootBean accComRootBean ,String type) {
        this.cxt = cxt ;
        this.type = type ;
        this.accComRootBean = accComRootBean ;
        inflater = LayoutInflater.from(cxt) ;
    }

    @Override
    public int getCount() {
        // A null bean or a null list yields zero rows, so the adapter can exist before data
        // arrives.
        if(type.equals("0")){
            return accComRootBean != null && accComRootBean.getAccidentlist() != null ? accComRootBean.getAccidentlist().size():0;
        }else{
            return accComRootBean != null && accComRootBean.getCompensationlist() != null ? accComRootBean.getCompensationlist().size():0 ;
        }
    }

    @Override
    public Object getItem(int position) {
        if(type.equals("0")){
            return accComRootBean.getAccidentlist().get(position);
        }else{
            return accComRootBean.getCompensationlist().get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Type and bean are set together before notifyDataSetChanged, so the redraw reads a matching
     * pair.
     */
    public void setList(AccComRootBean accComRootBean , String type){
        this.type = type ;
        this.accComRootBean = accComRootBean ;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        if(convertView==null){
            convertView = inflater.inflate(R.layout.item_zxselctadapter,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        if(type.equals("0")){
            Accidentlist accidentlist = accComRootBean.getAccidentlist().get(position);
            holder.zxNameTV.setText(accidentlist.getText());
            holder.zxIdTV.setText(accidentlist.getValue());
        }else{
            Compensationlist compensationlist = accComRootBean.getCompensationlist().get(position);
            holder.zxNameTV.setText(compensationlist.getText());
            holder.zxIdTV.setText(compensationlist.getValue());
        }

        // The value is written but hidden on every row, recycled ones included, so only the text
        // is visible.
        holder.zxIdTV.setVisibility(View.GONE);
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.zxId_TV)
        TextView zxIdTV;
        @BindView(R.id.zxName_TV)
        TextView zxNameTV;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
