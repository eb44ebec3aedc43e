/*
 * Part of the AMap stand-ins: a row of stubs/places.csv, which PoiSearch and Inputtips search and
 * AMapLocationClient takes the city from.
 */
package com.amap.api.services.core;

import android.location.Location;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

public class Place {
    public final String name, address, typeName, typeCode, city;
    // Null for a row without a point, as some of AMap's tips are.
    public final LatLonPoint point;

    private Place(String[] cells) {
        name = cells[0];
        address = cells[1];
        typeName = cells[2];
        typeCode = cells[3];
        city = cells[4];
        point = cells[5].isEmpty() ? null : new LatLonPoint(Double.parseDouble(cells[5]), Double.parseDouble(cells[6]));
    }

    public static List<Place> all() {
        try {
            return Files.readAllLines(Paths.get("stubs/places.csv"), StandardCharsets.UTF_8).stream()
                    .filter(line -> !line.startsWith("#")).map(line -> new Place(line.split(",", -1)))
                    .collect(Collectors.toList());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // Metres from this place to the point; infinite for a place without a point.
    public float distanceTo(LatLonPoint to) {
        float[] results = {Float.POSITIVE_INFINITY};
        if (point != null) {
            Location.distanceBetween(point.getLatitude(), point.getLongitude(), to.getLatitude(), to.getLongitude(), results);
        }
        return results[0];
    }

    // True when the |-separated names hold the value, or are empty.
    public static boolean oneOf(String names, String value) {
        return names.isEmpty() || List.of(names.split("\\|")).contains(value);
    }
}
