/*
 * Both the label and the request read Config's shared values at the moment they run. submit
 * therefore sends whatever Config holds when the dialog is confirmed, which may differ from the
 * text last shown if Config has changed since.
 */
package com.lansalix.video.hb.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.lansalix.video.BaseActivity;
import com.lansalix.video.R;
import com.lansalix.video.config.APIConfig;
import com.lansalix.video.config.Config;
import com.lansalix.video.hb.dialog.LocationDialog;
import com.lansalix.video.util.MyOkHttp;
import com.lansalix.video.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 定损地点: shows the current location (Config's address and coordinates; the refresh reads them
 * again) and submits it as the account's assessment location, after the LocationDialog
 * confirmation, through POST getUpdateAppLocation (userId, lon, lat). On success the result is
 * RESULT_OK.
 */
public class SetLocationActivity extends BaseActivity {
    private static final String TAG = "SetLocationActivity";
    private TextView addressTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_location);
        addressTv = findViewById(R.id.address_TV);
        findViewById(R.id.detailsBack_img).setOnClickListener(v -> finish());
        // The refresh button only reads Config again. It starts no new location request itself.
        findViewById(R.id.refreshGPS_img).setOnClickListener(v -> showAddress());
        showAddress();
        // A new dialog is built for each tap. Only affirm leads to submit, and cancel does
        // nothing.
        findViewById(R.id.confirm_Btn).setOnClickListener(v -> {
            LocationDialog dialog = new LocationDialog(this);
            dialog.show();
            dialog.setOnClickListener(new LocationDialog.OnClickListener() {
                @Override
                public void affirm() {
                    submit();
                }

                @Override
                public void cancel() {
                }
            });
        });
    }

    private void showAddress() {
        Config config = Config.getInstance();
        // Example: a null address gives "经度:<lon>\n纬度:<lat>"; a non-null address is put on its own
        // line above those two.
        addressTv.setText((config.getAddress() == null ? "" : config.getAddress() + "\n")
                + "经度:" + config.getLongitude() + "\n纬度:" + config.getLatitude());
    }

    private void submit() {
        Map<String, String> params = new HashMap<>();
        // All three values are sent as the strings Config returns.
        params.put("userId", Config.getInstance().getUserid());
        params.put("lon", Config.getInstance().getLongitude());
        params.put("lat", Config.getInstance().getLatitude());
        MyOkHttp.postString(APIConfig.getInstance().getUpdateAppLocation(), params, new MyOkHttp.MyOkCallBack() {
            @Override
            public void error(Exception e) {
                Log.d(TAG, "error: " + e.getMessage());
                // A transport failure only shows a toast. The screen stays open so the user can
                // try again.
                ToastUtils.showToast(SetLocationActivity.this, "设置失败");
            }

            @Override
            public void successful(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // optString yields "" for a missing key, so the fixed success or failure text
                    // is used when the server sends no msg.
                    String msg = object.optString("msg");
                    if ("0".equals(object.optString("sts"))) {
                        ToastUtils.showToast(SetLocationActivity.this, msg.isEmpty() ? "设置成功" : msg);
                        // RESULT_OK is set before finish so that the starting activity receives
                        // it. Every other exit leaves the default result.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        ToastUtils.showToast(SetLocationActivity.this, msg.isEmpty() ? "设置失败" : msg);
                    }
                } catch (JSONException e) {
                    // An unparseable reply is only printed. No toast is shown and the screen stays
                    // open.
                    e.printStackTrace();
                }
            }
        });
    }
}
