package com.solvavel.geoLocation.pojo;

import java.io.Serializable;

/**
 * One lead location near the agent, as the neighbourhood reply gives it; passed to the map
 * screen in an Intent extra.
 */
public class KynGeoLocPojo implements Serializable {
    private String latitude;
    private String longitude;
    private String customId;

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

    public String getCustomId() {
        return customId;
    }

    public void setCustomId(String customId) {
        this.customId = customId;
    }
}
