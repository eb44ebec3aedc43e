/*
 * Shows short toasts from a string or a string resource, using the context held in Utils.
 */
package com.dorronor.common.utils;

import android.widget.Toast;

public class ToastUtil {
    public static void show(int resId) {
        show(Utils.context.getString(resId));
    }

    public static void show(String msg) {
        Toast.makeText(Utils.context, msg, Toast.LENGTH_SHORT).show();
    }
}
