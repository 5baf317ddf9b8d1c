/*
 * Starts the fragment's camera preview when the preview surface becomes available. Attaching
 * checks whether the surface is already valid, and starts right away if so.
 */
package com.tencent.youto.youturecognition.common.sufaceHolder;

import android.view.SurfaceHolder;

import com.tencent.youto.youturecognition.common.fragment.BaseFragment;

/**
 * Hands the preview surface to the fragment's camera once the surface exists.
 */
public class DemoSurfaceHolder implements SurfaceHolder.Callback {
    private BaseFragment fragment;

    public DemoSurfaceHolder(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public void setSurfaceHolder(SurfaceHolder holder) {
        holder.addCallback(this);
        // A surface that was created before the callback was added gets no surfaceCreated call for
        // it, so the preview starts here.
        if (holder.getSurface() != null && holder.getSurface().isValid()) {
            fragment.startPreview(holder);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        fragment.startPreview(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
