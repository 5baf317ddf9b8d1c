/*
 * Lists notices, showing each MsgBean's title in the notice_item_title TextView of the item layout
 * passed to the constructor.
 */
package com.lansalix.video.hb.adapter;

import android.content.Context;
import android.widget.TextView;

import com.lansalix.video.R;
import com.lansalix.video.hb.bean.MsgBean;

import java.util.List;

public class NoticeAdapter extends BaseAdapter<MsgBean> {
    public NoticeAdapter(Context mContext, int itemLayoutRes, Object listener) {
        super(mContext, itemLayoutRes, listener);
    }

    /**
     * Runs for each item; only the title is rendered.
     */
    @Override
    public void bind(BaseViewHolder viewHolder, MsgBean itemData, int position) {
        ((TextView) viewHolder.getView(R.id.notice_item_title)).setText(itemData.title);
    }

    /**
     * These three refreshAdapter overrides only delegate to the base class and change nothing.
     */
    @Override
    public void refreshAdapter(int position) {
        super.refreshAdapter(position);
    }

    @Override
    public void refreshAdapter(List<MsgBean> dataList) {
        super.refreshAdapter(dataList);
    }

    @Override
    public void refreshAdapter(List<MsgBean> dataList, boolean isFirst) {
        super.refreshAdapter(dataList, isFirst);
    }
}
