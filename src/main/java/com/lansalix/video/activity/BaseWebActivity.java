/*
 * Subclasses supply the parent view and the URL. The web view is built inside setContentView, so
 * getAgentWebParent must already return a view from the new layout at that point. Fields a
 * subclass sets after setContentView are not yet seen by getUrl. The web view follows the
 * activity's pause, resume and destroy, and key presses go to it first.
 */
package com.lansalix.video.activity;

import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.MiddlewareWebChromeBase;
import com.lansalix.video.BaseActivity;

/**
 * Base of the module's web pages: once the screen's layout is set, the page of getUrl() is loaded
 * into the view of getAgentWebParent(), and its title is handed to setTitle.
 */
public abstract class BaseWebActivity extends BaseActivity {
    protected AgentWeb mAgentWeb;

    @Override
    public void setContentView(int layoutResID) {
        // Order matters: the layout must be inflated before buildAgentWeb looks up its parent
        // view.
        super.setContentView(layoutResID);
        buildAgentWeb();
    }

    protected void buildAgentWeb() {
        // The web view fills its parent (-1 for both sizes) and starts loading getUrl() at once.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(getAgentWebParent(), new ViewGroup.LayoutParams(-1, -1))
                .useDefaultIndicator(getIndicatorColor(), getIndicatorHeight())
                .useMiddlewareWebChrome(new MiddlewareWebChromeBase() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        BaseWebActivity.this.setTitle(view, title);
                    }
                })
                .createAgentWeb()
                .ready()
                .go(getUrl());
    }

    protected abstract ViewGroup getAgentWebParent();

    /**
     * Subclasses override this and getIndicatorHeight to change the load indicator; the base
     * returns -1 for both.
     */
    protected int getIndicatorColor() {
        return -1;
    }

    protected int getIndicatorHeight() {
        return -1;
    }

    /**
     * Empty hook called with each received page title; subclasses override it to show the title.
     */
    protected void setTitle(WebView view, String title) {
    }

    /**
     * The base gives null, so a subclass overrides this to choose the page.
     */
    protected String getUrl() {
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If the web view handles the key, the activity never sees it; otherwise normal handling
        // runs.
        if (mAgentWeb != null && mAgentWeb.handleKeyEvent(keyCode, event)) return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // The null checks cover a screen whose web view was never built.
        if (mAgentWeb != null) mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mAgentWeb != null) mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (mAgentWeb != null) mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }
}
