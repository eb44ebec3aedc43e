/*
 * Pushes a view's content below the status bar by growing its top padding.
 */
package com.dorronor.waimai.utils;

import android.content.Context;
import android.view.View;

public class ScreenUtils {
    /**
     * Adds the status bar's height to the view's top padding.
     */
    public static void setPaddingHeight(Context context, View view) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Falls back to 0 when the system has no such dimen, which leaves the padding as it was.
        // Each call adds the height again.
        int height = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(),
                view.getPaddingBottom());
    }
}
