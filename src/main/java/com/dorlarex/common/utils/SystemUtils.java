package com.dorlarex.common.utils;

/**
 * Debounce of repeated taps: a tap within 800 ms of the previous one is fast.
 */
public class SystemUtils {
    private static final int FAST_CLICK_DELAY_TIME = 800;
    /**
     * Shared by every caller, so a tap on one button counts against another.
     */
    private static long lastClickTime;

    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        boolean fast = time - lastClickTime < FAST_CLICK_DELAY_TIME;
        // Every call records its time, so fast taps keep the window open. With taps at 0, 500 and
        // 1000 ms, both later taps are fast.
        lastClickTime = time;
        return fast;
    }
}
