/*
 * A photo item view holder that changes only getClumnCount, fixing it at 4, and leaves everything
 * else to BasePhotoItemHolder.
 */
package com.dorlarex.nydxp.camera2.photos.viewholder.item;

import android.view.View;

import com.dorlarex.nydxp.camera2.photos.viewholder.base.BasePhotoItemHolder;

public class PhotoViewItemHolder extends BasePhotoItemHolder {
    public PhotoViewItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getClumnCount() {
        return 4;
    }
}
