/*
 * Reads bundled text files from the app's assets. readProducts opens a fixed file. readFile opens
 * keyValue + key + ".txt", so "city_" and "01" open "city_01.txt". readAreaMaster parses its file
 * as a JSON array and collects each object's AREA string.
 */
package com.solvavel.e2e.helper;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetMasterFieldsHelper 
{


	
	public static String readProducts(Context context)
	{
		String json = null;
	    AssetManager manager = context.getAssets();
			
	    try {
	        InputStream is = manager.open("products.txt");

	        // The buffer is sized from available() and filled with a single read, and the bytes
	        // are decoded with the platform default charset.
	        int size = is.available();


	        byte[] buffer = new byte[size];

	        is.read(buffer);

	        is.close();

	        json = new String(buffer);

	    } catch (IOException ex) 
	    {
	        ex.printStackTrace();
	        // On an IOException, readProducts and readFile return "" rather than null.
	        return "";
	    }
	    return json;
			

	}
	public static String readFile(String keyValue,String key,Context context)
	{
		String json = null;
	    AssetManager manager = context.getAssets();
			
	    try {
	        InputStream is = manager.open(keyValue+key+".txt");

	        int size = is.available();


	        byte[] buffer = new byte[size];

	        is.read(buffer);

	        is.close();

	        json = new String(buffer);

	        
	    } catch (IOException ex) 
	    {
	        ex.printStackTrace();
	        return "";
	    }
	    return json;
			

	}
	public static List<String> readAreaMaster(Context context)
	{
		String json = null;
		List<String> areaMasterList = null;
	    AssetManager manager = context.getAssets();
			
	    try {
	        InputStream is = manager.open("areamaster.txt");

	        int size = is.available();


	        byte[] buffer = new byte[size];

	        is.read(buffer);

	        is.close();

	        json = new String(buffer);

	        JSONArray m_jArry;
			try {
				m_jArry = new JSONArray(json);
				areaMasterList = new ArrayList<String>();
				for (int i = 0; i < m_jArry.length(); i++) 
				{
					JSONObject jo_inside = (JSONObject) m_jArry.get(i);
					// An element without AREA throws a JSONException, which makes the whole method
					// return null instead of a partial list.
					areaMasterList.add(jo_inside.getString("AREA"));
					
				}
				
			} catch (JSONException e)
			{
				e.printStackTrace();
				return null;
			}

	    } catch (IOException ex) 
	    {
	        ex.printStackTrace();
	        // Both I/O and JSON failures return null, so callers must handle null as well as an
	        // empty list.
	        return null;
	    }
	    return areaMasterList;
			

	}
	
	
	
	
	
}
