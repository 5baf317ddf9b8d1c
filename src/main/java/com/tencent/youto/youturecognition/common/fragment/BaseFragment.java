package com.tencent.youto.youturecognition.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * A camera fragment: the subclass sets its view in setFragmentView(); the camera is open from
 * start to stop, and startPreview shows it on a surface.
 */
public abstract class BaseFragment extends Fragment {
    private LayoutInflater inflater;
    private ViewGroup container;
    private View view;

    public abstract void setFragmentView();

    public abstract void openCamera();

    public abstract void startPreview(SurfaceHolder holder);

    public abstract void closeCamera();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so setView can inflate; setView therefore works only during setFragmentView.
        this.inflater = inflater;
        this.container = container;
        // setFragmentView must call setView, or no view is returned and $ throws.
        setFragmentView();
        return view;
    }

    public void setView(int layoutId) {
        view = inflater.inflate(layoutId, container, false);
    }

    public View $(int id) {
        return view.findViewById(id);
    }

    @Override
    public void onStart() {
        // The camera is opened on every start and closed on every stop, so it is closed while the
        // fragment is not visible.
        super.onStart();
        openCamera();
    }

    @Override
    public void onStop() {
        super.onStop();
        closeCamera();
    }
}
