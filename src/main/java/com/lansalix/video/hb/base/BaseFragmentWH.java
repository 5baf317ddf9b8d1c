package com.lansalix.video.hb.base;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

/**
 * Base fragment for this module; the lifecycle overrides only call through to the framework.
 */
public class BaseFragmentWH  extends Fragment{
    private AlertDialog.Builder errorDialog;
    private SharedPreferences.Editor ed;
    private SharedPreferences sp;
    private AlertDialog portDialog;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Needs the fragment to be attached, because getContext() is dereferenced directly. The
     * value comes from the looked-up package info; the initial 99999 is returned if the lookup fails.
     */
    public int getVersionCode() {
        PackageManager packageManager = getContext().getPackageManager();
        PackageInfo packageInfo;
        int versionCode = 99999;
        try {
            packageInfo = packageManager.getPackageInfo(getContext().getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }
}
