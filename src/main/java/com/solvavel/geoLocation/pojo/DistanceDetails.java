/*
 * Holds one tagged point's latitude, longitude, time, date and distance, all as strings, plus an
 * optional tag list and distance name. It is Serializable, so an instance can pass through Java
 * serialization in one piece. Three constructors fill longer and longer prefixes of that field
 * list, and any field a constructor leaves out stays null.
 */
package com.solvavel.geoLocation.pojo;

import java.io.Serializable;

public class DistanceDetails implements Serializable {
    /**
     * Coordinates are kept as text, so nothing here parses them or checks their range.
     */
    private String latitude;
    private String longitude;
    private String time;
    private String date;
    private String distance;
    private String tagList;
    private String distancename;

    /**
     * Leaves every field null until the setters fill them.
     */
    public DistanceDetails() {
    }

    /**
     * tagList and distancename stay null with this constructor.
     */
    public DistanceDetails(String latitude, String longitude, String time, String date, String distance) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.time = time;
        this.date = date;
        this.distance = distance;
    }

    /**
     * Only distancename stays null with this constructor.
     */
    public DistanceDetails(String latitude, String longitude, String time, String date, String distance, String tagList) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.time = time;
        this.date = date;
        this.distance = distance;
        this.tagList = tagList;
    }

    public DistanceDetails(String latitude, String longitude, String time, String date, String distance, String tagList, String distancename) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.time = time;
        this.date = date;
        this.distance = distance;
        this.tagList = tagList;
        this.distancename = distancename;
    }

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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getTagList() {
        return tagList;
    }

    public void setTagList(String tagList) {
        this.tagList = tagList;
    }

    public String getDistancename() {
        return distancename;
    }

    public void setDistancename(String distancename) {
        this.distancename = distancename;
    }

    /**
     * Null fields print as the word null inside quotes, for example tagList='null', so the output
     * cannot tell a missing value apart from the text "null".
     */
    @Override
    public String toString() {
        return "DistanceDetails{" +
                "latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", time='" + time + '\'' +
                ", date='" + date + '\'' +
                ", distance='" + distance + '\'' +
                ", tagList='" + tagList + '\'' +
                ", distancename='" + distancename + '\'' +
                '}';
    }
}
