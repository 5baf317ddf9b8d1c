/*
 * On open and on each button press, posts this build's version code to the version-check address
 * and shows one of three results. The update button appears only when the server reports a higher
 * version code with a non-empty download link. The button opens that link with an ACTION_VIEW
 * intent.
 */
package com.lansalix.video.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.lansalix.video.BaseActivity;
import com.lansalix.video.R;
import com.lansalix.video.config.APIConfig;
import com.lansalix.video.bean.VersionMessageBean;
import com.lansalix.video.util.GsonUtil;
import com.lansalix.video.util.MyOkHttp;

import java.util.HashMap;
import java.util.Map;

/**
 * 检查更新: asks the server for the latest version (POST getVersionCheck, answered as a
 * VersionMessageBean) and, when it is newer than this build, offers its downUrl for download.
 */
public class CheckUpDataActivity extends BaseActivity {
    private static final String TAG = "CheckUpDataActivity";
    private TextView resultTv;
    private View updateBtn;
    /**
     * Stays 0 if the package lookup fails.
     */
    private int versionCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_checkupdata);
        resultTv = findViewById(R.id.updata_Tv);
        updateBtn = findViewById(R.id.btn_update);
        findViewById(R.id.detailsBack_img).setOnClickListener(v -> finish());
        findViewById(R.id.updata_btn).setOnClickListener(v -> check());
        String versionName = "";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            // Must be read before check() runs, since the request sends it.
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.version_Tv)).setText("当前版本:" + versionName + " (" + versionCode + ")");
        // Checks once on open; the button repeats the check.
        check();
    }

    private void check() {
        resultTv.setText("正在检查更新...");
        // Hides the button from an earlier result while the new request is pending.
        updateBtn.setVisibility(View.GONE);
        Map<String, String> params = new HashMap<>();
        // Sent as a string, together with the fixed appType and osType values.
        params.put("versionCode", String.valueOf(versionCode));
        params.put("appType", "1");
        params.put("osType", "0");
        // The callbacks change views directly, which Android allows only on the main thread.
        MyOkHttp.postString(APIConfig.getInstance().getVersionCheck(), params, new MyOkHttp.MyOkCallBack() {
            @Override
            public void error(Exception e) {
                Log.d(TAG, "error: " + e.getMessage());
                resultTv.setText("检查更新失败");
            }

            @Override
            public void successful(String response) {
                Log.d(TAG, "successful: " + response);
                VersionMessageBean app;
                try {
                    // Malformed JSON is caught as a runtime exception and treated like a failed
                    // check.
                    app = GsonUtil.fromJson(VersionMessageBean.class, response);
                } catch (RuntimeException e) {
                    app = null;
                }
                // Only sts "0" counts as success; any other value, a missing sts or no parsed
                // object shows failure.
                if (app == null || !"0".equals(app.sts)) {
                    resultTv.setText("检查更新失败");
                    return;
                }
                int latest;
                try {
                    // A missing or non-numeric versionCode becomes 0. Since versionCode is never
                    // below 0, that never counts as newer.
                    latest = Integer.parseInt(app.versionCode);
                } catch (NumberFormatException e) {
                    latest = 0;
                }
                // Example: with 12 installed, a server code "13" with a link shows the update. A
                // code of "12", or any empty link, shows up to date.
                if (latest > versionCode && app.downUrl != null && !app.downUrl.isEmpty()) {
                    resultTv.setText("发现新版本:" + app.desc);
                    updateBtn.setVisibility(View.VISIBLE);
                    // Copied into a final local for the click lambda.
                    final String downUrl = app.downUrl;
                    // Setting the listener on each successful check replaces the old one, so the
                    // button opens the latest link.
                    updateBtn.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downUrl))));
                } else {
                    resultTv.setText("已是最新版本");
                }
            }
        });
    }
}
