/*
 * Stand-in for the AMap location SDK's client (a device service): startLocation() reports, later on
 * the main looper, the device's newest known position from LocationManager with the city of the
 * nearest place in stubs/places.csv, or an AMap error code.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Place;

import java.util.Comparator;

public class AMapLocationClient {
    private final Context context;
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        AMapLocation location = locate();
        new Handler(Looper.getMainLooper()).post(() -> listener.onLocationChanged(location));
    }

    // Stops reporting.
    public void onDestroy() {
        listener = location -> {
        };
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            Location known = manager.getLastKnownLocation(provider);
            if (known != null && (newest == null || known.getTime() > newest.getTime())) {
                newest = known;
            }
        }
        if (newest == null) {
            return new AMapLocation(13, "定位失败，没有可用的位置信息");
        }
        LatLonPoint point = new LatLonPoint(newest.getLatitude(), newest.getLongitude());
        Place nearest = Place.all().stream().min(Comparator.comparingDouble(p -> p.distanceTo(point))).get();
        return new AMapLocation(newest, nearest.city);
    }
}
