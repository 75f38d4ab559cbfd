/*
 * Drives a pair of start and end date fields through Android DatePickerDialogs, holding all state
 * in static fields shared by every caller. datePickerDailog must run first: it binds the context,
 * fields and tag and creates the one listener both dialogs use. actionForStartDate and
 * actionForEndDate choose which field the next pick writes to and open the dialog. The listener
 * stores the pick, clears the end field if the start is now later, and writes the date as
 * yyyy-MM-dd.
 */
package com.solvavel.e2e.helper;

import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.widget.DatePicker;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Comparing Dates
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class DateComparisionHelper{
	private static  EditText startDateET;
	private static EditText endDateET;
	private static EditText dateET;
	private static  Calendar startCalender;
	private static Calendar tempCalendar;
	private static Calendar endCalendar;
	private static  String TAG;
	private static Context context;
	/**
	 * True while a start pick is pending; the listener reads it to choose which calendar and field
	 * to update, then resets it to false.
	 */
	private static boolean flag;
	/**
	 * Year, zero-based month and day of the last chosen start date, used to seed the end picker.
	 */
	private static int mYear;
	private static int mMonth;
	private static int mDay;

public static  void datePickerDailog(Context context, String TAG, EditText startDateET, EditText endDateET){	
		
		try {
			startCalender = Calendar.getInstance();
			endCalendar = Calendar.getInstance();
			DateComparisionHelper.context=context;
			DateComparisionHelper.startDateET=startDateET;
			DateComparisionHelper.endDateET=endDateET;
			DateComparisionHelper.TAG=TAG;
			date = new DatePickerDialog.OnDateSetListener() {

				@Override
				public void onDateSet(DatePicker view, int Year, int Month,
						int Day) {
					// Month arrives zero-based, matching Calendar.MONTH, so it is stored without
					// adjustment.
					if(flag){
						startCalender = Calendar.getInstance();
						startCalender.set(Calendar.YEAR, Year);
						mYear=Year;
						startCalender.set(Calendar.MONTH, Month);
						mMonth=Month;
						startCalender.set(Calendar.DATE, Day);
						mDay=Day;
						
					}
					else{
						endCalendar.set(Calendar.YEAR, Year);
						endCalendar.set(Calendar.MONTH, Month);
						endCalendar.set(Calendar.DATE, Day);
					}
					
					tempCalendar = Calendar.getInstance();
					tempCalendar.set(Calendar.YEAR, mYear);
					tempCalendar.set(Calendar.MONTH, mMonth);
					tempCalendar.set(Calendar.DATE, mDay+1);
					
					// Runs while flag still tells which field was picked; flag is cleared only
					// afterwards.
					setDateToView();
					flag=false;
				}

			};
		} catch (Exception e) {
			Log.e(TAG, "error while initializing the views" + e);
		}
	}

	private static DatePickerDialog.OnDateSetListener date;
	
	/** Setting the date to EditText */	
	private static void setDateToView() {
		try {
			//Comparing start and end dates before updating the view
			validateDates();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
			if (flag)
				dateET.setText(sdf.format(startCalender.getTime()));
			else
				dateET.setText(sdf.format(endCalendar.getTime()));
		} catch (Exception e) {
			Log.e(TAG, "error while setting Date to view" + e);
		}
	}
	
	/**to launch DatePickerDialog for start date*/
	public static void actionForStartDate(){
		dateET=startDateET;
		flag=true;	
		Calendar cal= Calendar.getInstance();
		// Opens at the last chosen start date, or the current date before any pick, with no
		// earliest limit and the current time as the latest.
		launchDatePicker(startCalender, cal);	
	}		
	
	/**to launch DatePickerDialog for end date*/
	public static void actionForEndDate() {
		try {
			// Does nothing until a start date is shown, since the end picker uses the start as its
			// minimum.
			if (!startDateET.getText().toString().equals("")) {
				dateET = endDateET;
				flag = false;
				// With no end date yet, the picker opens on the chosen start date.
				if (endDateET.getText().toString().equals("")) {
					endCalendar.set(Calendar.YEAR, mYear);
					endCalendar.set(Calendar.MONTH, mMonth);
					endCalendar.set(Calendar.DATE, mDay);
				}
				launchDatePicker(endCalendar, startCalender, 2);
			}
		} catch (Exception e) {
			Log.e(TAG, "error while setting action to startDate" + e);
		}
	}
			
	/**Launch DatePickerDailog from the given minimum date up to the current date*/		
	private static void launchDatePicker(Calendar mCal,
			Calendar mMinCal,int dateFor) {
		System.out.println(" "+mCal.getTime());
		try {
			DatePickerDialog dateDialog = new DatePickerDialog(context, date,
					mCal.get(Calendar.YEAR), mCal.get(Calendar.MONTH),
					mCal.get(Calendar.DATE));
			// The end date can range from the start date up to the current time.
			dateDialog.getDatePicker().setMinDate((mMinCal).getTimeInMillis());
			dateDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
			dateDialog.show();
		} catch (Exception e) {
			Log.e(TAG, "error while displaying DatePickerDialog" + e);
		}
	}
	
	/**Launch DatePickerDailog up to the given maximum date*/
	private static void launchDatePicker(Calendar mCal,
			Calendar mMaxCal) {
		try {
			DatePickerDialog dateDialog = new DatePickerDialog(context, date,
					mCal.get(Calendar.YEAR), mCal.get(Calendar.MONTH),
					mCal.get(Calendar.DATE));
			dateDialog.getDatePicker().setMaxDate(mMaxCal.getTimeInMillis());
			dateDialog.show();
		} catch (Exception e) {
			Log.e(TAG, "error while displaying DatePickerDialog" + e);
		}
		
	}

	/**for validating the dates **/
	private static void validateDates(){
		try {
			// Clears the end field when the start is later than the end, for example after moving
			// the start past an existing end date.
			if(startCalender.compareTo(endCalendar)>0)
				endDateET.setText("");
		} catch (Exception e) {
			Log.e(TAG, "error while comparing dates" + e);
		}	
	}

	/*
	 * Drops the screen's context and date fields once that screen is destroyed, unless a newer
	 * screen has bound its own since.
	 */
	public static void release(Context owner) {
		// Only the context and fields are cleared; the calendars and stored start date stay until
		// the next datePickerDailog call replaces the calendars.
		if (context == owner) {
			context = null;
			dateET = startDateET = endDateET = null;
		}
	}

}
