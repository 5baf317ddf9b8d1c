/*
 * Mutable holder for one place, kept by AppConfig as the latest location.
 */
package com.lansalix.video.bean;

/**
 * A located place: its address and coordinates.
 */
public class LocationEntity {
    private String address;
    /**
     * lat and lon stay 0.0 until their setters run.
     */
    private double lat;
    private double lon;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
