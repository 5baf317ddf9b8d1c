package com.github.lzyzsd.jsbridge;

/** Stand-in for the JsBridge library (not served): the page's callback for a handler's answer. */
public interface CallBackFunction {
    void onCallBack(String data);
}
