/*
 * Builds a sectioned photo grid in which the subclass supplies the layout manager, adapter and
 * pinch detector. initView creates the RecyclerView and sets mAdapter, so refreshView and
 * scrollToSection need it to run first. refreshView hands the holder's data map to the adapter,
 * which flattens each section into a title row followed by its pictures. The span lookup reads the
 * adapter's rows to give titles a full row.
 */
package com.dorlarex.nydxp.camera2.photos.viewholder;

import android.app.Activity;
import android.content.Context;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlarex.nydxp.camera2.data.Picture;
import com.dorlarex.nydxp.camera2.photos.BaseViewAdapter;
import com.dorlarex.nydxp.camera2.photos.viewholder.base.BaseTypeHolder;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * A sectioned photo grid: a RecyclerView with the subclass's layout manager, adapter and pinch
 * detector; section titles span the whole row.
 */
public abstract class BaseTypePhotoView extends BaseTypeHolder<LinkedHashMap<String, List<Picture>>> {
    public BaseViewAdapter mAdapter;
    private RecyclerView recyclerView;

    public BaseTypePhotoView(Context context, String photoTreeId, int imageLoaderType, int clumnCount) {
        super(context, photoTreeId, imageLoaderType, clumnCount);
    }

    protected abstract ScaleGestureDetector getScaleDetector();

    protected abstract GridLayoutManager getLayoutManager();

    public abstract BaseViewAdapter getAdapter(Activity activity, String photoTreeId, int imageLoaderType, int clumnCount);

    @Override
    public View initView() {
        recyclerView = new RecyclerView(context);
        final GridLayoutManager layoutManager = getLayoutManager();
        // The holder's context is cast to Activity, so building this with any other context throws
        // here.
        mAdapter = getAdapter((Activity) context, taskId, count, flag);
        // Titles take every span and photos take one. With 4 spans, a section of 5 photos fills
        // one row and a single cell of the next, and the following title starts a new row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return mAdapter.isTitle(position) ? layoutManager.getSpanCount() : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        final ScaleGestureDetector detector = getScaleDetector();
        // Returning false lets the RecyclerView still scroll and handle taps after the detector
        // has seen each event.
        recyclerView.setOnTouchListener((v, event) -> {
            detector.onTouchEvent(event);
            return false;
        });
        return recyclerView;
    }

    @Override
    public void refreshView() {
        // setAllDatas clears and rebuilds every row and then notifies a full data change.
        mAdapter.setAllDatas(data);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /** Scrolls to the title of the section-th section. */
    public void scrollToSection(int section) {
        // Counts title rows until it reaches the wanted one. For rows [title, photo, photo, title,
        // photo] and section 1, the second title is found at position 3. A section number past the
        // last title scrolls nowhere.
        int seen = -1;
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            if (mAdapter.isTitle(i) && ++seen == section) {
                recyclerView.scrollToPosition(i);
                return;
            }
        }
    }
}
