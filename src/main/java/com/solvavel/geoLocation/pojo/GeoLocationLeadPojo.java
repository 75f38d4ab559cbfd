/*
 * Holds one geo tag as text: its coordinates, time, map id, lead id and a track tag. Because it is
 * Serializable, all six private fields travel with it, whether or not they have a getter.
 */
package com.solvavel.geoLocation.pojo;

import java.io.Serializable;

/**
 * Geo tag taken on the upload-documents screen and handed back to the add-lead levels in an
 * Intent extra.
 */
public class GeoLocationLeadPojo implements Serializable {
    private String latitudeValue;
    private String longitudeValue;
    /**
     * These four fields have setters but no getters, so nothing here reads them back, and they
     * reach the receiving side only through serialization.
     */
    private String dateTimeET;
    private String map_id;
    private String leadId;
    private String tag_track;

    public String getLatitudeValue() {
        return latitudeValue;
    }

    public void setLatitudeValue(String latitudeValue) {
        this.latitudeValue = latitudeValue;
    }

    public String getLongitudeValue() {
        return longitudeValue;
    }

    public void setLongitudeValue(String longitudeValue) {
        this.longitudeValue = longitudeValue;
    }

    public void setDateTimeET(String dateTimeET) {
        this.dateTimeET = dateTimeET;
    }

    public void setMap_id(String map_id) {
        this.map_id = map_id;
    }

    public void setLeadId(String leadId) {
        this.leadId = leadId;
    }

    public void setTag_track(String tag_track) {
        this.tag_track = tag_track;
    }
}
