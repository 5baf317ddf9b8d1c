/*
 * Password change screen. The confirm button checks the three fields locally and, only when every
 * check passes, sends MD5 hashes of the old and new password to the server. A status "0" reply
 * clears the saved password and the save and auto-login flags in the same preferences the login
 * screen reads, so the old password is neither filled in nor used to sign in automatically. The
 * back image finishes the activity.
 */
package com.lansalix.video.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansalix.video.BaseActivity;
import com.lansalix.video.R;
import com.lansalix.video.R2;
import com.lansalix.video.VideoOptions;
import com.lansalix.video.config.APIConfig;
import com.lansalix.video.util.MyOkHttp;
import com.lansalix.video.util.SpUtils;
import com.lansalix.video.util.SystemUtils;
import com.lansalix.video.util.ToastUtils;

import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ModificationPassword extends BaseActivity {
    private static final String TAG = "ModificationPassword";
    @BindView(R2.id.originalPassword_Ed)
    EditText originalPasswordEd;
    @BindView(R2.id.newPassword_Ed)
    EditText newPasswordEd;
    @BindView(R2.id.newPasswordConfirm_Ed)
    EditText newPasswordConfirmEd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_modificationpassword);
        ButterKnife.bind(this);
    }

    @OnClick({R2.id.detailsBack_img, R2.id.confirm_Btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.detailsBack_img) {//返回键
            finish();
        } else if (id == R.id.confirm_Btn) {//确认修改
            String originalPassword = originalPasswordEd.getText().toString().trim();
            String newPassword = newPasswordEd.getText().toString().trim();
            String newPasswordConfirm = newPasswordConfirmEd.getText().toString().trim();
            // Checks run in order, and the first failure shows a toast and stops. The old password
            // must be one or more ASCII letters or digits, so an empty field fails here too.
            if (!originalPassword.matches("^[A-Za-z0-9]+$")) {
                ToastUtils.showToast(this,"\u539f\u5bc6\u7801\u5185\u5305\u542b\u9519\u8bef\u5b57\u7b26");
                return;
            }
            // Length is checked before characters: "abc" fails as too short, "ab_12" passes the
            // length check but fails the letters-and-digits rule, and "abcd1" passes both.
            if (newPassword.length() < 4 || newPassword.length() > 16) {
                ToastUtils.showToast(this,"\u65b0\u5bc6\u7801\u957f\u5ea6\u9519\u8bef");
                return;
            }
            if (!newPassword.matches("^[A-Za-z0-9]+$")) {
                ToastUtils.showToast(this,"\u65b0\u5bc6\u7801\u53ea\u80fd\u662f\u6570\u5b57\u6216\u8005\u5b57\u6bcd");
                return;
            }
            // Both values are compared after trimming, so a confirmation that differs only by
            // outer spaces still matches.
            if (!newPassword.equals(newPasswordConfirm)) {
                ToastUtils.showToast(this,"\u786e\u8ba4\u5bc6\u7801\u4e0e\u65b0\u5bc6\u7801\u4e0d\u540c,\u8bf7\u91cd\u65b0\u8f93\u5165");
                return;
            }
            updataPassword(originalPassword, newPassword);
            Log.d(TAG, "onViewClicked: 123123");
        }
    }

    private void updataPassword(String originalPassword, String newPassword) {
        Map<String, String> map = new HashMap<>();
        String oldpw = "";
        String newpw = "";
        try {
            // If MD5 is unavailable the exception is only printed, and both values are sent as
            // empty strings.
            oldpw = SystemUtils.getMD5(originalPassword);
            newpw = SystemUtils.getMD5(newPassword);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        map.put("oldPw", oldpw);
        map.put("newPw", newpw);
        MyOkHttp.postString(APIConfig.getInstance().getUpdataPassword(), map, new MyOkHttp.MyOkCallBack() {
            @Override
            public void error(Exception e) {
                Log.d(TAG, "error: " + e.getMessage());
                ToastUtils.showToast(VideoOptions.getAppInstance(), "\u4fee\u6539\u5931\u8d25");
            }

            @Override
            public void successful(String response) {
                Log.d(TAG, "successful: " + response);
                try {
                    JSONObject jsobj = new JSONObject(response);
                    // A reply without "sts", or one that is not valid JSON, throws JSONException,
                    // which is only printed, so the user sees no toast in that case.
                    if ("0".equals(jsobj.getString("sts"))) {
                        ToastUtils.showToast(VideoOptions.getAppInstance(), "\u4fee\u6539\u6210\u529f");
                        // Clears the stored password and both login flags, so the login screen
                        // neither fills in nor auto-submits the old password; this screen stays
                        // open after success.
                        SharedPreferences.Editor ed = SpUtils.getInstance(ModificationPassword.this).edit();
                        ed.putString("password", "");//将密码置空
                        ed.putBoolean("isPassword",false);
                        ed.putBoolean("isAutomaticLogin",false);
                        ed.apply();
                    } else {
                        ToastUtils.showToast(VideoOptions.getAppInstance(), "\u4fee\u6539\u5931\u8d25");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
