package com.dorlarex.nydxp.camera2.photos;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlarex.nydxp.camera2.data.Picture;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A photo grid in sections: each section title row is followed by its pictures. Keeps the
 * selected pictures and their ids; item taps go to the click listener.
 */
public abstract class BaseViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected static final int TYPE_TITLE = 0;
    protected static final int TYPE_PHOTO = 1;

    /**
     * mSelectedPhotos keeps selection order; mSelectedImageIds answers membership by id. Only
     * toggle keeps the two in step.
     */
    public List<Picture> mSelectedPhotos = new ArrayList<>();
    public Collection<Long> mSelectedImageIds = new HashSet<>();
    protected View.OnClickListener clickListener;
    /** Rows in view order: a section title (String) or a Picture. */
    protected final List<Object> rows = new ArrayList<>();

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Each key becomes a title row followed by its pictures, in map order. For example,
     * {A:[p1,p2], B:[p3]} gives rows A, p1, p2, B, p3.
     */
    public void setAllDatas(LinkedHashMap<String, List<Picture>> sections) {
        rows.clear();
        for (Map.Entry<String, List<Picture>> e : sections.entrySet()) {
            rows.add(e.getKey());
            rows.addAll(e.getValue());
        }
        notifyDataSetChanged();
    }

    /** All pictures in view order. */
    public List<Picture> getListPics() {
        List<Picture> pics = new ArrayList<>();
        for (Object row : rows) {
            if (row instanceof Picture) pics.add((Picture) row);
        }
        return pics;
    }

    /** Index in getListPics of the picture at view position viewPosition, or -1 for a title. */
    public int getDataPositionByView(int viewPosition) {
        // Out-of-range and title positions give -1 instead of throwing.
        if (viewPosition < 0 || viewPosition >= rows.size() || !(rows.get(viewPosition) instanceof Picture)) {
            return -1;
        }
        int index = -1;
        // This counts pictures up to and including viewPosition. With rows A, p1, p2, B, p3,
        // position 4 gives 2.
        for (int i = 0; i <= viewPosition; i++) {
            if (rows.get(i) instanceof Picture) index++;
        }
        return index;
    }

    /** View position of the picture with the same id, or -1. */
    public int getViewPositionByData(Picture picture) {
        for (int i = 0; i < rows.size(); i++) {
            Object row = rows.get(i);
            // The match is by id, not identity, so a reloaded Picture still finds its row.
            if (row instanceof Picture && ((Picture) row).id == picture.id) return i;
        }
        return -1;
    }

    public boolean isTitle(int position) {
        // This throws for a position outside rows.
        return rows.get(position) instanceof String;
    }

    /** Selects or unselects the picture at view position. */
    protected void toggle(int position) {
        Picture picture = (Picture) rows.get(position);
        // The id set decides the state, not the Picture's own flag.
        if (mSelectedImageIds.remove(picture.id)) {
            picture.setSelected(false);
            // The loop runs backwards so remove(i) does not skip entries, and it drops every copy
            // with that id.
            for (int i = mSelectedPhotos.size() - 1; i >= 0; i--) {
                if (mSelectedPhotos.get(i).id == picture.id) mSelectedPhotos.remove(i);
            }
        } else {
            mSelectedImageIds.add(picture.id);
            picture.setSelected(true);
            mSelectedPhotos.add(picture);
        }
        notifyItemChanged(position);
    }

    @Override
    public int getItemViewType(int position) {
        return isTitle(position) ? TYPE_TITLE : TYPE_PHOTO;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
