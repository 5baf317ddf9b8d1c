/*
 * Shows case images in a RecyclerView as thumbnails, which Glide loads from each ImageListBean's
 * thumbUrl. Tapping a thumbnail passes that item's fileUrl, not the thumbnail address, to the
 * MyOnItemClickListener given at construction. A null image list shows no items.
 */
package com.lansalix.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lansalix.video.R;
import com.lansalix.video.bean.CaseDateilsBean;
import com.lansalix.video.mycallback.MyOnItemClickListener;

import java.util.List;

/**
 *图片显示
 */
public class TemporaryAdapter extends RecyclerView.Adapter<TemporaryAdapter.ViewHolder> {

    private List<CaseDateilsBean.ImageListBean> imgs ;
    private Context cxt ;
    private MyOnItemClickListener call ;

    public TemporaryAdapter(Context cxt ,  List<CaseDateilsBean.ImageListBean> imgs , MyOnItemClickListener call) {
        this.imgs = imgs ;
        this.cxt = cxt ;
        this.call = call ;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with parent and false applies the parent's layout params without attaching the
        // view, as RecyclerView requires.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_temporaryadapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Glide.with(cxt).load(imgs.get(position).thumbUrl).into(holder.imageShowImg) ;

        // A new listener is set on each bind and replaces the one left from the holder's previous
        // position.
        holder.imageShowImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call.onItemClick(imgs.get(position).fileUrl);
            }
        });
    }

    @Override
    public int getItemCount() {
        return imgs==null?0:imgs.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageShowImg ;
        ViewHolder(View itemView) {
            super(itemView);
            // The layout must contain an ImageView with id item_image. The lookup is done by hand
            // here, once per holder.
            imageShowImg = (ImageView) itemView.findViewById(R.id.item_image);
        }
    }
}
