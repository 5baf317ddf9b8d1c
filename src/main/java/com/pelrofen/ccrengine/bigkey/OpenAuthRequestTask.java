/*
 * Keeps the arguments as given and, when run, passes them unchanged to the SDK's requestOpenAuth,
 * so the call can be handed to another thread.
 */
package com.pelrofen.ccrengine.bigkey;

import android.content.Context;
import android.content.SharedPreferences;

final class OpenAuthRequestTask implements Runnable {
    private AppkeySDK sdk;
    private Context context;
    private String packageName;
    private String appKey;
    private String sign;
    private SharedPreferences prefs;

    OpenAuthRequestTask(AppkeySDK sdk, Context context, String packageName, String appKey, String sign,
            SharedPreferences prefs) {
        this.sdk = sdk;
        this.context = context;
        this.packageName = packageName;
        this.appKey = appKey;
        this.sign = sign;
        this.prefs = prefs;
    }

    @Override
    public final void run() {
        // Exceptions are printed and dropped, so a failed request leaves no result and the running
        // thread keeps going.
        try {
            sdk.requestOpenAuth(context, packageName, appKey, sign, prefs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
