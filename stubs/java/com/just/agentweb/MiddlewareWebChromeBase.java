package com.just.agentweb;

/** Stand-in for the AgentWeb library (not served): a chrome client that sees the page's events first. */
public class MiddlewareWebChromeBase extends WebChromeClient {
}
