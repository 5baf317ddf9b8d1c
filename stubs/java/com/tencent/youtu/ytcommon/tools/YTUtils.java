// Stand-in for the YouTu face SDK's native-library loader (vendor library, served by no registry).
// The SDK's native libraries are not present, so nothing is loaded.
package com.tencent.youtu.ytcommon.tools;

public class YTUtils {

    public static void loadLibrary(String name) {
    }
}
