/*
 * Launches activities for a result through a fragment attached to the given FragmentActivity, so
 * results reach a Callback instead of the activity itself. init builds a helper that finds that
 * fragment by tag or adds one. startActivityForResult then forwards each launch to it.
 */
package com.dorlarex.nydxp.onActivityResult;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class ActivityResultHelper {

    private Context mContext;
    private OnActResultEventDispatcherFragment fragment;

    private static final String TAG = "ActivityLauncher";

    public interface Callback {
        void onActivityResult(int resultCode, Intent data);
    }

    public static ActivityResultHelper init(FragmentActivity fragmentActivity) {
        return new ActivityResultHelper(fragmentActivity);
    }

    private ActivityResultHelper(FragmentActivity fragmentActivity) {
        mContext = fragmentActivity;
        fragment = getRouterFragment(fragmentActivity);
    }

    /**
     * Reuses the fragment already tagged on this activity, so repeated init calls share one.
     * executePendingTransactions runs the add at once, so the fragment is attached before
     * startForResult is used.
     */
    private OnActResultEventDispatcherFragment getRouterFragment(FragmentActivity activity) {
        OnActResultEventDispatcherFragment rxPermissionsFragment = findRouterFragment(activity);
        if (rxPermissionsFragment == null) {
            rxPermissionsFragment = OnActResultEventDispatcherFragment.newInstance();
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            fragmentManager.beginTransaction().add(rxPermissionsFragment, TAG).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        return rxPermissionsFragment;
    }

    private OnActResultEventDispatcherFragment findRouterFragment
            (FragmentActivity activity) {
        return ((OnActResultEventDispatcherFragment) activity.getSupportFragmentManager().
                findFragmentByTag(TAG));
    }

    /**
     * Relies on the fragment set in the constructor; the callback receives only resultCode and
     * data, not requestCode.
     */
    public void startActivityForResult(Intent intent, int requestCode, Callback callback) {
        fragment.startForResult(intent, requestCode, callback);
    }


}
