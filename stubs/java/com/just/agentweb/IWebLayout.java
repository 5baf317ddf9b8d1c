package com.just.agentweb;

/** Stand-in for the AgentWeb library (not served): a layout to hold the page's WebView (the stand-in's own frame here). */
public interface IWebLayout {
}
