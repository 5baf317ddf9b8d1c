/*
 * Gates an action behind a set of runtime permissions. The caller sets the action, calls
 * requestPermission, and forwards the activity's onRequestPermissionsResult here. The action runs
 * at once if every permission is already held, or after the dialog only when every result is
 * granted.
 */
package com.dorlarex.Ezhushou.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/** Asks for a set of permissions and runs the granted action once all are held. */
public class PermissionHelper {

    public interface OnPermissionGranted {
        void onGranted();
    }

    private final Activity activity;
    private final String[] permissions;
    private OnPermissionGranted onGranted;

    private PermissionHelper(Activity activity, String... permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    public static PermissionHelper createForLocation(Activity activity) {
        return new PermissionHelper(activity, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public void setOnPermissionGranted(OnPermissionGranted onGranted) {
        this.onGranted = onGranted;
    }

    /** Runs the action at once when all are held, otherwise asks; the answer comes to onRequestPermissionsResult. */
    public void requestPermission(int requestCode) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // As soon as one missing permission is found, the whole set is requested, not only
                // that one.
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return;
            }
        }
        if (onGranted != null) onGranted.onGranted();
    }

    public void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
        // An empty result means the request was interrupted, so it is treated as no answer and
        // nothing runs.
        if (grantResults.length == 0) return;
        for (int result : grantResults) {
            // Any single denial cancels the action, for example fine refused while coarse is
            // granted.
            if (result != PackageManager.PERMISSION_GRANTED) return;
        }
        if (onGranted != null) onGranted.onGranted();
    }
}
