/*
 * Keeps one callback per request code while an activity started from this fragment is open. When
 * that activity returns, its result goes to the callback, which is then dropped.
 */
package com.dorlarex.nydxp.onActivityResult;

import android.content.Intent;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

/**
 * The view-less fragment ActivityResultHelper starts activities from; each result goes to the
 * callback registered under its request code.
 */
public class OnActResultEventDispatcherFragment extends Fragment {
    private final SparseArray<ActivityResultHelper.Callback> callbacks = new SparseArray<>();

    public static OnActResultEventDispatcherFragment newInstance() {
        return new OnActResultEventDispatcherFragment();
    }

    public void startForResult(Intent intent, int requestCode, ActivityResultHelper.Callback callback) {
        // Starting a second activity with the same request code before the first returns replaces
        // the first callback.
        callbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultHelper.Callback callback = callbacks.get(requestCode);
        // Removed before the call, so each registration answers at most one result. A code with no
        // entry is ignored, such as one registered before this fragment instance was recreated.
        callbacks.remove(requestCode);
        if (callback != null) {
            callback.onActivityResult(resultCode, data);
        }
    }
}
