/*
 * Same build-once, rebind pattern as the plain holder, with extra context for the view. The
 * constructor stores taskId, count and flag before calling init and initView, so both can read
 * them. cameraPics and intakeImageUrls are not set here and stay null until a subclass assigns
 * them.
 */
package com.dorlarex.nydxp.camera2.photos.viewholder.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.dorlarex.nydxp.camera2.data.Picture;

import java.util.List;

public abstract class BaseTypeHolder<T> {

    protected final Context context;
    /**
     * 绑定到BaseTypeHolder上的数据
     */
    protected T data;
    /**
     * BaseTypeHolder的根布局，视图
     */
    protected View view;
    /**
     * 有和无文件夹的标志
     */
    protected int flag;
    /**
     * 我的相册的全部的图片的列表
     */
    protected List<Picture> cameraPics;
    /**
     * 任务编号
     */
    protected String taskId;
    /**
     * 所有的险类的图片
     */
    protected List<String> intakeImageUrls;
    /**
     * 有几种险类
     */
    protected int count;

    /**
     * 初始化holder数据
     */
    public void init() {

    }

    /**
     * 构造方法
     */
    public BaseTypeHolder(Context context, String taskId, int count, int flag) {
        this.taskId = taskId;
        this.count = count;
        this.flag = flag;
        this.context = context;
        // init and initView run before any subclass constructor body, so only the four constructor
        // values are ready at this point.
        init();
        this.view = initView();
    }

    public abstract View initView();

    /**
     * 设置数据data并刷新视图
     */
    public void setData(T data) {
        // The finishing check skips binding, and data keeps its old value.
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
