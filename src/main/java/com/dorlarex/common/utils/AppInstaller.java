/*
 * Opens the Android install, uninstall and launch screens for APK packages and reads package data
 * through PackageManager. A lazily created singleton holds the application Context that the
 * instance methods use. getInstance() without a Context builds it with a null Context, and a
 * Context passed later is ignored, so instance methods then fail on the null field. install copies
 * an APK named after the package from assets into the external cache when it is not already there,
 * then doInstall picks a file URI, or a FileProvider content URI on Android N and later. copyFile,
 * startApk and getLaunchIntentForPackage are static and need no instance.
 */
package com.dorlarex.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class AppInstaller {

    private final static String TAG = "AppInstaller";
    /**
     * Application context, or null when the singleton was first built without a Context.
     */
    private Context mContext;
    private static AppInstaller singleton = null;

    private AppInstaller(Context context) {
        if (context != null) {
            // Storing the application context, not the one passed in, keeps the long-lived
            // singleton from holding on to an Activity.
            mContext = context.getApplicationContext();
        }
    }

    public static AppInstaller getInstance() {
        if (singleton == null) {
            singleton = new AppInstaller(null);
        }
        return singleton;
    }

    /**
     * ctx is used only when no instance exists yet; after that it is ignored, even if the first
     * instance was built with null.
     */
    public static AppInstaller getInstance(Context ctx) {
        if (singleton == null) {
            singleton = new AppInstaller(ctx);
        }
        return singleton;
    }

    /**
     * Copies in 1024-byte chunks, closes in, then syncs out's file descriptor before closing, so
     * the bytes are on disk before an installer reads the file.
     */
    public static void copyFile(InputStream in, File dst) {
        try {
            FileOutputStream out = new FileOutputStream(dst);
            // Transfer bytes from in to out
            byte[] buf = new byte[1024];
            int len;
            // The > 0 test ends the loop at end of stream, where read returns -1, and also on a
            // zero-byte read.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            in.close();
            out.getFD().sync();
            out.close();
        } catch (java.io.IOException e) {
            // Failures are only printed. The caller is not told, and a partial dst is removed.
            e.printStackTrace();
            dst.delete();
        }
    }

    /**
     * 从APP的assets copy一份apk到本地缓存目录然后执行安装。
     */
    @Deprecated
    public void install(String packageName) throws IOException {
        // 写到本地APP空间 Copy文件到SDCARD
        File file = new File(mContext.getExternalCacheDir(), getPackageFileName(packageName));
        if (file.exists()) {//如果存在就直接开启安装,否则执行复制到本地动作
            doInstall(file);
        } else {
            Log.d("AppInstaller", "copy from assets");
            // The asset and the cache file share one name; for example, package com.example.app
            // gives com.example.app.apk.
            InputStream is = mContext.getAssets().open(getPackageFileName(packageName));
            copyFile(is, file);
            // copyFile reports no errors, so the file's existence is the only sign that the copy
            // worked; a failed copy deletes the file.
            if (!file.exists()) {
                throw new IOException("copy from assets failed: " + file);
            }
            doInstall(file);
        }
    }

    /**
     * 开始进行安装
     */
    public void doInstall(File file) {
        // 通过Intent指定文件类型
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            doInstallForN(file);
            return;
        }
        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed because mContext is an application context, not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        mContext.startActivity(intent);
    }

    private void doInstallForN(File file) {

        // The authority is the package name plus .provider; it must match a FileProvider declared
        // in the manifest, or getUriForFile throws IllegalArgumentException.
        String authority = mContext.getApplicationContext().getPackageName() + ".provider";

        Uri contentUri = FileProvider.getUriForFile(mContext, authority, file);

        Intent intent = new Intent(Intent.ACTION_VIEW);

        intent.setDataAndType(contentUri, "application/vnd.android.package-archive");

        // Lets the installer read the content URI, which it could not open otherwise.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        mContext.startActivity(intent);
    }

    /**
     * 卸载APK
     *
     * @param packageName 包名
     */
    public void uninstall(String packageName) {
        // Both uninstall methods build a package: URI; this one uses ACTION_UNINSTALL_PACKAGE,
        // while unInstall uses ACTION_DELETE.
        Uri packageUri = Uri.parse("package:" + packageName);
        Intent uninstallIntent =
                new Intent(Intent.ACTION_UNINSTALL_PACKAGE, packageUri);
        uninstallIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(uninstallIntent);
    }


    public void unInstall(String packageName) {
        Intent uninstall = new Intent(Intent.ACTION_DELETE);
        // 设置需卸载的包名
        uninstall.setData(Uri.parse("package:" + packageName));

        uninstall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(uninstall);
    }

    /**
     * Gives the single file name used for both the asset and the cache copy.
     */
    private String getPackageFileName(String pkg) {
        return pkg + ".apk";
    }


    public static void startApk(Context context, String packageName) {
        // Nothing is started without an ACTION_MAIN activity, because getLaunchIntentForPackage
        // returns null when there is none.
        Intent launchIntent = getLaunchIntentForPackage(context, packageName);
        if (launchIntent == null) {
            Log.w(TAG, "startApk: no launchable activity for " + packageName);
            return;
        }
        context.startActivity(launchIntent);
    }


    @Nullable
    public static Intent getLaunchIntentForPackage(Context context, String packageName) {
        // Matches any ACTION_MAIN activity in the package, without requiring the LAUNCHER
        // category, and targets the first match that is returned.
        Intent queryIntent = new Intent(Intent.ACTION_MAIN);
        queryIntent.setPackage(packageName);
        List<ResolveInfo> resolveInfos =
                context.getPackageManager().queryIntentActivities(queryIntent, 0 /* no flags */);
        if (resolveInfos != null && resolveInfos.size() > 0) {
            // Copying queryIntent keeps ACTION_MAIN and the package; setFlags replaces any flags
            // with NEW_TASK only, because the caller's Context may not be an Activity.
            Intent intent = new Intent(queryIntent);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClassName(
                    resolveInfos.get(0).activityInfo.packageName, resolveInfos.get(0).activityInfo.name);
            return intent;
        }
        return null;
    }


    public boolean checkAppInstalled(String pkgName) {
        // A null or empty name returns false without querying; otherwise every installed package
        // is scanned in order.
        if (pkgName == null || pkgName.isEmpty()) {
            return false;
        }
        List<PackageInfo> info = mContext.getPackageManager()
                .getInstalledPackages(0);

        if (info == null || info.isEmpty()) return false;
        for (int i = 0; i < info.size(); i++) {
            if (pkgName.equals(info.get(i).packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Parses the archive at path without installing it and only logs its icon; it returns nothing.
     */
    public void getUnInstallApkInfo(String path) {
        PackageManager pm = mContext.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
        if (info != null) {
            Drawable icon = pm.getApplicationIcon(info.applicationInfo);
            Log.d(TAG, "getUnInstallApkInfo: " + icon);
        }
    }


    /**
     * A null path and a file that is not a readable APK both throw NullPointerException instead of
     * returning null, so callers must catch it.
     */
    public String getUnInstallPackageName(String path) {
        if (path == null) {
            throw new NullPointerException("path==null 说明 apk 未下载 path = " + (path));
        }
        Log.d(TAG, "getUnInstallPackageName: " + path);
        PackageManager pm = mContext.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
        if (info == null) {
            //采用抛出异常的方式解决
            throw new NullPointerException("目录下没有apk" + path);
        }
        return info.packageName;
    }
}
