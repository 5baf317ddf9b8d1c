/*
 * Builds a plain WebView page inside a frame with a horizontal progress bar, forwards some page
 * events to the given clients, and on a main-frame error lays the given error layout over the
 * page. Of the builder's settings, only the parent, indicator, clients, WebView, middleware
 * chrome, web settings and error view take effect here.
 */
package com.just.agentweb;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Stand-in for the AgentWeb library (not served): puts a WebView (the one given, or a new one)
 * with a progress line into the parent view, wires the clients, and loads the page. A main-frame
 * error shows the given error layout, whose reload view loads the page again.
 */
public class AgentWeb {

    public enum SecurityType {
        DEFAULT_CHECK, STRICT_CHECK
    }

    /** The page's life cycle, following the activity's. */
    public interface WebLifeCycle {
        void onResume();

        void onPause();

        void onDestroy();
    }

    private final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebView getWebView() {
        return webView;
    }

    /** Back goes back in the page's history while there is any. */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override
            public void onResume() {
                webView.onResume();
            }

            @Override
            public void onPause() {
                webView.onPause();
            }

            @Override
            public void onDestroy() {
                webView.stopLoading();
                if (webView.getParent() instanceof ViewGroup) ((ViewGroup) webView.getParent()).removeView(webView);
                webView.destroy();
            }
        };
    }

    public void clearWebCache() {
        webView.clearCache(true);
        webView.clearHistory();
    }

    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams params;
        private int indicatorColor = -1;
        private int indicatorHeight = -1;
        private android.webkit.WebChromeClient chromeClient;
        private android.webkit.WebViewClient webViewClient;
        private WebView webView;
        private MiddlewareWebChromeBase middlewareChrome;
        private IAgentWebSettings settings;
        private int errorLayout;
        private int reloadId;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.params = params;
            return this;
        }

        public AgentBuilder useDefaultIndicator(int color, int height) {
            indicatorColor = color;
            indicatorHeight = height;
            return this;
        }

        public AgentBuilder setWebChromeClient(android.webkit.WebChromeClient client) {
            chromeClient = client;
            return this;
        }

        public AgentBuilder setWebViewClient(android.webkit.WebViewClient client) {
            webViewClient = client;
            return this;
        }

        public AgentBuilder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        /**
         * The permission interceptor, web layout, UI controller, unknown-URL interception,
         * other-page ways, middleware web client and security type are accepted but ignored in
         * this stub, while AgentWeb applies each of them.
         */
        public AgentBuilder setPermissionInterceptor(PermissionInterceptor interceptor) {
            return this;
        }

        public AgentBuilder setWebLayout(IWebLayout layout) {
            return this;
        }

        public AgentBuilder setAgentWebUIController(AgentWebUIControllerImplBase controller) {
            return this;
        }

        public AgentBuilder interceptUnkownUrl() {
            return this;
        }

        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            return this;
        }

        public AgentBuilder useMiddlewareWebChrome(MiddlewareWebChromeBase chrome) {
            middlewareChrome = chrome;
            return this;
        }

        public AgentBuilder useMiddlewareWebClient(MiddlewareWebClientBase client) {
            return this;
        }

        public AgentBuilder setAgentWebWebSettings(IAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public AgentBuilder setMainFrameErrorView(int layoutRes, int reloadId) {
            this.errorLayout = layoutRes;
            this.reloadId = reloadId;
            return this;
        }

        public AgentBuilder setSecurityType(SecurityType type) {
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            final WebView view = webView != null ? webView : new WebView(activity);
            (settings != null ? settings : AgentWebSettingsImpl.getInstance()).toSetting(view);
            FrameLayout frame = new FrameLayout(activity);
            frame.addView(view, new FrameLayout.LayoutParams(-1, -1));
            final ProgressBar indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            if (indicatorColor != -1) indicator.setProgressTintList(android.content.res.ColorStateList.valueOf(indicatorColor));
            frame.addView(indicator, new FrameLayout.LayoutParams(-1, indicatorHeight > 0
                    ? (int) (indicatorHeight * activity.getResources().getDisplayMetrics().density) : 6));
            parent.addView(frame, params);
            final android.webkit.WebChromeClient chrome = chromeClient;
            final MiddlewareWebChromeBase middle = middlewareChrome;
            // In this stub only progress, title and file-chooser events reach the given chrome
            // client, and only the title reaches the middleware chrome, whereas AgentWeb passes
            // the page's chrome events through both.
            view.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView v, int progress) {
                    indicator.setProgress(progress);
                    indicator.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
                    if (chrome != null) chrome.onProgressChanged(v, progress);
                }

                @Override
                public void onReceivedTitle(WebView v, String title) {
                    if (middle != null) middle.onReceivedTitle(v, title);
                    if (chrome != null) chrome.onReceivedTitle(v, title);
                }

                @Override
                public boolean onShowFileChooser(WebView v, android.webkit.ValueCallback<android.net.Uri[]> callback,
                                                 FileChooserParams params) {
                    return chrome != null && chrome.onShowFileChooser(v, callback, params);
                }
            });
            final android.webkit.WebViewClient client = webViewClient != null ? webViewClient : new WebViewClient();
            final int error = errorLayout, reload = reloadId;
            // Only URL overriding, page start and finish, SSL errors and received errors reach the
            // given web client here, whereas AgentWeb forwards its client the page's other events
            // as well.
            view.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView v, String url) {
                    return client.shouldOverrideUrlLoading(v, url);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView v, WebResourceRequest request) {
                    return client.shouldOverrideUrlLoading(v, request);
                }

                @Override
                public void onPageStarted(WebView v, String url, Bitmap favicon) {
                    client.onPageStarted(v, url, favicon);
                }

                @Override
                public void onPageFinished(WebView v, String url) {
                    client.onPageFinished(v, url);
                }

                @Override
                public void onReceivedSslError(WebView v, android.webkit.SslErrorHandler handler, android.net.http.SslError e) {
                    client.onReceivedSslError(v, handler, e);
                }

                @Override
                public void onReceivedError(WebView v, WebResourceRequest request, WebResourceError e) {
                    client.onReceivedError(v, request, e);
                    if (error == 0 || !request.isForMainFrame()) return;
                    View page = LayoutInflater.from(activity).inflate(error, frame, false);
                    frame.addView(page);
                    View reloadView = reload != 0 ? page.findViewById(reload) : page;
                    if (reloadView != null) reloadView.setOnClickListener(x -> {
                        frame.removeView(page);
                        v.reload();
                    });
                }
            });
            return new PreAgentWeb(new AgentWeb(view));
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb go(String url) {
            if (url != null) agentWeb.webView.loadUrl(url);
            return agentWeb;
        }
    }
}
