package com.just.agentweb;

/** Stand-in for the AgentWeb library (not served): a web client that sees the page's events first. */
public class MiddlewareWebClientBase extends WebViewClient {
}
