/*
 * Forwards the activity's lifecycle callbacks to a presenter supplied by the subclass. onCreate
 * obtains the presenter from initPresent. Each later callback runs the framework's own handling,
 * logs, then calls the matching presenter method if a presenter was supplied.
 */
package com.lansalix.video.video.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.sohu.jch.rloud.util.NBMLogCat;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set once in onCreate; null when the subclass returns no presenter, and every forwarding step
     * checks for that.
     */
    private BasePresent present;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NBMLogCat.debug("BaseActivity.onCreate: ");
        present = initPresent();
        if (present != null) {
            NBMLogCat.debug("BaseActivity.onCreate: present");
            // Passes the application context, not the activity, so the presenter gets a context
            // that is not tied to this screen.
            present.onCreate(getApplicationContext());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        NBMLogCat.debug("BaseActivity.onResume: ");
        if (present != null) {
            NBMLogCat.debug("BaseActivity.onResume: present");
            present.onResume();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        NBMLogCat.debug("BaseActivity.onStart: ");
        if (present != null) {
            NBMLogCat.debug("BaseActivity.onStart: present");
            present.onStart();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        NBMLogCat.debug("BaseActivity.onPause: ");
        if (present != null) {
            NBMLogCat.debug("BaseActivity.onPause: present");
            present.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        NBMLogCat.debug("BaseActivity.onStop: ");
        if (present != null) {
            NBMLogCat.debug("BaseActivity.onStop: present");
            present.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs before the presenter's teardown, matching the order used in the
        // other callbacks.
        super.onDestroy();
        NBMLogCat.debug("BaseActivity.onDestroy: ");
        if (present != null) {
            NBMLogCat.debug("BaseActivity.onDestroy: present");
            present.onDestroy();
        }
    }

    /**
     * 由子类实现  设置对应 presenter
     */
    protected abstract BasePresent initPresent();
}
