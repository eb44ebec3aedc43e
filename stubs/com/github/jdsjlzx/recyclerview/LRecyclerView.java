/*
 * Stand-in for com.github.jdsjlzx:LRecyclerView, which no registry serves: the app uses it only as
 * a RecyclerView.
 */
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class LRecyclerView extends RecyclerView {
    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
