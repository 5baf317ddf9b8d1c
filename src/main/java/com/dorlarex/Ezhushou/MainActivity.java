/*
 * Launcher screen that loads the host page from the configured server into the agent web view. It
 * registers the host's answers to XP bridge requests and adds two native handlers for the video
 * flow.
 */
package com.dorlarex.Ezhushou;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dorlarex.Ezhushou.base.BaseAgentWebActivity;
import com.dorlarex.nydxp.XpApp;
import com.lansalix.video.config.APIConfig;

/** The host app's launcher: its page from the business server, with the bridge handlers and the video entry. */
public class MainActivity extends BaseAgentWebActivity {
    private FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The contains guard keeps a single registration even when the activity is created again,
        // for example after rotation.
        if (!XpApp.getOptionsInstance().mListeners.contains(HostXpListener.INSTANCE)) {
            XpApp.getOptionsInstance().addListener(HostXpListener.INSTANCE);
        }
        container = new FrameLayout(this);
        setContentView(container);
        mBridgeWebView.registerHandler("gotoVideo", this::gotoVideo);
        mBridgeWebView.registerHandler("getVideoRe", this::getVideoRe);
    }

    @Override
    protected ViewGroup getAgentWebParent() {
        return container;
    }

    @Override
    protected String getUrl() {
        return APIConfig.getInstance().getIp() + "/static/host/index.html";
    }
}
