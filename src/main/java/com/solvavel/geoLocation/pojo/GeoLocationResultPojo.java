/*
 * Holds one point's coordinates, creation details, location name, distance, and display date and
 * time. Every field except createdBy can be both set and read. Being Serializable lets a list of
 * these travel in one Intent extra, as geotagResultsList does.
 */
package com.solvavel.geoLocation.pojo;

import java.io.Serializable;

/**
 * One geo-tagged point. Latitude, longitude and distance are kept as text, as the trip reply
 * and the appointment screens give them; date and timeOfGeoTagging are filled on the device from
 * createdDate.
 */
public class GeoLocationResultPojo implements Serializable {
    private String latitude;
    private String longitude;
    private String createdDate;
    private String createdBy;
    /**
     * Both maps use this as the title of the point's marker, and the trip map puts "Point " before
     * it. A null name keeps each map's default title.
     */
    private String locationName;
    private String distance;
    /**
     * On the trip map the marker snippet is this date, a space, then the time. A null date gives
     * an empty snippet, and a null time is left out.
     */
    private String date;
    private String timeOfGeoTagging;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTimeOfGeoTagging() {
        return timeOfGeoTagging;
    }

    public void setTimeOfGeoTagging(String timeOfGeoTagging) {
        this.timeOfGeoTagging = timeOfGeoTagging;
    }
}
