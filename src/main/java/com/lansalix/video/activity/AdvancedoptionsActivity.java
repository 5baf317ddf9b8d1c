/*
 * Loads the stored preferences into two radio groups and three text fields. Save writes the
 * choices back through one editor and closes the screen. Camera codes "0" to "3" map to radio ids
 * in both directions. An unknown code loads as the new in-app camera, and an unknown id saves as
 * "1".
 */
package com.lansalix.video.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.lansalix.video.BaseActivity;
import com.lansalix.video.R;
import com.lansalix.video.config.Config;
import com.lansalix.video.util.SpUtils;
import com.lansalix.video.util.ToastUtils;

/**
 * 高级选项: the preferences the photo and loss screens read. CAMERACONFIG picks the camera
 * ("1" new in-app, "0" old in-app, "2" custom CameraX, "3" library camera), AUTOINFO "1" fills
 * the contact from the login, the two prefixes start the case and plate numbers, and
 * bitmapMaxSize is the photo size limit (Config.getMaxSize).
 */
public class AdvancedoptionsActivity extends BaseActivity {
    private RadioGroup cameraRg, autoInfoRg;
    private EditText caseNumberPrefixEd, carNumberPrefixEd, bitmapMaxSizeEd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_advancedoptions);
        cameraRg = findViewById(R.id.camera_Rg);
        autoInfoRg = findViewById(R.id.auto_info_Rg);
        caseNumberPrefixEd = findViewById(R.id.caseNumberPrefix_Ed);
        carNumberPrefixEd = findViewById(R.id.carNumberPrefix_Ed);
        bitmapMaxSizeEd = findViewById(R.id.bitmapMaxSize_Ed);
        findViewById(R.id.detailsBack_img).setOnClickListener(v -> finish());
        findViewById(R.id.save_Btn).setOnClickListener(v -> save());

        // Absent keys fall back to string resources, except bitmapMaxSize, which defaults to a
        // fixed 200.
        SharedPreferences sp = SpUtils.getInstance(this);
        // Any stored value other than "0", "2" or "3", including "1", checks the new-camera
        // button.
        switch (sp.getString(Config.CAMERACONFIG, getString(R.string.camera_default))) {
            case "0":
                cameraRg.check(R.id.camera_old);
                break;
            case "2":
                cameraRg.check(R.id.camera_x);
                break;
            case "3":
                cameraRg.check(R.id.camera_system);
                break;
            default:
                cameraRg.check(R.id.camera_new);
        }
        // Only the exact string "1" counts as on; any other stored value checks off.
        autoInfoRg.check("1".equals(sp.getString(Config.AUTOINFO, getString(R.string.autoInfo_default)))
                ? R.id.auto_info_on : R.id.auto_info_off);
        caseNumberPrefixEd.setText(sp.getString(Config.CASENUMBERPREFIX, getString(R.string.caseNumber_default)));
        carNumberPrefixEd.setText(sp.getString(Config.CARNUMBERPREFIX, getString(R.string.carNumber_default)));
        // Stored as an int, unlike the other four preferences, which are strings.
        bitmapMaxSizeEd.setText(String.valueOf(sp.getInt("bitmapMaxSize", 200)));
    }

    private void save() {
        int camera = cameraRg.getCheckedRadioButtonId();
        // Inverse of the switch in onCreate. If no button is checked, the id is -1 and "1" is
        // saved.
        String cameraConfig = camera == R.id.camera_old ? "0" : camera == R.id.camera_x ? "2"
                : camera == R.id.camera_system ? "3" : "1";
        SharedPreferences.Editor ed = SpUtils.getInstance(this).edit();
        ed.putString(Config.CAMERACONFIG, cameraConfig);
        ed.putString(Config.AUTOINFO, autoInfoRg.getCheckedRadioButtonId() == R.id.auto_info_on ? "1" : "0");
        // Prefixes are trimmed before saving, so an all-space entry is stored as an empty string.
        ed.putString(Config.CASENUMBERPREFIX, caseNumberPrefixEd.getText().toString().trim());
        ed.putString(Config.CARNUMBERPREFIX, carNumberPrefixEd.getText().toString().trim());
        String size = bitmapMaxSizeEd.getText().toString().trim();
        // An empty size field leaves both the stored size and Config unchanged. Non-numeric text
        // such as "2a" makes parseInt throw before apply, so none of the edits are stored.
        if (!TextUtils.isEmpty(size)) {
            ed.putInt("bitmapMaxSize", Integer.parseInt(size));
            // Also passes the size to Config directly, next to the stored copy.
            Config.setMaxSize(Integer.parseInt(size));
        }
        // All puts above are committed together by this one apply.
        ed.apply();
        ToastUtils.showToast(this, "保存成功");
        finish();
    }
}
