/*
 * Checks a set of runtime permissions against the application context. For any that are missing,
 * it asks the user through a fragment with no view, added to the current activity. init must run
 * first: it stores the application and follows lifecycle callbacks so that topActivity points at
 * the most recently created or resumed activity. The outcome goes to the listener, either all
 * permissions with their results or only the refused ones.
 */
package com.dorlarex.common.permission;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorlarex.common.permission.bean.Permission;
import com.dorlarex.common.permission.bean.Permissions;
import com.dorlarex.common.permission.callbcak.CheckRequestPermissionsListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks runtime permissions and asks the user for the missing ones from the activity on top,
 * which init starts tracking. The answer comes back to the listener.
 */
public class SoulPermission {
    private static final String TAG = "SoulPermission";
    private static final SoulPermission instance = new SoulPermission();
    /**
     * When set, the only effect is one log line listing the missing names.
     */
    private static boolean debug;
    private Application application;
    /**
     * This is cleared when that activity is destroyed, so it can be null between screens.
     */
    private Activity topActivity;

    public static SoulPermission getInstance() {
        return instance;
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void init(Application application) {
        instance.application = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Both created and resumed update it, so a newly created activity counts as on top
            // before it is shown.
            @Override public void onActivityCreated(@NonNull Activity a, Bundle b) { instance.topActivity = a; }
            @Override public void onActivityStarted(@NonNull Activity a) { }
            @Override public void onActivityResumed(@NonNull Activity a) { instance.topActivity = a; }
            @Override public void onActivityPaused(@NonNull Activity a) { }
            @Override public void onActivityStopped(@NonNull Activity a) { }
            @Override public void onActivitySaveInstanceState(@NonNull Activity a, @NonNull Bundle b) { }
            @Override public void onActivityDestroyed(@NonNull Activity a) {
                // It is cleared only if the destroyed activity is still the top one, which leaves
                // a newer top untouched.
                if (instance.topActivity == a) instance.topActivity = null;
            }
        });
    }

    public void checkAndRequestPermissions(Permissions permissions, CheckRequestPermissionsListener listener) {
        String[] names = permissions.getPermissionsString();
        List<String> missing = new ArrayList<>();
        for (String name : names) {
            // Checking against the application context works even when no activity exists.
            if (ContextCompat.checkSelfPermission(application, name) != PackageManager.PERMISSION_GRANTED) {
                missing.add(name);
            }
        }
        if (debug) Log.d(TAG, "missing " + missing);
        if (missing.isEmpty()) {
            // new int[n] is all zeros, which equals PERMISSION_GRANTED, so every entry reports
            // granted. For example, two held permissions give two granted entries.
            listener.onAllPermissionOk(toPermissions(names, new int[names.length]));
            return;
        }
        // Without a FragmentActivity on top, including when there is no activity at all, no dialog
        // is shown. The missing permissions are reported denied at once, and held ones are left
        // out of the report.
        if (!(topActivity instanceof FragmentActivity)) {
            int[] denied = new int[missing.size()];
            java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
            listener.onPermissionDenied(toPermissions(missing.toArray(new String[0]), denied));
            return;
        }
        // The fragment receives its names and listener through fields, and its onCreate asks only
        // when names were set.
        RequestFragment fragment = new RequestFragment();
        fragment.names = missing.toArray(new String[0]);
        fragment.listener = listener;
        ((FragmentActivity) topActivity).getSupportFragmentManager().beginTransaction()
                .add(fragment, TAG).commitNowAllowingStateLoss();
    }

    public void goApplicationSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + application.getPackageName()));
        // NEW_TASK is required because the start comes from the application context, not an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }

    /**
     * Names and results are paired by index, so results must be at least as long as names.
     */
    static Permission[] toPermissions(String[] names, int[] results) {
        Permission[] ps = new Permission[names.length];
        for (int i = 0; i < names.length; i++) {
            ps[i] = new Permission(names[i], results[i]);
        }
        return ps;
    }

    /** Asks for the missing permissions and hands the answer on, then leaves. */
    public static class RequestFragment extends Fragment {
        String[] names;
        CheckRequestPermissionsListener listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Each fragment makes one request, so a fixed request code is enough.
            if (names != null) requestPermissions(names, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // The fragment removes itself before reporting, so a finished request leaves no
            // fragment behind.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // An empty result means the dialog was interrupted, so every asked name is reported
            // denied.
            if (grantResults.length == 0) {
                int[] denied = new int[names.length];
                java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
                listener.onPermissionDenied(toPermissions(names, denied));
                return;
            }
            List<Permission> refused = new ArrayList<>();
            for (Permission p : toPermissions(permissions, grantResults)) {
                if (!p.isGranted()) refused.add(p);
            }
            if (refused.isEmpty()) {
                // On success the listener gets the full asked list with its results.
                listener.onAllPermissionOk(toPermissions(permissions, grantResults));
            } else {
                listener.onPermissionDenied(refused.toArray(new Permission[0]));
            }
        }
    }
}
