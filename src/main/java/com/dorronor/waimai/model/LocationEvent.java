/*
 * An event that carries a picked place. WaiMaiApplication copies its latitude and longitude into
 * Api.LAT and Api.LON when one is posted.
 */
package com.dorronor.waimai.model;

public class LocationEvent {
    private String address;
    private double lat;
    private double lng;

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
