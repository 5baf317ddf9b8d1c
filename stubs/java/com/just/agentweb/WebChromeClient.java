package com.just.agentweb;

import android.net.Uri;
import android.webkit.ValueCallback;

/** Stand-in for the AgentWeb library (not served): the page's chrome client, with the old file-chooser hooks. */
public class WebChromeClient extends android.webkit.WebChromeClient {
    public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
    }
}
