/*
 * Builds a BottomDialog fragment from settings gathered by the nested Builder and shows it on a
 * FragmentActivity. Builder setters write into one DialogParameter. create() hands that object to
 * BottomDialog.newInstance, stores the resulting fragment back into it, and then replays any data
 * and visibility recorded earlier. show(boolean, pics) runs create() and then sets data and
 * visibility from its own arguments before attaching the fragment, so those arguments win over
 * values given to setData and setVisible.
 */
package com.dorlarex.nydxp.camera2;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

/**
 * 基于 DialogFragment 封装的底部对话框
 */
public class CustomDialog {

    /**
     * Null until create(DialogParameter) runs; setBottomDialogData and show both dereference it,
     * so they must come after creation.
     */
    private BottomDialog bottomDialog;

    private DialogFragment create(DialogParameter parameter) {

                bottomDialog = BottomDialog.newInstance(parameter);

        return  bottomDialog;
    }

    private void show(FragmentActivity activity) {
        // The fragment tag comes from the runtime class of this object, so it is "CustomDialog".
        bottomDialog.show(activity.getSupportFragmentManager(), getClass().getSimpleName());
    }

    public  void setBottomDialogData(ArrayList<String> pics){
        bottomDialog.setData(pics);
    }

    public static class Builder {

        private FragmentActivity mFragmentActivity;
        private DialogParameter mDialogParameter;
        private CustomDialog customDialog;
        private ArrayList<String> mData;
        /**
         * Boxed so that null means setVisible was never called, letting create() leave the
         * dialog's own default visibility untouched instead of forcing false.
         */
        private Boolean mVisible;

        public Builder(FragmentActivity context) {

            mFragmentActivity = context;
            // Every setter writes into this one object, so all Builder settings reach
            // BottomDialog.newInstance together at create().
            mDialogParameter = new DialogParameter();
        }


        public Builder setAnimStyle(int animStyle) {
            mDialogParameter.animStyle = animStyle;
            return this;
        }



        /**
         * 设置数据
         *
         * @param data
         * @return
         */
        public Builder setData(ArrayList<String> data) {
            // customDialog is assigned only in create(), so the data is kept and applied there too.
            mData = data;
            if (customDialog != null) {
                customDialog.setBottomDialogData(data);
            }
            return this;
        }


        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            mDialogParameter.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * @param alpha 透明度阴影
         * @return
         */
        public Builder setAlpha(float alpha) {
            mDialogParameter.alpha = alpha;
            return this;
        }

        /**
         * @param width 宽度比例
         * @return
         */
        public Builder setWidth(float width) {
            mDialogParameter.width = width;
            return this;
        }

        /**
         * @param gravity 对齐方式
         * @return
         */
        public Builder setGravity(int gravity) {
            mDialogParameter.gravity = gravity;
            return this;
        }

        /**
         * x比例
         *
         * @param x
         * @return
         */
        public Builder setX(int x) {
            mDialogParameter.x = x;
            return this;
        }

        /**
         * y比例
         *
         * @param y
         * @return
         */
        public Builder setY(int y) {
            mDialogParameter.y = y;
            return this;
        }


        /**
         * 模糊开关
         *
         * @param isDimEnable
         * @return
         */
        public Builder setIsDimEnable(boolean isDimEnable) {
            mDialogParameter.isDimEnable = isDimEnable;
            return this;
        }

        //底部对话框条目点击事件
        public Builder setOnBottomItemClickListener(BottomDialog.BottomItemOnClickListener listener) {
            mDialogParameter.onBottomItemClickListener = listener;
            return this;
        }

        public DialogFragment create() {
            customDialog = new CustomDialog();
            // The same fragment is kept in the parameter object, so anything holding this
            // DialogParameter can reach the dialog built from it.
            DialogFragment dialog = mDialogParameter.dialogFragment = customDialog.create(mDialogParameter);
            if (mData != null) {
                customDialog.setBottomDialogData(mData);
            }
            if (mVisible != null) {
                customDialog.bottomDialog.setVisible(mVisible);
            }
            return dialog;
        }

        /**
         * 是否可见
         *
         * @param isVisible
         * @return
         */
        public Builder setVisible(boolean isVisible) {
            // This reaches into customDialog, so before create() the value is kept and applied there.
            mVisible = isVisible;
            if (customDialog != null) {
                customDialog.bottomDialog.setVisible(isVisible);
            }
            return this;
        }


        /**
         * create() makes a new CustomDialog and fragment on each call, so calling show twice on
         * one Builder yields two separate dialogs.
         */
        public DialogFragment show(boolean bool, ArrayList<String> pics) {
            DialogFragment dialog = create();
            customDialog.setBottomDialogData(pics);
            customDialog.bottomDialog.setVisible(bool);
            customDialog.show(mFragmentActivity);
            return dialog;
        }


    }
}
