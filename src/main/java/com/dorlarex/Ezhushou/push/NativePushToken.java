package com.dorlarex.Ezhushou.push;

/** The device's push token for the page (nativeToken). The build carries no push service, so it is empty. */
public class NativePushToken {
    public static String getToken() {
        return "";
    }
}
