/*
 * Shows the page named by the "xpUrl" extra in an X5 WebView and registers an XpPort object under
 * the JavaScript name "XpApp". Each port method posts its work to the main thread. There it
 * forwards the call to the XpApp singleton, passing this activity and the WebView. The call runs
 * only if the page shown at that moment has the same scheme and authority as the extra's URL. Back
 * steps through the page history before closing the screen, and onDestroy releases the WebView
 * before the activity goes.
 */
package com.dorlarex.nydxp;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * The XP web screen (X5 WebView) of the page in the extra "xpUrl". The page reaches XpApp's dispatch
 * through window.XpApp; each call goes on, on the main thread, to the host's listeners, while the
 * page shown is on the origin of "xpUrl" (a page of another site gets no answer).
 */
public class NewWebviewActivity extends AppCompatActivity {
    public static final String PORT = "XpApp";
    /**
     * Request code handed to XpApp's onSaoMiao together with this activity as the one to start the
     * scan from.
     */
    public static final int REQUEST_SAOMIAO = 2001;

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // Registered before loadUrl, so window.XpApp exists on the first page loaded.
        webView.addJavascriptInterface(new XpPort(), PORT);
        setContentView(webView);
        String url = getIntent().getStringExtra("xpUrl");
        // Without the extra nothing is loaded and the view stays blank.
        if (url != null) webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }

    /** What the page calls: XpApp's dispatch methods. */
    public class XpPort {
        private XpApp xp() {
            return XpApp.getOptionsInstance();
        }

        /**
         * The URL is read inside the runnable, on the UI thread, so the check sees the page shown
         * when the call runs, not when it was made; a page of another origin by then gets no call.
         */
        private void onPage(Runnable call) {
            runOnUiThread(() -> {
                if (origin(webView.getUrl()).equals(origin(getIntent().getStringExtra("xpUrl")))) call.run();
            });
        }

        private String origin(String url) {
            Uri uri = Uri.parse(String.valueOf(url));
            return uri.getScheme() + "://" + uri.getAuthority();
        }

        @JavascriptInterface
        public void setCallback(String data) {
            onPage(() -> xp().setCallback(NewWebviewActivity.this, data, webView));
        }

        @JavascriptInterface
        public void setZhiWenSwitch(String zhiwen, String sagen) {
            onPage(() -> xp().setZhiWenSwitch(NewWebviewActivity.this, zhiwen, sagen, webView));
        }

        @JavascriptInterface
        public void setvideo(String videoSwitch) {
            onPage(() -> xp().setvideo(NewWebviewActivity.this, videoSwitch, webView));
        }

        @JavascriptInterface
        public void getLoction() {
            // The result handed to this lambda is discarded; XpApp also receives the WebView.
            onPage(() -> xp().getLoction(NewWebviewActivity.this, result -> { }, webView));
        }

        @JavascriptInterface
        public void getFingerprint() {
            onPage(() -> xp().getFingerprint(NewWebviewActivity.this, result -> { }, webView));
        }

        @JavascriptInterface
        public void getEZSagentdata(String data) {
            onPage(() -> xp().getEZSagentdata(NewWebviewActivity.this, data, result -> { }, webView));
        }

        @JavascriptInterface
        public void onSaoMiao() {
            onPage(() -> xp().onSaoMiao(NewWebviewActivity.this, NewWebviewActivity.this, REQUEST_SAOMIAO, webView));
        }
    }
}
