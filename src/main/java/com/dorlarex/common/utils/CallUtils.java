/*
 * Reports whether a SIM is ready, and places a call straight to a number.
 */
package com.dorlarex.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;

/**
 * Phone calls: whether a usable SIM is in, and dialling a number.
 */
public class CallUtils {
    public static boolean isSimExist(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    public static void call(String phone, Context context) {
        // ACTION_CALL dials without a confirmation screen and needs the CALL_PHONE permission.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        // NEW_TASK lets a context that is not an activity start the call.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
