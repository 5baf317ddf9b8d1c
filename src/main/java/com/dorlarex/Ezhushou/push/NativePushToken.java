package com.dorlarex.Ezhushou.push;

import com.lansalix.video.VideoOptions;

import stubs.push.PushService;

/** The device's push token for the page (nativeToken), as the push service (stand-in, stubs/) hands it to this installation. */
public class NativePushToken {
    public static String getToken() {
        // Asks the push service on every call, passing the video module's application instance.
        return PushService.register(VideoOptions.getAppInstance());
    }
}
