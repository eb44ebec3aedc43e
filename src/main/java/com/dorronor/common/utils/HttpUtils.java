/*
 * Runs a JSON POST on a new thread and hands the reply or the failure back to the main thread
 * through OnRequestSuccessCallback. onBeforeAnimate fires at once on the caller's thread, and then
 * either onSuccess or onErrorAnimate follows on the main looper.
 */
package com.dorronor.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpUtils {
    /**
     * Handler on the main looper; each result callback goes through it so it can touch views.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * POSTs the JSON body to Api.BASE_URL + path off the main thread; the callback runs on the main
     * thread, onSuccess with the path as its tag. With toastError a failure is toasted too.
     */
    public static void postUrl(Context context, String path, String json, boolean toastError, OnRequestSuccessCallback callback) {
        // Runs before the thread starts, so it is on the caller's thread and must be the main
        // thread if it touches views.
        callback.onBeforeAnimate();
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(Api.BASE_URL + path).openConnection();
                // Turning on output makes HttpURLConnection send the request as a POST.
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                // A status of 400 or more makes getInputStream throw, so error replies take the
                // catch path and their body is dropped.
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        body.write(buffer, 0, n);
                    }
                }
                // The body is decoded as UTF-8 only after it has been read in full. The path is
                // returned as the tag, so one callback can tell its requests apart.
                MAIN.post(() -> callback.onSuccess(path, new String(body.toByteArray(), StandardCharsets.UTF_8)));
            } catch (Exception e) {
                MAIN.post(() -> {
                    if (toastError) {
                        // valueOf keeps a null exception message from failing the toast; in that
                        // case the toast shows the text null.
                        ToastUtil.show(String.valueOf(e.getMessage()));
                    }
                    callback.onErrorAnimate();
                });
            }
        }).start();
    }
}
