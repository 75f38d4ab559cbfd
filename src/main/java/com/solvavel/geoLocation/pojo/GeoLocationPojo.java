/*
 * Pairs a list of geo-tag results with their total distance, so both can move together through
 * Java serialization.
 */
package com.solvavel.geoLocation.pojo;

import java.io.Serializable;
import java.util.ArrayList;

public class GeoLocationPojo implements Serializable {
    private ArrayList<GeoLocationResultPojo> geoTagDetails;
    /**
     * As a primitive, this field reads 0.0 after the no-arg constructor rather than null, which
     * makes an unset total look the same as a zero total.
     */
    private double totalDistance;

    public GeoLocationPojo() {
    }

    public GeoLocationPojo(ArrayList<GeoLocationResultPojo> geoTagDetails, double totalDistance) {
        this.geoTagDetails = geoTagDetails;
        this.totalDistance = totalDistance;
    }

    public ArrayList<GeoLocationResultPojo> getGeoTagDetails() {
        return geoTagDetails;
    }

    public void setGeoTagDetails(ArrayList<GeoLocationResultPojo> geoTagDetails) {
        this.geoTagDetails = geoTagDetails;
    }

    public double getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(double totalDistance) {
        this.totalDistance = totalDistance;
    }

    /**
     * Each list element is printed through its own toString.
     */
    @Override
    public String toString() {
        return "GeoLocationPojo{" +
                "geoTagDetails=" + geoTagDetails +
                ", totalDistance=" + totalDistance +
                '}';
    }
}
