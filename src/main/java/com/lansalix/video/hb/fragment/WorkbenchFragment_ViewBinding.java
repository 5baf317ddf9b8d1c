/*
 * Connects three views of a WorkbenchFragment layout to its onViewClicked method and later
 * disconnects them. The constructor looks up each view in source by id and attaches a
 * DebouncingOnClickListener that passes the clicked view to target.onViewClicked, so one method
 * handles all three and tells them apart by the view. unbind drops the listeners and references
 * and may run only once per binding.
 */
package com.lansalix.video.hb.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansalix.video.R;

public class WorkbenchFragment_ViewBinding implements Unbinder {
    private WorkbenchFragment target;

    private View gengduoView;

    private View ssqrView;

    private View xieyiView;

    public WorkbenchFragment_ViewBinding(final WorkbenchFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is absent from source; the string names this binding in
        // that error.
        view = Utils.findRequiredView(source, R.id.gengduo, "method 'onViewClicked'");
        gengduoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ssqr_LL, "method 'onViewClicked'");
        ssqrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.xieyi_LL, "method 'onViewClicked'");
        xieyiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        gengduoView.setOnClickListener(null);
        gengduoView = null;
        ssqrView.setOnClickListener(null);
        ssqrView = null;
        xieyiView.setOnClickListener(null);
        xieyiView = null;
    }
}
