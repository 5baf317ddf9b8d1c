/*
 * Pager adapter that shows one image view per URL in mList and can label each page with a damage
 * type. initPhoto builds all page views up front and caches them in mPhoto by position.
 * instantiateItem only attaches a cached view and wires its clicks to the callback. destroyItem
 * only detaches it. When the host is ImageAssessmentActivity, the adapter tracks the current page
 * in mPosition, and both the page-change listener and clickResult use it to relabel that page.
 */
package com.lansalix.video.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.lansalix.video.activity.ImageAssessmentActivity;
import com.lansalix.video.bean.ImageFloder;
import com.lansalix.video.mycallback.MyOnItemClickListener;
import com.lansalix.video.view.CaseTypeImageView;
import com.lansalix.video.view.dialog.CaseTabDialog;

import java.util.ArrayList;
import java.util.List;

public class ImageViewPager extends PagerAdapter implements CaseTabDialog.CallBack {
    private Activity mContext;
    private List<String> mList;
    private List<CaseTypeImageView> mPhoto = new ArrayList<>();
    /**
     * Current page index. It stays 0 until the first page change is reported.
     */
    private int mPosition = 0;
    private MyOnItemClickListener call;
    /**
     * Null when the three-argument constructor is used. Whether it is present is passed to each
     * view's setSelect, and it enables damage-type labels.
     */
    private List<ImageFloder.ItemImage> listImage;
    private boolean isSelect = false;

    public ImageViewPager(Activity mContext, List<String> mList, MyOnItemClickListener call) {
        this.mContext = mContext;
        this.mList = mList;
        this.call = call;
        initPhoto();
    }


    public ImageViewPager(Activity mContext, List<String> mList, MyOnItemClickListener call, List<ImageFloder.ItemImage> listImage) {
        this.mContext = mContext;
        this.mList = mList;
        this.call = call;
        this.listImage = listImage;
        initPhoto();
    }

    private void initPhoto() {
        // With no live activity, no views are built or cached.
        if (mContext == null || mContext.isDestroyed()) return;
        List<CaseTypeImageView> list = new ArrayList<>();
        // The loop starts at the cached count. Calling this again after mList grows builds views
        // only for the new URLs and keeps the existing ones.
        for (int i = mPhoto.size(); i < mList.size(); i++) {
            CaseTypeImageView photoView = new CaseTypeImageView(mContext);
            photoView.setSelect(listImage != null);
            photoView.enable();
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            list.add(photoView);
            Glide.with(mContext).load(mList.get(i)).into(photoView);
        }
        mPhoto.addAll(list);

        // The listener is registered again on every call, including each notifyDataSetChanged.
        if(mContext instanceof ImageAssessmentActivity){
            ((ImageAssessmentActivity)mContext).setOnPageChangeListener((position) -> {
                mPosition = position;

                // Indexing by mPosition assumes listImage and mPhoto have an entry for the page.
                // An empty or null damageType shows a fixed placeholder label.
                if (listImage != null && listImage.size() > 0){
                    if(listImage.get(mPosition).damageType != null && !listImage.get(mPosition).damageType.isEmpty()){
                        mPhoto.get(mPosition).setTextContent(listImage.get(mPosition).damageType);
                    }else {
                        mPhoto.get(mPosition).setTextContent("未标记");
                    }
                }
            });
        }
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void notifyDataSetChanged() {
        // Views for new URLs must exist before the pager asks for them, so initPhoto runs before
        // the superclass notifies.
        initPhoto();
        super.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Each attach replaces the listeners. The lambdas capture this position, so clicks report
        // that page's URL or index.
        mPhoto.get(position).setOnClickListener(view -> {
            call.onItemClick(mList.get(position));
        });
        mPhoto.get(position).setOnCaseClickListener(new CaseTypeImageView.OnCaseClickListener() {
            @Override
            public void onFlagClick() {
                call.onCaseFlagClick(position);
            }

            @Override
            public void onOtherClick() {
                call.onItemClick(mList.get(position));
            }
        });
        container.addView(mPhoto.get(position));
        Log.i("TAG", "instantiateItem: " + mPhoto.get(position).getScaleType());
        return mPhoto.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The view stays in mPhoto, so reattaching the page reuses it with its loaded image and
        // label.
        container.removeView(mPhoto.get(position));
    }

    @Override
    public void clickResult(String data) {
        // Writes the dialog's result onto the page last reported by the page-change listener, or
        // page 0 if none was reported.
        mPhoto.get(mPosition).setTextContent(data);

    }
}
