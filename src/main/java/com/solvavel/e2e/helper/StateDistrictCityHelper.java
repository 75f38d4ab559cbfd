/*
 * Reads a bundled JSON list of city records, each with a state, district and city, and turns it
 * into five static lookup maps keyed by running indexes. readJson reads the asset into one string,
 * Gson maps it through SDCObject, ListSDC and SDC, and the records are sorted by state. One pass
 * then groups neighbouring records, opening a new state or district whenever the name changes. The
 * maps are shared statics that readJson fills in place and never clears, so a second call restarts
 * both counters at 0 and replaces entries under the same keys.
 */
package com.solvavel.e2e.helper;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StateDistrictCityHelper {

	/**
	 * State names by state index, in order of first appearance after sorting; LinkedHashMap keeps
	 * that insertion order when iterated.
	 */
	public static Map<Integer, String> stateMap = new LinkedHashMap<Integer,String>();
	/**
	 * Uses the same key as stateMap: the list of district names seen under that state.
	 */
	public static Map<Integer, List<String>> stateAndDistrictMap = new LinkedHashMap<Integer, List<String>>();
	/**
	 * Keyed by the district counter, which runs across all states, so its keys match
	 * districtAndCityMap and not the state index.
	 */
	public static Map<Integer, String> districtMap = new LinkedHashMap<Integer, String>();
	public static Map<Integer, List<String>> districtAndCityMap = new LinkedHashMap<Integer, List<String>>();
	/**
	 * Every city of a state, across all its districts, under the stateMap key.
	 */
	public static Map<Integer, List<String>> stateAndCityMap = new LinkedHashMap<Integer, List<String>>();
	
	public static void readJson(Context context) {
		AssetManager am = context.getAssets();
		InputStream inputStream = null;
		try {
			inputStream = am.open("state_district_city.json");

			InputStreamReader is = new InputStreamReader(inputStream);
			BufferedReader reader = new BufferedReader(is);
			StringBuilder builder = new StringBuilder();
			String aux = "";
			try {
				// readLine drops line terminators, so lines are joined with nothing between them;
				// JSON allows that between tokens.
				while ((aux = reader.readLine()) != null) {
					builder.append(aux);
				}
			} finally {
				reader.close();
			}

			String json = builder.toString();

			GsonBuilder gsonBuilder = new GsonBuilder().setPrettyPrinting();
			Gson gson = gsonBuilder.create();

			SDCObject sdc = gson.fromJson(json, SDCObject.class);
			ListSDC list = sdc.getVvki_in_civicrm();
			List<SDC> cityList = list.getCivicrm_cities();

			// Collections.sort is stable and compares state only, so records keep their file order
			// within a state. For example (A,X,c1),(B,Y,c2),(A,X,c3) becomes
			// (A,X,c1),(A,X,c3),(B,Y,c2), and a state's districts form single groups only if the
			// file already lists each district's cities together.
			Collections.sort(cityList);
			
			// index counts states and ds counts districts; each is used as a key and then
			// incremented.
			int index = 0;
			int ds = 0;
			String prevState = "";
			String prevDistrict = "";
			
			List<String> districts = null;
			List<String> cities = null;
			List<String> districtCities = null;
			
			for(SDC city: cityList)
			{
				String state = city.getState();
				if(!prevState.equalsIgnoreCase(state))
				{
					districts = new ArrayList<String>();
					cities = new ArrayList<String>();
					stateAndDistrictMap.put(index, districts);
					stateAndCityMap.put(index, cities);
					stateMap.put(index, state);
					prevState = state;
					// Resetting here makes a district name that repeats under a new state still
					// open its own district entry.
					prevDistrict = "";
					index ++;
				}
				
				String district = city.getDistrict();
				// Tracing the sorted example: A gets index 0, X gets ds 0 with cities [c1,c3]; B
				// gets index 1, Y gets ds 1 with [c2]. So stateMap is {0:A,1:B} and
				// districtAndCityMap is {0:[c1,c3],1:[c2]}.
				if(!prevDistrict.equalsIgnoreCase(district))
				{
					districtCities = new ArrayList<String>();
					districtAndCityMap.put(ds, districtCities);
					districtMap.put(ds, district);
					districts.add(city.getDistrict());
					prevDistrict = district;
					ds ++;
				}
				
				
				// Each city is added both to its district's list and to its state's list.
				districtCities.add(city.getCity());
				cities.add(city.getCity());
			}

		} catch (IOException e) {
			// Only I/O failures are caught here; the maps keep whatever was added before the
			// failure.
			Log.e("StateDistrictCityHelper", e+"");
		}
	}

	
	/**
	 * Gson fills these fields by name, so they must match the JSON keys, e.g. district_name.
	 * Ordering uses state only and ignores case, as the grouping does.
	 */
	private class SDC implements Comparable<SDC>{
		private String state;
		private String district_name;
		private String city;
		
		public String getState() {
			return state;
		}
		public String getDistrict() {
			return district_name;
		}
		public String getCity() {
			return city;
		}

		public void setState(String state) {
			this.state = state;
		}

		public void setDistrict(String district) {
			this.district_name = district;
		}

		public void setCity(String city) {
			this.city = city;
		}

		@Override
		public String toString() {
			return "SDC [state=" + state + ", district=" + district_name
					+ ", city=" + city + "]";
		}
		/**
		 * A record with a null state makes this comparison throw NullPointerException during the
		 * sort.
		 */
		@Override
		public int compareTo(SDC another) {
			return (this.getState().compareToIgnoreCase(another.getState()));
		}
		

	}
	
	/**
	 * Gson target for the object holding the civicrm_cities array of city records.
	 */
	private class ListSDC{
		
		private List<SDC> civicrm_cities;

		public List<SDC> getCivicrm_cities() {
			return civicrm_cities;
		}

		public void setCivicrm_cities(List<SDC> civicrm_cities) {
			this.civicrm_cities = civicrm_cities;
		}

		@Override
		public String toString() {
			return "ListSDC [civicrm_cities=" + civicrm_cities + "]";
		}
		
		
	}
	
	/**
	 * Gson target for the top-level JSON object, whose vvki_in_civicrm key holds the city list.
	 */
	private class SDCObject
	{
		private ListSDC vvki_in_civicrm;

		public ListSDC getVvki_in_civicrm() {
			return vvki_in_civicrm;
		}

		public void setVvki_in_civicrm(ListSDC vvki_in_civicrm) {
			this.vvki_in_civicrm = vvki_in_civicrm;
		}

		@Override
		public String toString() {
			return "SDCObject [vvki_in_civicrm=" + vvki_in_civicrm + "]";
		}
		
	}
}
