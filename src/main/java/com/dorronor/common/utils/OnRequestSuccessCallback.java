package com.dorronor.common.utils;

/**
 * Outcome of an HttpUtils request, always called on the main thread.
 */
public interface OnRequestSuccessCallback {
    void onSuccess(String tag, String json);

    void onBeforeAnimate();

    void onErrorAnimate();
}
