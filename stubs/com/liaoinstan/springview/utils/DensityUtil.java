/*
 * Stand-in for SpringView's DensityUtil (com.liaoinstan.springview), which no registry serves: the
 * one member the app calls.
 */
package com.liaoinstan.springview.utils;

import android.content.Context;

public class DensityUtil {
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
