/*
 * Grid adapter for picked images. Each cell loads the item's firstImagePath with Glide. A marker's
 * visibility follows isShow and its icon follows isSelect. mSetList swaps the list and redraws. A
 * null list gives no cells.
 */
package com.lansalix.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lansalix.video.R;
import com.lansalix.video.bean.ImageFloder;

import java.util.List;

public class ImageFeeGvAdapter extends BaseAdapter {

    List<ImageFloder.ItemImage> imgs;
    Context cxt;
    LayoutInflater inflater;

	public ImageFeeGvAdapter(Context cxt, List<ImageFloder.ItemImage> imgs)
	{
        this.imgs = imgs;
        this.cxt = cxt;
        this.inflater = LayoutInflater.from(cxt);
    }

    public void mSetList(List<ImageFloder.ItemImage> imgs) {
        this.imgs = imgs;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return imgs==null ? 0 : imgs.size();
    }

    @Override
    public Object getItem(int position) {
        return imgs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Cells use ImageSelectAdapter.ViewHolder and its layout, which bind the same ids as this
        // class's own ViewHolder.
        ImageSelectAdapter.ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_video_imageselectadapter, null);
            holder = new ImageSelectAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ImageSelectAdapter.ViewHolder) convertView.getTag();
        }

        ImageFloder.ItemImage image = imgs.get(position);
		// Each flag sets both of its states explicitly, so a recycled cell drops the previous
		// item's marker. The icon is still set while the marker is hidden.
		if(image.isShow){
			holder.isSelectImg.setVisibility(View.VISIBLE);
		}else{
			holder.isSelectImg.setVisibility(View.GONE);
		}

		if(image.isSelect){
			holder.isSelectImg.setImageResource(R.mipmap.selectyesicon);
		}else{
			holder.isSelectImg.setImageResource(R.mipmap.selectnoicon);
		}
		
        // Glide cancels any earlier load into the same ImageView, so a recycled cell does not
        // receive the old item's image. A failed load shows errorfu.
        Glide.with(cxt).load(image.firstImagePath)
			.error(R.mipmap.errorfu).into(holder.imageShowImg);

        return convertView;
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
