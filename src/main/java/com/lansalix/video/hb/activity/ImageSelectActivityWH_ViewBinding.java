/*
 * Connects ImageSelectActivityWH's layout to its fields and its click handler. The constructor
 * looks up six clickable views and the grid by id, stores five TextViews and the GridView in the
 * activity's fields, and gives each clickable view a debouncing listener that forwards to
 * onViewClicked. unbind reverses this by clearing the activity fields and detaching every listener
 * it set, and it can run only once.
 */
package com.lansalix.video.hb.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansalix.video.R;

public class ImageSelectActivityWH_ViewBinding implements Unbinder {
    private ImageSelectActivityWH target;

    /**
     * Kept so that unbind can detach the listeners set on these views.
     */
    private View upLoadimgTvViewRef;
    private View delectTvViewRef;
    private View delectQuerenViewRef;
    private View quedingViewRef;
    private View allSelectTvViewRef;
    private View imgBackViewRef;

    /**
     * Uses the window's decor view as the root for the id lookups, so the content view must
     * already be set when binding happens.
     */
    public ImageSelectActivityWH_ViewBinding(ImageSelectActivityWH target) {
        this(target, target.getWindow().getDecorView());
    }

    public ImageSelectActivityWH_ViewBinding(final ImageSelectActivityWH target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error naming this field and method when the id is not in
        // the layout.
        view = Utils.findRequiredView(source, R.id.upLoadimg_Tv, "field 'upLoadimgTv' and method 'onViewClicked'");
        target.upLoadimgTv = Utils.castView(view, R.id.upLoadimg_Tv, "field 'upLoadimgTv'", TextView.class);
        upLoadimgTvViewRef = view;
        // Each listener holds target, so the activity stays reachable from the view until unbind
        // sets the listener to null.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.delect_Tv, "field 'delectTv' and method 'onViewClicked'");
        target.delectTv = Utils.castView(view, R.id.delect_Tv, "field 'delectTv'", TextView.class);
        delectTvViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.delect_queren, "field 'delectQueren' and method 'onViewClicked'");
        target.delectQueren = Utils.castView(view, R.id.delect_queren, "field 'delectQueren'", TextView.class);
        delectQuerenViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.queding, "field 'queding' and method 'onViewClicked'");
        target.queding = Utils.castView(view, R.id.queding, "field 'queding'", TextView.class);
        quedingViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.allSelect_Tv, "field 'allSelectTv' and method 'onViewClicked'");
        target.allSelectTv = Utils.castView(view, R.id.allSelect_Tv, "field 'allSelectTv'", TextView.class);
        allSelectTvViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The grid only gets a field; no listener or view reference is kept for it.
        target.gv = Utils.findRequiredViewAsType(source, R.id.selectImage_Gv, "field 'gv'", GridView.class);
        // The back view gets no field, only a click route to onViewClicked.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        imgBackViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ImageSelectActivityWH target = this.target;
        // A second call to unbind throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so the check above rejects any later call.
        this.target = null;

        target.upLoadimgTv = null;
        target.delectTv = null;
        target.delectQueren = null;
        target.queding = null;
        target.allSelectTv = null;
        target.gv = null;

        upLoadimgTvViewRef.setOnClickListener(null);
        upLoadimgTvViewRef = null;
        delectTvViewRef.setOnClickListener(null);
        delectTvViewRef = null;
        delectQuerenViewRef.setOnClickListener(null);
        delectQuerenViewRef = null;
        quedingViewRef.setOnClickListener(null);
        quedingViewRef = null;
        allSelectTvViewRef.setOnClickListener(null);
        allSelectTvViewRef = null;
        imgBackViewRef.setOnClickListener(null);
        imgBackViewRef = null;
    }
}
