/*
 * Full-screen viewer for a category's pictures: it loads the list from its PictureType and shows
 * one at a time, moving on and wrapping around with each tap. createIntent packs the category, the
 * starting position and further task extras, but onCreate reads back only pictureType and
 * position.
 */
package com.dorlarex.nydxp.camera;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorlarex.nydxp.camera2.data.Picture;
import com.dorlarex.nydxp.camera2.data.PictureType;

import java.util.List;

/**
 * Shows one picture of a category full screen, the position-th of its list; a tap shows the next.
 */
public class ImagePreviewActivity extends AppCompatActivity {
    private List<Picture> pictures;
    private int position;
    private ImageView image;

    public static Intent createIntent(Context context, PictureType pictureType, String registno, String typeName,
                                      String scheduleType, String taskId, boolean isupdata, boolean iscancel,
                                      int position) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtra("pictureType", pictureType);
        intent.putExtra("registno", registno);
        intent.putExtra("KEY_TYPE_NAME", typeName);
        intent.putExtra("scheduleType", scheduleType);
        intent.putExtra("taskId", taskId);
        intent.putExtra("isupdata", isupdata);
        intent.putExtra("iscancel", iscancel);
        intent.putExtra("position", position);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        image = new ImageView(this);
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setContentView(image);
        PictureType type = (PictureType) getIntent().getSerializableExtra("pictureType");
        // The list is queried once at start, so pictures added later do not appear until the
        // screen is opened again.
        pictures = type.queryList();
        position = getIntent().getIntExtra("position", 0);
        image.setOnClickListener(v -> {
            // With an empty list, taps do nothing, which avoids a modulo by zero.
            if (!pictures.isEmpty()) {
                // The modulo wraps around past the end. For example, with 3 pictures, position 2
                // goes to 0.
                position = (position + 1) % pictures.size();
                show();
            }
        });
        show();
    }

    private void show() {
        // An out-of-range start position, such as 5 in a list of 3, leaves the view empty until a
        // tap brings it back to 0.
        if (position >= 0 && position < pictures.size()) {
            // imageUri is a URI string whose path part is read as a local file. decodeFile returns
            // null for an unreadable file, which clears the view.
            image.setImageBitmap(BitmapFactory.decodeFile(Uri.parse(pictures.get(position).imageUri).getPath()));
        }
    }
}
