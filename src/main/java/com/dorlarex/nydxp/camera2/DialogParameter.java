/*
 * Settings holder that the Builder fills and BottomDialog.newInstance receives; only alpha and
 * width start at non-default values, 0.9 and 0.8.
 */
package com.dorlarex.nydxp.camera2;

import androidx.fragment.app.DialogFragment;

import java.io.Serializable;

/**
 * dialog配置文件
 *
 */
public class DialogParameter implements Serializable {

    public int gravity;
    /**
     * Filled in by Builder.create() with the fragment built from this object.
     */
    public DialogFragment dialogFragment;
    public boolean canceledOnTouchOutside;
    public int x;
    public int y;
    public boolean isDimEnable;         //模糊开关
    public int animStyle;
    public float alpha = 0.9f;        //透明度阴影
    public float width = 0.8f;        //宽度比例
    public int[] padding;

    //底部选择框条目点击监听
    public BottomDialog.BottomItemOnClickListener onBottomItemClickListener;
}
