package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the JsBridge library (not served): a WebView whose page calls native handlers by name
 * (window.WebViewJavascriptBridge.callHandler(name, data, callback)) and native calls page handlers.
 * The page side is injected by BridgeWebViewClient.onPageFinished; its calls reach {@link #dispatch}.
 */
public class BridgeWebView extends WebView {

    static final String PORT = "WebViewJavascriptBridgeNative";

    /** The page side: hands each call to the native port and routes the answers back. */
    static final String PAGE_SIDE = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var cbs={},hs={},n=0;"
            + "window.WebViewJavascriptBridge={"
            + "callHandler:function(name,data,cb){var id='';if(cb){id='js'+(++n);cbs[id]=cb;}"
            + PORT + ".send(name,typeof data=='string'?data:JSON.stringify(data),id);},"
            + "registerHandler:function(name,fn){hs[name]=fn;},"
            + "_answer:function(id,data){var cb=cbs[id];if(cb){delete cbs[id];cb(data);}},"
            + "_call:function(name,data,id){var h=hs[name];if(h){h(data,function(r){" + PORT + ".answer(id,r==null?'':String(r));});}}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> answers = new HashMap<>();
    private int callIds;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Port(), PORT);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String name, BridgeHandler handler) {
        if (handler != null) handlers.put(name, handler);
    }

    /** Calls the page's handler of that name; its answer comes back to the callback. */
    public void callHandler(String name, String data, CallBackFunction callBack) {
        String id = "";
        if (callBack != null) {
            id = "native" + (++callIds);
            answers.put(id, callBack);
        }
        toPage("WebViewJavascriptBridge._call(" + JSONObject.quote(name) + "," + JSONObject.quote(data == null ? "" : data)
                + "," + JSONObject.quote(id) + ")");
    }

    /** Where a page's call arrives (on the main thread): runs the named handler, its answer goes to {@code answer}. */
    public void dispatch(String name, String data, CallBackFunction answer) {
        BridgeHandler handler = handlers.get(name);
        if (handler == null) {
            Log.w("BridgeWebView", "no handler " + name);
            return;
        }
        handler.handler(data, answer);
    }

    void injectPageSide() {
        toPage(PAGE_SIDE);
    }

    private void toPage(String script) {
        post(() -> evaluateJavascript(script, null));
    }

    /** The native port the page side calls; calls come on a binder thread and go on to the main thread. */
    private class Port {
        @JavascriptInterface
        public void send(String name, String data, String id) {
            post(() -> dispatch(name, data, result -> {
                if (!id.isEmpty()) toPage("WebViewJavascriptBridge._answer(" + JSONObject.quote(id) + ","
                        + JSONObject.quote(result == null ? "" : result) + ")");
            }));
        }

        @JavascriptInterface
        public void answer(String id, String data) {
            post(() -> {
                CallBackFunction callBack = answers.remove(id);
                if (callBack != null) callBack.onCallBack(data);
            });
        }
    }
}
