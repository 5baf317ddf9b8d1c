/*
 * Builds a holder's root view once and then rebinds data to it. The constructor stores the
 * context, calls init, then initView. Each setData stores the data and calls refreshView, unless
 * the context is a finishing Activity.
 */
package com.dorlarex.nydxp.camera2.photos.viewholder.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public abstract class BaseHolder<T> {

    protected final Context context;
    /**
     * 绑定到BaseHolder上的数据
     */
    protected T data;
    /**
     * BaseHolder的根布局，视图
     */
    protected View view;

    /**
     * 初始化holder数据
     */
    public void init() {

    }

    /**
     * 构造方法
     */
    public BaseHolder(Context context) {
        this.context = context;
        // init runs from the base constructor, before subclass field initializers, so subclass
        // fields are still unset here and in initView.
        init();
        this.view = initView();
    }

    public abstract View initView();

    /**
     * 设置数据data并刷新视图
     */
    public void setData(T data) {
        // While the Activity is finishing, the new data is dropped and the view is not refreshed,
        // so data keeps its previous value.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        } else {
            this.data = data;
            refreshView();
        }
    }

    /**
     * 具体刷新显示的内容逻辑
     */
    public abstract void refreshView();

    /**
     * 获取view
     */
    public View getRootView() {
        return view;
    }

}
