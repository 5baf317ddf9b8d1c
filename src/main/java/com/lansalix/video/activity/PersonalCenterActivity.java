/*
 * Fills the personal-centre labels from the login JSON stored under Config.USERMESSAGE and wires
 * the back and change-password buttons. All of this happens once in onCreate, so a change to the
 * stored login shows only when the screen is created again.
 */
package com.lansalix.video.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.lansalix.video.BaseActivity;
import com.lansalix.video.R;
import com.lansalix.video.bean.LoginBean;
import com.lansalix.video.config.Config;
import com.lansalix.video.util.GsonUtil;
import com.lansalix.video.util.SpUtils;

/**
 * 个人中心: the saved login's user (SP userInfo), and the way to change the password.
 */
public class PersonalCenterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_personalcenter);
        findViewById(R.id.detailsBack_img).setOnClickListener(v -> finish());
        findViewById(R.id.password_ly).setOnClickListener(v ->
                startActivity(new Intent(this, ModificationPassword.class)));

        // The stored string is parsed on every creation. When no bean results, the five labels
        // keep whatever the layout gives them.
        LoginBean bean = GsonUtil.fromJson(LoginBean.class, SpUtils.getString(this, Config.USERMESSAGE));
        if (bean != null) {
            ((TextView) findViewById(R.id.personal_userName_Tv)).setText(text(bean.userName));
            ((TextView) findViewById(R.id.personal_userId_Tv)).setText(text(bean.userId));
            ((TextView) findViewById(R.id.personal_phone_Tv)).setText(text(bean.userContact));
            ((TextView) findViewById(R.id.personal_company_Tv)).setText(text(bean.userCompany));
            ((TextView) findViewById(R.id.personal_group_Tv)).setText(text(bean.groupName));
        }
    }

    /** A missing value (null or the text "null") shows as empty. */
    private static String text(String value) {
        // The literal text "null" is treated like a real null, so a field saved as the word null
        // shows blank. Any other value, including "", passes through unchanged: "abc" stays "abc".
        return value == null || "null".equals(value) ? "" : value;
    }
}
