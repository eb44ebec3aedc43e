/*
 * Stand-in for the AMap POI search (AMap's servers): searchPOIAsyn() reports later, on the main
 * looper, the places of stubs/places.csv in the query's city, holding its keyword, of one of its
 * type names (any when empty), within the bound, nearest first, one page (0 is the first).
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Place;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.stream.Collectors;

public class PoiSearch {
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /**
     * A missing check: this needs setBound() first, since the filter reads the bound's center.
     * AMap's keyword search runs across the city without a bound.
     */
    public void searchPOIAsyn() {
        ArrayList<PoiItem> pois = Place.all().stream()
                .filter(p -> p.city.equals(query.city) && p.name.contains(query.keyword)
                        && Place.oneOf(query.category, p.typeName)
                        && p.distanceTo(bound.center) <= bound.radius)
                .sorted(Comparator.comparingDouble(p -> p.distanceTo(bound.center)))
                .skip((long) query.pageNum * query.pageSize).limit(query.pageSize)
                .map(p -> new PoiItem(p.point, p.name, p.address)).collect(Collectors.toCollection(ArrayList::new));
        new Handler(Looper.getMainLooper()).post(() -> listener.onPoiSearched(new PoiResult(pois), 1000));
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    public static class Query {
        final String keyword;
        final String category;
        final String city;
        int pageSize = 20;
        int pageNum;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.category = category;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;

        public SearchBound(LatLonPoint center, int radius) {
            this.center = center;
            this.radius = radius;
        }
    }
}
