/*
 * Shows one picture URL at a time in a black, fit-to-screen ImageView loaded by Glide. It starts
 * at the "position" extra and moves to the next URL with each tap.
 */
package com.dorlarex.nydxp.camera;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * One server photo full screen: the position-th of the extra "pictureurllist"; a tap shows the
 * next.
 */
public class TuiHuiPhotoActivity extends AppCompatActivity {
    private ArrayList<String> urls;
    private int position;
    private ImageView image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        image = new ImageView(this);
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setContentView(image);
        urls = getIntent().getStringArrayListExtra("pictureurllist");
        position = getIntent().getIntExtra("position", 0);
        image.setOnClickListener(v -> {
            if (urls != null && !urls.isEmpty()) {
                // Wraps around, so with three URLs a tap at index 2 goes to 0. The emptiness check
                // above keeps the modulo from dividing by zero.
                position = (position + 1) % urls.size();
                show();
            }
        });
        show();
    }

    private void show() {
        // A start position outside the list, for example 5 with 3 URLs, loads nothing at first;
        // the next tap computes (5+1)%3 = 0 and shows the first URL.
        if (urls != null && position >= 0 && position < urls.size()) {
            Glide.with(this).load(urls.get(position)).into(image);
        }
    }
}
