package com.solvavel.geoLocation.pojo;

/**
 * Hands out the map ids of geo tags: each call returns the next number, counted from 1 per
 * process.
 */
public class TagList {
    private static int mapId = 0;

    public static synchronized String getMapIdAutogenerate() {
        mapId++;
        return String.valueOf(mapId);
    }
}
