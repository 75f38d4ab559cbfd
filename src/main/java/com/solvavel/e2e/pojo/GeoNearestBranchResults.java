/*
 * One result with an id, a name, address text, a vicinity and a geometry that holds a location's
 * lat and lng.
 */
package com.solvavel.e2e.pojo;

public class GeoNearestBranchResults {

	private String id;
	private String name;
	private String formatted_address;
	private String vicinity;
	private Geometry geometry;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getFormatted_address() {
		return formatted_address;
	}

	public String getVicinity() {
		return vicinity;
	}

	public Geometry getGeometry() {
		return geometry;
	}

	/**
	 * geometry and location are objects that stay null when absent, so check each one before
	 * reading coordinates.
	 */
	public static class Geometry {

		private Location location;

		public Location getLocation() {
			return location;
		}
	}

	public static class Location {

		/**
		 * Primitive doubles default to 0.0, so an unset coordinate reads as 0.0.
		 */
		private double lat;
		private double lng;

		public double getLat() {
			return lat;
		}

		public double getLng() {
			return lng;
		}
	}

}
