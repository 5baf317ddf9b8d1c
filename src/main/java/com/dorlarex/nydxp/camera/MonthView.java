/*
 * Builds the month-level photo grid for BaseTypePhotoView. It supplies a four-column
 * GridLayoutManager, a MonthViewAdapter built from the activity, tree ID and loader type, and a
 * scale detector that accepts pinch gestures without acting on them.
 */
package com.dorlarex.nydxp.camera;

import android.app.Activity;
import android.content.Context;
import android.view.ScaleGestureDetector;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dorlarex.nydxp.camera2.photos.BaseViewAdapter;
import com.dorlarex.nydxp.camera2.photos.viewholder.BaseTypePhotoView;

public class MonthView extends BaseTypePhotoView {
    /**
     * Number of columns used by this view's grid layout manager.
     */
    public static final int CLUMN_COUNT = 4;

    public MonthView(Context context, String photoTreeId, int imageLoaderType, int clumnCount) {
        super(context, photoTreeId, imageLoaderType, clumnCount);
    }

    @Override
    protected ScaleGestureDetector getScaleDetector() {
        return new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Returning true with no other work means pinch gestures are recognised but do not
                // change the grid.
                return true;
            }
        });
    }

    @Override
    protected GridLayoutManager getLayoutManager() {
        // The column count always comes from the constant, so the grid has four columns.
        return new GridLayoutManager(context, this.CLUMN_COUNT);
    }

    @Override
    public BaseViewAdapter getAdapter(Activity activity, String photoTreeId, int imageLoaderType, int clumnCount) {
        // Only the activity, tree ID and loader type reach the adapter; the column count is not
        // passed on.
        return new MonthViewAdapter(activity, photoTreeId, imageLoaderType);
    }

}
