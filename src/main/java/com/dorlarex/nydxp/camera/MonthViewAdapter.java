/*
 * Builds the album grid's rows in code. The rows and the selection set come from BaseViewAdapter,
 * and each row is either a String title or a Picture. onCreateViewHolder makes a padded text view
 * for TYPE_TITLE, and otherwise a square cell one MonthView column wide. onBindViewHolder fills
 * each holder and wires its taps: the mark goes to the base class's toggle, and the photo goes to
 * clickListener.
 */
package com.dorlarex.nydxp.camera;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlarex.nydxp.camera2.data.Picture;
import com.dorlarex.nydxp.camera2.photos.BaseViewAdapter;
import com.dorlarex.nydxp.camera2.ui.CheckView;

/**
 * The offline album's day grid: a day title, then square thumbnails, each with a selection mark
 * in its corner. A tap on the mark selects; a tap on the photo goes to the click listener.
 */
public class MonthViewAdapter extends BaseViewAdapter {
    private final Activity activity;

    public MonthViewAdapter(Activity activity, String photoTreeId, int imageLoaderType) {
        this.activity = activity;
    }

    static class TitleHolder extends RecyclerView.ViewHolder {
        final TextView title;

        TitleHolder(TextView v) {
            super(v);
            title = v;
        }
    }

    static class PhotoHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final CheckView check;

        PhotoHolder(FrameLayout v, ImageView image, CheckView check) {
            super(v);
            this.image = image;
            this.check = check;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // density converts dp to pixels. For example, at density 3 the 24 dp mark becomes 72
        // pixels.
        float d = activity.getResources().getDisplayMetrics().density;
        if (viewType == TYPE_TITLE) {
            TextView title = new TextView(activity);
            title.setPadding((int) (12 * d), (int) (8 * d), 0, (int) (8 * d));
            title.setTextColor(Color.DKGRAY);
            return new TitleHolder(title);
        }
        // Before layout the parent's width is 0, so the screen width is used instead. For example,
        // 1080 pixels with a CLUMN_COUNT of 4 gives 270-pixel squares.
        int size = parent.getWidth() > 0 ? parent.getWidth() / MonthView.CLUMN_COUNT
                : activity.getResources().getDisplayMetrics().widthPixels / MonthView.CLUMN_COUNT;
        FrameLayout cell = new FrameLayout(activity);
        cell.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        CheckView check = new CheckView(activity);
        int c = (int) (24 * d);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(c, c, Gravity.TOP | Gravity.END);
        // The 4 dp margins keep the mark away from the top and end edges.
        lp.setMargins(0, (int) (4 * d), (int) (4 * d), 0);
        cell.addView(check, lp);
        return new PhotoHolder(cell, image, check);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The row's type must match the holder, a String for titles and a Picture otherwise, or
        // the casts throw.
        Object row = rows.get(position);
        if (holder instanceof TitleHolder) {
            ((TitleHolder) holder).title.setText((String) row);
            return;
        }
        PhotoHolder ph = (PhotoHolder) holder;
        Picture picture = (Picture) row;
        // The thumbnail file is decoded at every bind. A missing file decodes to null and leaves
        // the cell empty.
        ph.image.setImageBitmap(BitmapFactory.decodeFile(Uri.parse(picture.thumbUri).getPath()));
        // Selection is tracked by picture id, so a recycled cell shows the right mark for whatever
        // picture it now holds.
        ph.check.setChecked(mSelectedImageIds.contains(picture.id));
        // The position is read when the mark is tapped, not at bind time, so it stays correct
        // after rows shift.
        ph.check.setOnClickListener(v -> toggle(ph.getBindingAdapterPosition()));
        ph.itemView.setOnClickListener(v -> {
            // Photo taps do nothing until a click listener is set.
            if (clickListener != null) clickListener.onClick(v);
        });
    }
}
