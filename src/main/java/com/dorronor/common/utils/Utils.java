package com.dorronor.common.utils;

import android.content.Context;
import android.os.SystemClock;

public class Utils {
    // Set by WaiMaiApplication.
    public static Context context;
    private static long lastClickTime;

    // True for a call within 500 ms of the previous one.
    public static boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClickTime > 0 && now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }
}
