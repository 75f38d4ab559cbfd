/*
 * Loads a bundled JSON list of location rows and flattens it into static lookup maps of states,
 * cities, branches and their codes. readJson reads the asset into a string and has Gson map it
 * onto SDCObject, then ListSDC, then SDC rows. It sorts the rows by state and walks them once. The
 * maps are keyed by running integers, and a key in stateMap, cityMap or branchMap finds that
 * entry's children under the same key in stateAndCityMap, branchAndCityMap or ifscAndBranchMap.
 */
package com.solvavel.commons.helper;

import android.content.Context;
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
	 * For sorted rows (S1,C1,b1), (S1,C1,b2), (S1,C2,b3), (S2,C3,b4): stateMap {0:S1,1:S2},
	 * stateAndCityMap {0:[C1,C2],1:[C3]}, cityMap {0:C1,1:C2,2:C3}, branchAndCityMap
	 * {0:[b1,b2],1:[b3],2:[b4]}, branchMap {0:b1..3:b4}.
	 */
	public static Map<Integer, String> stateMap = new LinkedHashMap<Integer, String>();
	public static Map<Integer, String> cityMap = new LinkedHashMap<Integer, String>();
	public static Map<Integer, String> branchMap = new LinkedHashMap<Integer, String>();

	public static Map<Integer, List<String>> branchAndCityMap = new LinkedHashMap<Integer, List<String>>();
	public static Map<Integer, List<String>> stateAndCityMap = new LinkedHashMap<Integer, List<String>>();
	public static Map<Integer, List<String>> ifscAndBranchMap = new LinkedHashMap<Integer, List<String>>();

	public static void readJson(Context context) {
		// Counters restart at 0 on each call while the maps are never cleared, so a second call
		// overwrites entries key by key.
		int keyCount = 0;
		int cityKeyCount = 0;
		int branchKeyCount = 0;
		List<String> branchList = null;
		List<String> cityList = null;
		String previousCity = "";
		String previousState = "";

		try {


			InputStream stateInputStream = context.getAssets().open("state_district_city.json");
			BufferedReader reader = new BufferedReader(new InputStreamReader(stateInputStream));
			StringBuilder builder = new StringBuilder();
			String line;
			try {
				while ((line = reader.readLine()) != null) {
					builder.append(line);
				}
			} finally {
				reader.close();
			}

			// Gson fills fields whose names equal the JSON keys (VW, VW_details, state, district,
			// city, branch); pretty printing affects only output, not this parse.
			Gson gson = new GsonBuilder().setPrettyPrinting().create();
			SDCObject sdcObj = gson.fromJson(builder.toString(), SDCObject.class);
			List<SDC> locationList=sdcObj.getVW().getVW_details();
			// Sorting by state only, ignoring case, makes each state's rows contiguous, which
			// the grouping below relies on. The sort is stable, so cities are grouped only where
			// adjacent rows in the file share them.
			Collections.sort(locationList);
			for (SDC sdc : locationList) {

				String state = sdc.getState();

				if (!previousState.equalsIgnoreCase(state)) {
					cityList = new ArrayList<String>();
					stateAndCityMap.put(keyCount, cityList);
					stateMap.put(keyCount, state);
					keyCount++;
					previousState = state;
					previousCity = null;
				}

				String city = sdc.getCity();

				// A new city group starts at a new state or when the name differs, ignoring case,
				// from the previous row.
				if (previousCity == null || !previousCity.equalsIgnoreCase(city)) {
					branchList = new ArrayList<String>();
					branchAndCityMap.put(cityKeyCount, branchList);
					cityMap.put(cityKeyCount, city);
					cityKeyCount++;
					previousCity = city;
					cityList.add(city);
				}

				branchList.add(sdc.getBranch());
				branchMap.put(branchKeyCount, sdc.getBranch());
				// Each branch gets its own one-element list holding getIfsc's value, which is the
				// district field.
				ifscAndBranchMap.put(branchKeyCount++, new ArrayList<String>(Collections.singletonList(sdc.getIfsc())));
			}

		} catch (IOException e) {
			Log.e("StateDistrictCityHelper", "" + e);
		}

	}

	private class SDCObject {
		private ListSDC VW;

		public ListSDC getVW() {
			return VW;
		}

		public void setVW(ListSDC VW) {
			this.VW = VW;
		}

		@Override
		public String toString() {
			return "SDCObject [VW=" + VW + "]";
		}
	}

	private class ListSDC {
		private List<SDC> VW_details;

		public List<SDC> getVW_details() {
			return VW_details;
		}

		public void setVW_details(List<SDC> vW_details) {
			VW_details = vW_details;
		}

		@Override
		public String toString() {
			return "ListSDC [VW_details=" + VW_details + "]";
		}

	}

	/**
	 * Rows compare by state alone, ignoring case, so the stable sort keeps file order within each
	 * state.
	 */
	private class SDC implements Comparable<SDC>{
		private String state;
		private String district;
		private String city;
		private String branch;

		public String getState() {
			return state;
		}

		public String getCity() {
			return city;
		}

		public void setState(String state) {
			this.state = state;
		}

		public void setCity(String city) {
			this.city = city;
		}

		public String getBranch() {
			return branch;
		}

		public void setBranch(String branch) {
			this.branch = branch;
		}

		public String getIfsc() {
			return district;
		}

		public void setIfsc(String ifsc) {
			this.district = ifsc;
		}

		@Override
		public String toString() {
			return "SDC [state=" + state + ", branch=" + branch + ", city=" + city + ", district=" + district + "]";
		}

		@Override
		public int compareTo(SDC sdc) {

			return this.getState().compareToIgnoreCase(sdc.getState());
		}


	}


}
