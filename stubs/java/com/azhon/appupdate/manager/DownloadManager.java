/*
 * Every getInstance call builds a new manager. download() compares version codes before any dialog
 * is shown and returns silently when the offered code is not higher or the package is not found.
 */
package com.azhon.appupdate.manager;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.azhon.appupdate.config.UpdateConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the AppUpdate library (not served): when the offered version code is above the
 * app's, asks whether to update (no cancel when the update is forced) and downloads the apk over
 * HTTP into the app's external cache folder.
 */
public class DownloadManager {
    private final Context context;
    private String apkName;
    private String apkUrl;
    private int apkVersionCode;
    private String apkVersionName;
    private String apkDescription;
    private UpdateConfiguration configuration = new UpdateConfiguration();

    private DownloadManager(Context context) {
        this.context = context;
    }

    public static DownloadManager getInstance(Context context) {
        return new DownloadManager(context);
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    /**
     * The icon is ignored here, and setApkSize likewise drops the size, whereas the library uses
     * them in its notification and dialog.
     */
    public DownloadManager setSmallIcon(int smallIcon) {
        return this;
    }

    public DownloadManager setApkVersionCode(int apkVersionCode) {
        this.apkVersionCode = apkVersionCode;
        return this;
    }

    public DownloadManager setApkVersionName(String apkVersionName) {
        this.apkVersionName = apkVersionName;
        return this;
    }

    public DownloadManager setApkSize(String apkSize) {
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public DownloadManager setApkDescription(String apkDescription) {
        this.apkDescription = apkDescription;
        return this;
    }

    public void download() {
        try {
            int current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            if (apkVersionCode <= current) return;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + apkVersionName)
                .setMessage(apkDescription)
                .setCancelable(!configuration.isForcedUpgrade())
                .setPositiveButton("升级", (d, w) -> fetch());
        if (!configuration.isForcedUpgrade()) builder.setNegativeButton("取消", null);
        builder.show();
    }

    private void fetch() {
        Handler main = new Handler(Looper.getMainLooper());
        File target = new File(context.getExternalCacheDir(), apkName);
        new Thread(() -> {
            String result;
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(apkUrl).build()).execute();
                 InputStream in = response.body().byteStream();
                 FileOutputStream out = new FileOutputStream(target)) {
                if (!response.isSuccessful()) throw new java.io.IOException("HTTP " + response.code());
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
                result = "下载完成: " + target.getPath();
            } catch (Exception e) {
                result = "下载失败: " + e.getMessage();
            }
            String text = result;
            main.post(() -> Toast.makeText(context, text, Toast.LENGTH_LONG).show());
        }).start();
    }
}
