/*
 * Writes error-level log lines under one shared tag.
 */
package com.dorronor.common.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "waimai";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
