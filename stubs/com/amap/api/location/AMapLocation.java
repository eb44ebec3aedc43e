/*
 * Stand-in for the AMap location SDK's fix (see AMapLocationClient): a position with its city, or
 * an AMap error code with its info.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final int errorCode;
    private final String errorInfo;
    private final String city;

    AMapLocation(Location location, String city) {
        super(location);
        this.errorCode = 0;
        this.errorInfo = "success";
        this.city = city;
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.city = "";
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getCity() {
        return city;
    }
}
