// Stand-in for the vendor's native card-recognition engine library (JNI, served by no registry).
// No engine is present, so it checks no key: every InitEngine answers the engine's own refusal (-1).
package com.pelrofen.nativelib;

import android.content.Context;

public class BankCardScan {

    public static int InitEngine(Context context, String db1Path, String db2Path, String key) {
        return -1;
    }

    public static String GetVersion() {
        return "stand-in";
    }
}
