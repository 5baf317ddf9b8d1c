package com.just.agentweb;

import android.webkit.WebView;

/** Stand-in for the AgentWeb library (not served): settings applied to the page's WebView. */
public interface IAgentWebSettings {
    void toSetting(WebView webView);
}
