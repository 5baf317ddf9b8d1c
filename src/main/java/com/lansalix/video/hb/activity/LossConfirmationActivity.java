/*
 * Shows a web page from the configured server for the "caseNumber" and "carNumber" intent extras.
 * It plugs into BaseWebActivity by supplying the container view, the page URL and the progress
 * indicator's colour and height, and it handles the header's back arrow and the back key.
 */
package com.lansalix.video.hb.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.lansalix.video.R;
import com.lansalix.video.activity.BaseWebActivity;
import com.lansalix.video.config.APIConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LossConfirmationActivity extends BaseWebActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmation);
        //初始化header
        ImageView img = findViewById(R.id.detailsBack_img);
        // The header arrow finishes the activity directly.
        img.setOnClickListener(v -> {
            finish();
        });


    }

    @Override
    protected ViewGroup getAgentWebParent() {
        return findViewById(R.id.container);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key goes to mAgentWeb first; only when mAgentWeb is null or does not consume the key
        // does it fall through to the default activity handling.
        if (mAgentWeb != null && mAgentWeb.handleKeyEvent(keyCode, event))
            return true;
        else return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getIndicatorColor() {
        return Color.parseColor("#ff0000");
    }

    @Override
    protected void setTitle(WebView view, String title) {
        super.setTitle(view, title);
        if (!TextUtils.isEmpty(title)) {
            String s = title.length() > 10 ? title.substring(0, 10).concat("...") : title;
        }
    }

    /**
     * Parses with the dashed pattern in the default time zone and returns epoch milliseconds as a
     * decimal string; text that does not match throws ParseException to the caller.
     */
    public static String dateToStamp(String s) throws ParseException {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = simpleDateFormat.parse(s);
        long ts = date.getTime();
        res = String.valueOf(ts);
        return res;
    }


    private String getAgreementUrl() {
        String caseNumber = getIntent().getStringExtra("caseNumber");
        String carNumber = getIntent().getStringExtra("carNumber");
        // The extras are concatenated without URL encoding, and a missing extra appears as the
        // text null.
        return APIConfig.getInstance().getIp() + "/static/dingsun/detail.html?caseNumber=" + caseNumber +"&carNumber="+carNumber;
    }

    @Override
    protected String getUrl() {
        // The URL is built twice, once for the log and once for the return, and both builds read
        // the same extras.
        LogUtils.e(getAgreementUrl());
        return getAgreementUrl();
    }

    @Override
    protected int getIndicatorHeight() {
        return 3;
    }
}
