/*
 * Caches the child views of one RecyclerView row so each id goes through findViewById only on
 * first use. It also declares click and long-click callbacks that pass the row's holder, position,
 * item and an untyped tag.
 */
package com.lansalix.video.hb.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * BaseAdapter's row holder: finds a row's views by id once and keeps them.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Keys are view ids. A missing id stores null, which reads back as absent, so it is searched
     * again on every call.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(BaseViewHolder holder, int position, T itemData, Object type);

        void onItemLongClick(BaseViewHolder holder, int position, T itemData, Object type);
    }

    public interface OnItemViewClickListener<T> {
        void onItemViewClick(BaseViewHolder holder, View view, int position, T itemData, Object type);

        void onItemViewLongClick(BaseViewHolder holder, View view, int position, T itemData, Object type);
    }
}
