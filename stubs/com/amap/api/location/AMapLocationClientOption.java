/*
 * Stand-in for the AMap location SDK's options (see AMapLocationClient). The stand-in always makes
 * one fresh fix with its city, so none of them changes it.
 */
package com.amap.api.location;

public class AMapLocationClientOption {
    public void setLocationMode(AMapLocationMode mode) {
    }

    public void setOnceLocation(boolean once) {
    }

    public void setOnceLocationLatest(boolean latest) {
    }

    public void setNeedAddress(boolean needAddress) {
    }

    public void setMockEnable(boolean mockEnable) {
    }

    public void setHttpTimeOut(long timeout) {
    }

    public void setLocationCacheEnable(boolean enable) {
    }

    public enum AMapLocationMode {
        Hight_Accuracy
    }
}
