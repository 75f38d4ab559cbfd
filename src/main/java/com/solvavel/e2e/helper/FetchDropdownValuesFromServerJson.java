/*
 * Parses a JSON array of dropdown definitions into DropdownArrayPojo objects with Gson. It then
 * stores each object's option list in a static map under its key, where spinners elsewhere can
 * look it up.
 */
package com.solvavel.e2e.helper;

import android.util.Log;

import com.google.gson.Gson;
import com.solvavel.e2e.pojo.DropdownArrayPojo;
import com.solvavel.e2e.pojo.Options;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class FetchDropdownValuesFromServerJson 
{
	
	/**
	 * Entries from earlier calls stay in the map. A repeated key, whether within one response or
	 * across calls, replaces the earlier option list.
	 */
	public static Map<String,ArrayList<Options>> masterSpinnerDropDownValues = new HashMap<String,ArrayList<Options>>();

	public static void convertJsonIntoKeyData(String json)
	{
		try
		{
			Gson gson = new Gson();
			
			// All elements are parsed before any entry is added, so a malformed element or an
			// invalid array leaves the map unchanged. The exception is only printed.
			JSONArray jArray = new JSONArray(json);
			List<DropdownArrayPojo> dropdownPojoList = new ArrayList<DropdownArrayPojo>();
			for (int i = 0; i < jArray.length(); i++) 
			{
				DropdownArrayPojo dropdownPojo = new DropdownArrayPojo();
				dropdownPojo = gson.fromJson(jArray.getJSONObject(i).toString(), DropdownArrayPojo.class);
				
				dropdownPojoList.add(dropdownPojo);
				
				
			}
			
			
			for(DropdownArrayPojo dropdownpojo : dropdownPojoList)
			{
				masterSpinnerDropDownValues.put(dropdownpojo.getKey(), dropdownpojo.getData());
				Log.i("masterspinnerdropdownvalues",String.valueOf(masterSpinnerDropDownValues.get(dropdownpojo.getKey())));
			}
			Log.i("dropdownpojolist",dropdownPojoList.toString());
				
		} catch (JSONException e)
		{
			e.printStackTrace();
		} catch (Exception e)
		{
			e.printStackTrace();	
		}
		
	}
	
	
}
