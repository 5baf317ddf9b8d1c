/*
 * Shows an agreement page in a web view hosted by BaseWebActivity, with a red 3-unit progress
 * indicator and a back image that closes the screen. getUrl, overridden for the base class,
 * returns an address built by getAgreementUrl. That address combines an AgreementBean from the
 * launching Intent, the saved LoginBean and the configured location. The case type chooses one of
 * two page paths, and the case time is converted to epoch milliseconds before it is added. Key
 * presses go to the web view first.
 */
package com.lansalix.video.hb.activity;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.lansalix.video.R;
import com.lansalix.video.activity.BaseWebActivity;
import com.lansalix.video.bean.AgreementBean;
import com.lansalix.video.bean.LoginBean;
import com.lansalix.video.config.APIConfig;
import com.lansalix.video.config.Config;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class EasyAgWebActivityWH extends BaseWebActivity{

    /**
     * Page path. It starts as index4 and is replaced on each getAgreementUrl call for caseType "0"
     * or "1"; any other caseType keeps whatever value it already has.
     */
    private String      type   = "/index4.html?";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ag_web);
        // The back image always closes the activity, while the back key in onKeyDown may be
        // consumed by the web view first.
        ImageView detailsBackImg = (ImageView) findViewById(R.id.detailsBack_img);
        detailsBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected ViewGroup getAgentWebParent() {
        return (ViewGroup) this.findViewById(R.id.container);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the web view handles the key, the key is not passed on to the activity, so the
        // screen stays open.
        if (mAgentWeb != null && mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getIndicatorColor() {
        return Color.parseColor("#ff0000");
    }

    @Override
    protected int getIndicatorHeight() {
        return 3;
    }

    @Override
    protected void setTitle(WebView view, String title) {
        super.setTitle(view, title);
        if (!TextUtils.isEmpty(title) && title.length() > 10) {
            title = title.substring(0, 10).concat("...");
        }

    }

    /**
     * Parses text in the form yyyy-MM-dd HH:mm:ss using the device's default time zone and returns
     * epoch milliseconds as a decimal string. Text that does not match the pattern throws
     * ParseException.
     */
    public static String dateToStamp(String time) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = simpleDateFormat.parse(time);
        long ts = date.getTime();
        String res = String.valueOf(ts);
        return res;
    }
    private String getAgreementUrl(){
        // Expects the Intent to carry a bundle extra "caseBean" that holds a Parcelable under the
        // key "argreement".
        AgreementBean agreementBean = (AgreementBean) getIntent().getBundleExtra("caseBean")
                .getParcelable("argreement");
        // Extra query part. It is filled only for caseType "0", where it adds licenseNo.
        String s = "";

        if ("0".equals(agreementBean.caseType)) {
            s = "&licenseNo=" + agreementBean.carNUmber;
            type = "/index3.html?";
        }else if ("1".equals(agreementBean.caseType)){
            type = "/index4.html?";
        }
        LoginBean loginBean = Config.getInstance().getLoginBean(this);
        // Missing uac coordinates become empty parameters, while other null values are written
        // into the URL as the text "null" by string concatenation.
        String lon2 = loginBean.uacLon==null?"":loginBean.uacLon;
        String lat2 = loginBean.uacLat==null?"":loginBean.uacLat;
        String pictureDispatchType = loginBean.pictureDispatchType;
        String disposeSertId = agreementBean.disposeSertId;
        try {
            // Overwrites crime on the bean itself. If parsing fails, the original text stays and
            // goes into the URL unchanged.
            agreementBean.crime = dateToStamp(agreementBean.crime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Name values are URL encoded; the other values are concatenated without URL encoding, so
        // such a value holding '&', '=' or spaces will change how the query is split.
        String url = APIConfig.getInstance().getIp() + "/static/agreementH5"+type +
                "caseNumber=" + agreementBean.caseNumber +
                "&userId=" + agreementBean.userId +
                "&repairFactoryName=" + Uri.encode(agreementBean.repairFactoryName) +
                "&crime=" + agreementBean.crime +
                s +
                "&bdCarNumber=" + agreementBean.bdCarNumber +
                "&company=" + Uri.encode(agreementBean.company) +
                "&insuredName=" + Uri.encode(agreementBean.insuredName) +
                "&lon=" + Config.getInstance().getLongitude() +
                "&lat=" + Config.getInstance().getLatitude()+
                "&uacLon=" + lon2 +
                "&uacLat=" + lat2+
                "&pictureDispatchType="+pictureDispatchType +
                "&disposeSertId=" + disposeSertId+
                "&appId=" + loginBean.appId +
                "&token=" + agreementBean.token
                ;
        // keep the token out of the log
        Log.d("onCreate", "onCreate: " + url.substring(0, url.indexOf("&token=")));
        return url;
    }

    @Override
    protected String getUrl() {
        // Builds a fresh URL on each call, so it rereads the Intent and the login data every time.
        return  getAgreementUrl();
    }
}
