/*
 * Holds a trip's name, read through its only getter.
 */
package com.solvavel.geoLocation.pojo;

public class TripDetails {
    private String name;

    public String getName() {
        return name;
    }
}
