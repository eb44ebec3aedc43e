/*
 * Test helpers for Robolectric: they simulate a location fix, pump the main looper until a
 * condition holds, flatten visible texts, count adapter rows, and tap a row once it is laid out.
 */
package com.dorronor.waimai.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

public class Ui {
    public static void locateAt(double lat, double lng) {
        // A GPS fix fed through the shadow LocationManager, so the app receives it as a location
        // update.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(location);
    }

    // Runs the main looper, its clock moving on, until the condition holds (10 s at most).
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Each round takes 20 ms, so the 500th round comes after about 10 s.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            if (i == 500) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Sleeps in real time as well as moving looper time, so background threads such as
            // HttpUtils requests get to finish.
            Thread.sleep(20);
        }
    }

    // The texts of the shown TextViews, in order, each followed by " | ".
    public static String texts(View view) {
        // A view that isn't visible adds nothing, and neither do its children.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " | ";
        }
        StringBuilder texts = new StringBuilder();
        // Walks depth first with children in index order; a view that is neither a TextView nor a
        // ViewGroup yields an empty string.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    public static int rows(RecyclerView list) {
        // Counts adapter items, not laid-out rows, so items off screen count too.
        return list.getAdapter().getItemCount();
    }

    public static void clickRow(RecyclerView list, int position) throws InterruptedException {
        // Waits until the row has a holder, since right after data arrives it may not be laid out
        // yet.
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
