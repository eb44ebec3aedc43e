/*
 * Stand-in for com.classic.common:multiple-status-view, which no registry serves. Its XML children
 * are the content; error and empty hide them for a word, and a tap on the error word retries.
 */
package com.classic.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MultipleStatusView extends RelativeLayout {
    private final TextView statusText;
    private OnClickListener onRetryClickListener;

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        statusText = new TextView(context);
        statusText.setVisibility(GONE);
        addView(statusText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnRetryClickListener(OnClickListener onRetryClickListener) {
        this.onRetryClickListener = onRetryClickListener;
    }

    public void showError() {
        show("加载失败，点击重试", onRetryClickListener);
    }

    public void showEmpty() {
        show("暂无数据", null);
    }

    public void showContent() {
        show(null, null);
    }

    // With a word, only the status text shows; with none, only the content.
    private void show(String word, OnClickListener onClick) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility((child == statusText) == (word != null) ? VISIBLE : GONE);
        }
        statusText.setText(word);
        statusText.setOnClickListener(onClick);
    }
}
