/*
 * Converts date strings between several text formats using static methods that share no state.
 * Each method builds fresh SimpleDateFormat instances, parses the input with one or more patterns
 * in turn, and formats the resulting Date with an output pattern. Parsing and formatting both use
 * the device's default time zone, so a parsed day comes back as the same day. When every pattern
 * fails, a method either returns the input unchanged or returns an empty string, depending on the
 * method.
 */
package com.solvavel.e2e.helper;

import android.annotation.SuppressLint;
import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Class to handle date conversions.
 */
@SuppressLint("SimpleDateFormat")
public class DateHelper {
	/**
	 * Converts the date to the specific string.
	 * 
	 * @param dateInString
	 *            the date to be formatted
	 * @return formatted date string
	 */
	public static String dateFormater(String dateInString) {

		// Reads day-month-year text with dashes and rewrites it as year-month-day with a midnight
		// time. Unparseable input is logged and returned as it came in, so callers can get the
		// original format back.
		SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
		Date date = null;
		try {

			date = formatter.parse(dateInString);

			// HH is the 24-hour field, so an input parsed at midnight comes out with time
			// 00:00:00.
			SimpleDateFormat currentDateAndTime = new SimpleDateFormat(
					"yyyy-MM-dd'T'HH:mm:ss");

			String todayString = currentDateAndTime.format(date);
			return todayString;

		} catch (ParseException e) {
			Log.e("", e.getMessage());
		}
		return dateInString;
	}
	
	public static String currentDate() {

	
		// Z writes the device's zone as a signed four-digit offset such as +0530, and SSS adds
		// milliseconds. This output therefore carries its own zone, unlike most other outputs
		// here.
		DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        sdf.setLenient(false);
        Date now = new Date();
        String date = sdf.format(now);
		
		
	

		return date;
	}
	
	/**
	 * Performs the same conversion as dateFormater, including returning the input unchanged when
	 * it can't be parsed.
	 */
	public static String dateFormater_My_Lead(String dateInString) {

		SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
		Date date = null;
		try {

			date = formatter.parse(dateInString);

			SimpleDateFormat currentDateAndTime = new SimpleDateFormat(
					"yyyy-MM-dd'T'HH:mm:ss");

			String todayString = currentDateAndTime.format(date);
			return todayString;

		} catch (ParseException e) {
			Log.e("", e.getMessage());
		}
		return dateInString;
	}
	
	

	public static String dateFormater_Ummeed(String dateInString) {

		// Turns slash-separated day/month/year into dash-separated year-month-day with no time
		// part, and returns the input unchanged on failure.
		SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
		Date date = null;
		try {

			date = formatter.parse(dateInString);

			SimpleDateFormat currentDateAndTime = new SimpleDateFormat(
					"yyyy-MM-dd");

			String todayString = currentDateAndTime.format(date);
			return todayString;

		} catch (ParseException e) {
			Log.e("", e.getMessage());
		}
		return dateInString;
	}
	/**
	 * Same conversion and failure behaviour as dateFormater_Ummeed.
	 */
	public static String dateFormater_Ummeed1(String dateInString) {

		SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
		Date date = null;
		try {
			date = formatter.parse(dateInString);

			SimpleDateFormat currentDateAndTime = new SimpleDateFormat(
					"yyyy-MM-dd");

			String todayString = currentDateAndTime.format(date);
			return todayString;

		} catch (ParseException e) {
			Log.e("", e.getMessage());
		}
		return dateInString;
	}

	public static String dateFormaterInClinet(String dateInClientString) {

		// Patterns are tried from most to least specific: full timestamp, then bare
		// year-month-day, then day with month name. A date-only string fails the first pattern for
		// lack of the 'T' and is caught by the second. parse reads only a leading match, so
		// milliseconds or an offset after the seconds are ignored.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss", Locale.ENGLISH);
		Date date = null;
		try {
			date = formatter.parse(dateInClientString);

			SimpleDateFormat currentDateAndTime = new SimpleDateFormat(
					"dd/MM/yyyy");

			String todayString = currentDateAndTime.format(date);
			return todayString;

		} catch (ParseException e) {
			
			SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd");
			Date date1 = null;
			try {
				date1 = formatter1.parse(dateInClientString);

				SimpleDateFormat currentDateAndTime = new SimpleDateFormat(
						"dd/MM/yyyy");

				String todayString = currentDateAndTime.format(date1);
				return todayString;

			} catch (ParseException e2) {
				
				Log.e("", e.getMessage());
				
				
				// MMM is read with the default locale, so month names must match the device
				// language. If this pattern also fails, the method returns an empty string.
				SimpleDateFormat formatter2 = new SimpleDateFormat("dd MMM yyyy");
				Date date2 = null;
				try {
					date2 = formatter2.parse(dateInClientString);

					SimpleDateFormat currentDateAndTime = new SimpleDateFormat(
							"dd/MM/yyyy");

					String todayString = currentDateAndTime.format(date2);
					return todayString;

				} catch (ParseException e3) {
					Log.e("", e.getMessage());
				}
				
			}
			
			 
			
		}
		return "";
	}
	
	
	public static String dateFormaterInMyAppointments(String dateInUIString) {

		// Treats the date as midnight in the device's zone and writes it with milliseconds and
		// that zone's offset. Unparseable input is returned as is.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		Date date = null;
		try {
			date = formatter.parse(dateInUIString);

			SimpleDateFormat currentDateAndTime = new SimpleDateFormat(
					"yyyy-MM-dd'T'HH:mm:ss.SSSZ");

			String todayString = currentDateAndTime.format(date);
			return todayString;

		} catch (ParseException e) {
			
			SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd");
			Date date1 = null;
			try {
				date1 = formatter1.parse(dateInUIString);

				SimpleDateFormat currentDateAndTime = new SimpleDateFormat(
						"yyyy-MM-dd'T'HH:mm:ss.SSSZ");

				String todayString = currentDateAndTime.format(date1);
				return todayString;

			} catch (ParseException e2) {
				
				Log.e("", e.getMessage());
				
				Log.e("", e.getMessage());
				
				return dateInUIString;
				
			}
			
			 
			
		}
		
	}

	
	
	public static String dateForTrip(String dateInClientString) {

		// The month is written as an abbreviated name in the default locale, while this first
		// parse is pinned to English. Returns an empty string on failure.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss", Locale.ENGLISH);
		Date date = null;
		try {
			date = formatter.parse(dateInClientString);

			SimpleDateFormat currentDateAndTime = new SimpleDateFormat(
					"dd-MMM-yyyy");

			String todayString = currentDateAndTime.format (date);
			return todayString;

		} catch (ParseException e) {
			
			SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss");
			Date date1 = null;
			try {
				date1 = formatter1.parse(dateInClientString);

				SimpleDateFormat currentDateAndTime = new SimpleDateFormat(
						"dd-MMM-yyyy");

				String todayString = currentDateAndTime.format(date1);
				return todayString;

			} catch (ParseException e2) {
				
				Log.e("", e.getMessage());
				
				Log.e("", e.getMessage());
				
				return "";
				
			}
			
			 
			
		}
		
	}
	
	public static String dateForTripTime(String dateInClientString) {

		// Rewrites the 24-hour input time on a 12-hour clock with a marker, so 14:30:00 becomes
		// 02:30 PM under an English locale. Only the time is kept, and failure gives an empty
		// string.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
		Date date = null;
		try {
			date = formatter.parse(dateInClientString);

			SimpleDateFormat currentDateAndTime = new SimpleDateFormat(
					"hh:mm a");

			String todayString = currentDateAndTime.format (date);
			return todayString;

		} catch (ParseException e) {
			
			SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
			Date date1 = null;
			try {
				date1 = formatter1.parse(dateInClientString);

				SimpleDateFormat currentDateAndTime = new SimpleDateFormat(
						"hh:mm a");

				String todayString = currentDateAndTime.format(date1);
				return todayString;

			} catch (ParseException e2) {
				
				Log.e("", e.getMessage());
				
				Log.e("", e.getMessage());
				
				return "";
				
			}
			
			 
			
		}
		
	}
	
}
