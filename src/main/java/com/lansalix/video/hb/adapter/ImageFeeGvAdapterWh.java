/*
 * Feeds an image grid from a list of ItemImage and picks one of two row layouts by each item's
 * flag. Items whose flag is false show a thumbnail loaded by Glide plus a selection marker; isShow
 * sets the marker's visibility and isSelect picks its icon. Items whose flag is true show a frame
 * whose click reports the item's position through ItemCallBack. mSetList swaps the list and asks
 * attached views to redraw.
 */
package com.lansalix.video.hb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lansalix.video.R;
import com.lansalix.video.bean.ImageFloder.ItemImage;

import java.util.List;

public class ImageFeeGvAdapterWh extends android.widget.BaseAdapter {
    List<ItemImage> imgs;
    LayoutInflater inflater;
    ItemCallBack callBack;
    Context cxt;

    public ImageFeeGvAdapterWh(Context cxt, List<ItemImage> list, ItemCallBack callBack) {
        imgs = list;
        this.cxt = cxt;
        this.callBack = callBack;
        inflater = LayoutInflater.from(cxt);
    }

    /**
     * Replaces the reference without copying, then notifyDataSetChanged makes the attached grid
     * call getView again for the new contents.
     */
    public void mSetList(List<ItemImage> list) {
        imgs = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return imgs == null ? 0 : imgs.size();
    }

    @Override
    public Object getItem(int i) {
        return imgs.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Two view types let the adapter view recycle a convertView only into a row of the same type,
     * which is why each branch of getView can cast getTag to its own holder class.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // A true flag maps to type 1 and a false flag to type 0; the value must stay below
        // getViewTypeCount.
        return imgs.get(position).flag == true ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        if (getItemViewType(position) == 0) {
            ViewHolder viewHolder;

            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_video_imageselectadapter, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            ItemImage itemImage = imgs.get(position);
            if (itemImage.isShow) {
                viewHolder.isSelectImg.setVisibility(View.VISIBLE);
            } else {
                viewHolder.isSelectImg.setVisibility(View.GONE);
            }
            if (itemImage.isSelect) {
                viewHolder.isSelectImg.setImageResource(R.mipmap.selectyesicon);
            } else {
                viewHolder.isSelectImg.setImageResource(R.mipmap.selectnoicon);
            }
            // Glide shows the errorfu drawable when loading firstImagePath fails.
            Glide.with(cxt).load(itemImage.firstImagePath).error(R.mipmap.errorfu).into(viewHolder.imageShowImg);
        } else {
            ViewHolder1 viewHolder1;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_video_imageselectadapter1, null);
                viewHolder1 = new ViewHolder1(convertView);
                convertView.setTag(viewHolder1);
            } else {
                viewHolder1 = (ViewHolder1) convertView.getTag();
            }

            // The listener is reattached on every bind so it reports the current position, not the
            // one the recycled row last held.
            viewHolder1.ImageLayout.setOnClickListener(v -> {
                callBack.OnItemclick(position);
            });

        }
        return convertView;
    }

    static class ViewHolder1 {
        @BindView(R.id.Image_Layout)
        FrameLayout ImageLayout;

        ViewHolder1(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolder {
        @BindView(R.id.imageShow_img)
        ImageView imageShowImg;
        @BindView(R.id.isSelect_img)
        ImageView isSelectImg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
