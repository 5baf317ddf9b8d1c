/*
 * Adapter that shows a case's image thumbnails. Each row loads the item's thumbUrl through Glide
 * and always hides the selection marker. mSetList swaps in another list and redraws the rows. A
 * null list shows no rows.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lansalix.video.R;
import com.lansalix.video.bean.CaseDateilsBean;

import java.util.List;

public class CaseImageAdapter extends BaseAdapter {

    private static final String TAG = CaseImageAdapter.class.getSimpleName();
    private List<CaseDateilsBean.ImageListBean> imgs;
    private Context cxt;
    private LayoutInflater inflater;

    public CaseImageAdapter(Context cxt, List<CaseDateilsBean.ImageListBean> imgs) {
        this.imgs = imgs;
        this.cxt = cxt;
        this.inflater = LayoutInflater.from(cxt);
    }

    /**
     * Keeps the given list by reference and redraws. Passing null empties the view.
     */
    public void mSetList(List<CaseDateilsBean.ImageListBean> imgs){
        this.imgs=imgs;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return imgs==null?0:imgs.size();
    }

    @Override
    public Object getItem(int position) {
        return imgs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id moves to another item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows use the item_video_imageselectadapter layout and ImageSelectAdapter.ViewHolder,
        // which binds the same two ids as this class's own ViewHolder.
        ImageSelectAdapter.ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_video_imageselectadapter, null);
            holder = new ImageSelectAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ImageSelectAdapter.ViewHolder) convertView.getTag();
        }

        // Hidden on every bind, so a recycled row never shows a marker left over from another
        // adapter's state.
        holder.isSelectImg.setVisibility(View.GONE);
        // Glide shows the placeholder while loading and the error image if thumbUrl fails.
        // DiskCacheStrategy.ALL caches both the source and the resized image.
        Glide.with(cxt).load(imgs.get(position).thumbUrl)
                .placeholder(R.mipmap.zhanweifu)
                .error(R.mipmap.errorfu)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imageShowImg);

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
