// Stand-in for the YouTu face SDK's licence call (vendor native, served by no registry).
// There is no licence engine here: every initAuth is a refusal.
package com.tencent.ytcommon.util;

import android.content.Context;

public class YTCommonInterface {

    public static int initAuth(Context context, String licenceName, int mode) {
        return -1;
    }
}
