/*
 * Stand-in for the AMap input tips (AMap's servers): requestInputtipsAsyn() reports later, on the
 * main looper, the places of stubs/places.csv holding the keyword, of one of the query's type codes
 * (any when empty), its city first; an empty keyword gets the invalid-parameter code 1901.
 */
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.Place;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

public class Inputtips {
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        int code = query.keyword.isEmpty() ? 1901 : 1000;
        List<Tip> tips = Place.all().stream()
                .filter(p -> code == 1000 && p.name.contains(query.keyword) && Place.oneOf(query.type, p.typeCode))
                .sorted(Comparator.comparing(p -> !p.city.equals(query.city)))
                .map(p -> new Tip(p.name, p.address, p.point)).collect(Collectors.toList());
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetInputtips(tips, code));
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int code);
    }
}
