/*
 * Gives each RecyclerView row a gap below it and paints a filled band in that gap. The nested
 * Builder reads the height and colour from resources into the one instance it returns.
 */
package com.dorronor.common.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a divider of the given height and colour under each row.
 */
public class DividerListItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Divider thickness in pixels. It stays zero until setHeight runs, which leaves no gap and
     * draws nothing visible.
     */
    private int height;
    private final Paint paint = new Paint();

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Reserves height pixels below every row, so the band drawn in onDraw sits in space no row
        // covers.
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            int bottom = parent.getChildAt(i).getBottom();
            // The band spans the full list width, from each child's bottom edge down by height; a
            // child ending at 200 with height 2 gets a band from 200 to 202.
            c.drawRect(0, bottom, parent.getWidth(), bottom + height, paint);
        }
    }

    public static class Builder {
        private final Context context;
        /**
         * Setters change this single instance, so build returns the same object each time it is
         * called.
         */
        private final DividerListItemDecoration divider = new DividerListItemDecoration();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setHeight(int dimenRes) {
            // Takes a dimension resource id, not a pixel count.
            divider.height = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public Builder setColorResource(int colorRes) {
            divider.paint.setColor(ContextCompat.getColor(context, colorRes));
            return this;
        }

        public DividerListItemDecoration build() {
            return divider;
        }
    }
}
