/*
 * RecyclerView holder for one square photo cell with a check mark. The constructor finds the image
 * and check views and sizes the cell from the subclass column count. setData then shows a
 * PhotoItem's selection state, its number and its image.
 */
package com.dorlarex.nydxp.camera2.photos.viewholder.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlarex.common.utils.UIUtils;
import com.dorlarex.nydxp.R;
import com.dorlarex.nydxp.camera2.photos.bean.PhotoItem;
import com.dorlarex.nydxp.camera2.photos.utils.ImageLoader;
import com.dorlarex.nydxp.camera2.ui.CheckView;

public abstract class BasePhotoItemHolder extends RecyclerView.ViewHolder {
    private final ImageView imgItem;
    protected CheckView mCheckView;

    public BasePhotoItemHolder(View itemView) {
        super(itemView);
        imgItem = (ImageView) itemView.findViewById(R.id.iv_photo);
        mCheckView = (CheckView) itemView.findViewById(R.id.check_view);
        //不同分辨率的手机需要动态设置，每个item的宽高
        int clumnCount = getClumnCount();
        // Integer division drops the remainder: a 1080 px width with 4 columns gives 270 px cells;
        // with 7 columns gives 154 px, leaving 2 px unused.
        int itemSize = UIUtils.getScreenWidth() / clumnCount;

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(itemSize, itemSize);
        itemView.setLayoutParams(lp);
    }

    /**
     * 返回总的列数
     */
    public abstract int getClumnCount();

    public void setData(PhotoItem data) {
        //默认不显示计数
        mCheckView.setCountable(false);
        //根据是否被选中的标记，设置选中状态
        if (data.isSelected()) {
            mCheckView.setChecked(true);
        } else {
            mCheckView.setChecked(false);
        }
        //选中时显示红色圆点上的数字
        if (mCheckView.getChecked()) {
            mCheckView.setCountable(true);
            mCheckView.setCheckedNum(data.num);
        }

        String imgPath = data.getPath();
        ImageLoader.loadGalleryImage(imgItem.getContext(), imgPath, imgItem);
    }

}
