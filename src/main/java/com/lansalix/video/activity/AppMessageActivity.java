/*
 * Shows the installed package's version name and code on the about layout; the back image closes
 * the screen.
 */
package com.lansalix.video.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.lansalix.video.BaseActivity;
import com.lansalix.video.R;

/**
 * 关于: the app's logo, name and version.
 */
public class AppMessageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_appmessage);
        findViewById(R.id.detailsBack_img).setOnClickListener(v -> finish());
        try {
            // Looks up this app's own package with no extra flags. If the lookup fails, the
            // version text keeps whatever the layout gives it.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            ((TextView) findViewById(R.id.version_Tv)).setText("版本号:" + info.versionName + " (" + info.versionCode + ")");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
