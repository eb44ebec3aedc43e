/*
 * Opens a link with a view intent started from the application context, which needs the new-task
 * flag.
 */
package com.dorronor.common.utils;

import android.content.Intent;
import android.net.Uri;

public class JHRoute {
    public static void route(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.context.startActivity(intent);
    }
}
