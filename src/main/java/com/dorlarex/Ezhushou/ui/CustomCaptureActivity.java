package com.dorlarex.Ezhushou.ui;

import android.app.Activity;
import android.content.Intent;

import com.xuexiang.xqrcode.ui.CaptureActivity;

/** The host's QR scan screen in its own theme; the result holds result_type and result_data. */
public class CustomCaptureActivity extends CaptureActivity {

    public static void start(Activity activity, int requestCode, int theme) {
        Intent intent = new Intent(activity, CustomCaptureActivity.class);
        // The theme is passed under the library's own key. The result comes back to the caller's
        // onActivityResult under requestCode.
        intent.putExtra(KEY_CAPTURE_THEME, theme);
        activity.startActivityForResult(intent, requestCode);
    }
}
