/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.solvavel.geoLocation.pojo;

public class GeoLatLongPojo {
}
