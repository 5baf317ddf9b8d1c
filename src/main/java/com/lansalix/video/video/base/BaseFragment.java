/*
 * Ties a fragment's lifecycle to a presenter and hands that presenter to the host activity.
 * onAttach requires the host to implement BaseFragmentEvents. onCreate builds the presenter, gives
 * it to the host and starts it, and later callbacks forward to it after the framework's own
 * handling.
 */
package com.lansalix.video.video.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    private BaseFragmentEvents events;
    private BaseFragmentPresent present;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseFragmentEvents) {
            // Kept so onCreate can hand the presenter to the host; attaching to any other host
            // throws instead.
            events = (BaseFragmentEvents) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        present = initPresent();

        if (events != null) {
            // Runs before present.onCreate, so the host receives the presenter, even a null one,
            // before the presenter starts.
            events.setPresent(present);
        }

        if (present != null) {
            // Uses the fragment's own context here, whereas BaseActivity passes the application
            // context.
            present.onCreate(getContext());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Subclasses that override onCreateView without calling super skip present.onCreateView.
        View createView = super.onCreateView(inflater, container, savedInstanceState);
        if (present != null) {
            present.onCreateView();
        }
        return createView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (present != null) {
            present.onDestroy();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (present != null) {
            present.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (present != null) {
            present.onStop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (present != null) {
            present.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (present != null) {
            present.onPause();
        }
    }

    /**
     *  初始化Present
     */
    protected abstract BaseFragmentPresent initPresent();
}
