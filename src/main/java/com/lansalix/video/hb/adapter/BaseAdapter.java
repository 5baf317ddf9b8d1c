/*
 * Holds a list of items of type T for a RecyclerView, inflates the same item layout for every row,
 * and leaves filling each row to subclasses through bind. Callers replace, append, remove or clear
 * items through the refresh and remove methods, and each of these pairs the list change with the
 * matching RecyclerView notification. On each bind, onBindViewHolder attaches click and long-click
 * listeners to the row before calling bind. The type object given at construction is passed back
 * with every click, so one listener can tell several adapters apart.
 */
package com.lansalix.video.hb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Opaque tag that is passed unchanged to every click callback and is not read anywhere else in
     * this class.
     */
    protected Object mType;   //类型
    protected int mItemLayoutRes;   //布局
    protected Context mContext;     //环境

    protected LayoutInflater mLayoutInflater;
    /**
     * Created empty and owned by the adapter. Refresh methods copy the caller's items into it, and
     * getDataList returns this live list, so any outside edit needs its own notify call.
     */
    protected List<T> mDataList;     //数据集合


    private BaseViewHolder.OnItemClickListener<T> mOnItemClickListener;
    private BaseViewHolder.OnItemViewClickListener<T> mOnItemViewClickListener;


    public BaseAdapter(Context context, int itemLayoutRes, Object type) {
        this.mContext = context;
        this.mItemLayoutRes = itemLayoutRes;
        this.mType = type;
        this.mDataList = new ArrayList<>();
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    //设置项目的点击事件
    public void setOnItemClickListener(BaseViewHolder.OnItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    //设置项目视图的点击事件
    public void setOnItemViewClickListener(BaseViewHolder.OnItemViewClickListener<T> onItemViewClickListener) {
        mOnItemViewClickListener = onItemViewClickListener;
    }

    /**
     * With isFirst true the list is replaced and every row is redrawn. Otherwise the items are
     * appended and only the new range is announced: 10 existing items plus 5 new ones give
     * notifyItemRangeInserted(10, 5).
     */
    public void refreshAdapter(List<T> datas,boolean isFirst) {
        if (isFirst) {
            mDataList.clear();
            mDataList.addAll(datas);
            notifyDataSetChanged();
        } else {
            int oldSize = mDataList.size();
            mDataList.addAll(datas);
            notifyItemRangeInserted(oldSize, datas.size());
        }
    }


    public void refreshAdapter(List<T> datas) {
        mDataList.clear();
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * A position outside 0..size-1 throws IndexOutOfBoundsException from List.remove before any
     * notification is sent.
     */
    public void removeItem(int pos) {
        mDataList.remove(pos);
        notifyItemRemoved(pos);
    }

    public void clearAdaper() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    public boolean isNonEmpty() {
        return (!mDataList.isEmpty());
    }

    public List<T> getDataList() {
        return mDataList;
    }

    /**
     * Re-binds only the row at pos, for use after that item was changed in place inside the data
     * list.
     */
    public void refreshAdapter(int pos) {
        notifyItemChanged(pos);
    }

    public T getItemDataByPosition(int position) {
        return mDataList.get(position);
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = mLayoutInflater.inflate(mItemLayoutRes, viewGroup, false);
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int i) {
        // Listeners are attached before bind, so a subclass's bind can still replace them on the
        // same views.
        final T itemData = mDataList.get(i);
        setOnItemClickListener(viewHolder, itemData, i);
        bind(viewHolder, itemData, i);
    }

    //设置项目的点击事件
    protected void setOnItemClickListener(final BaseViewHolder viewHolder, final T itemData, final int position) {
        // If the context itself implements the listener interface, it replaces any listener set
        // through the public setter, and this check runs again on every bind.
        if (mContext instanceof BaseViewHolder.OnItemClickListener) {
            mOnItemClickListener = (BaseViewHolder.OnItemClickListener<T>) mContext;
        }

        if (mOnItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position and itemData are the values captured at bind time, not looked up
                    // again when the click happens.
                    mOnItemClickListener.onItemClick(viewHolder, position, itemData, mType);
                }
            });
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemClickListener.onItemLongClick(viewHolder, position, itemData, mType);
                    // Returning true consumes the long press, so a normal click is not delivered
                    // as well.
                    return true;
                }
            });
        }
    }

    //设置项目视图的点击事件
    protected void setOnItemViewClickListener(final BaseViewHolder viewHolder, View itemView, final T itemData, final int position) {
        if (mContext instanceof BaseViewHolder.OnItemViewClickListener) {
            mOnItemViewClickListener = (BaseViewHolder.OnItemViewClickListener<T>) mContext;
        }
        if (mOnItemViewClickListener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemViewClickListener.onItemViewClick(viewHolder, v, position, itemData, mType);
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemViewClickListener.onItemViewLongClick(viewHolder, v, position, itemData, mType);
                    return true;
                }
            });
        }
    }




    /**
     * Fills the row's views for item. clickPos is the adapter position of that row, the same value
     * the click listeners capture.
     */
    public abstract void bind(BaseViewHolder holder, T item, int clickPos);

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
