package com.github.lzyzsd.jsbridge;

/** Stand-in for the JsBridge library (not served): a native handler the page calls by name. */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
