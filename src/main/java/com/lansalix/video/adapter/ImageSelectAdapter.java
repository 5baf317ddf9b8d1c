/*
 * Grid adapter for choosing images. Each cell loads firstImagePath with Glide and shows a checked
 * or unchecked icon taken from isSelect. The adapter only reads the flag. After changing flags in
 * the list, mSetList or notifyDataSetChanged must run for the grid to redraw.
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

public class ImageSelectAdapter extends BaseAdapter {

    List<ImageFloder.ItemImage> imgs;
    Context cxt;
    LayoutInflater inflater;

	public ImageSelectAdapter(Context cxt, List<ImageFloder.ItemImage> imgs)
	{
        this.imgs = imgs;
        this.cxt = cxt;
        this.inflater = LayoutInflater.from(cxt);
    }

    /**
     * Keeps the given list by reference and redraws. Null empties the grid.
     */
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
        // This ViewHolder is also the one CaseImageAdapter and ImageFeeGvAdapter use for their
        // cells.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_video_imageselectadapter, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ImageFloder.ItemImage image = imgs.get(position);

		// Visibility is never changed here; only the icon is set. It is set in both branches so a
		// recycled cell is always overwritten.
		if(image.isSelect){
			holder.isSelectImg.setImageResource(R.mipmap.selectyesicon);
		}else{
			holder.isSelectImg.setImageResource(R.mipmap.selectnoicon);
		}
		
        Glide.with(cxt).load(image.firstImagePath)
			.error(R.mipmap.errorfu).into(holder.imageShowImg);

        return convertView;
    }

	/**
	 * ButterKnife.bind fills these fields through ImageSelectAdapter$ViewHolder_ViewBinding.
	 */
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
