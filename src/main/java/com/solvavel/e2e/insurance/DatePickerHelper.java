/*
 * Builds DatePickerDialogs with date limits. One limit sets the latest selectable date a given
 * number of years before today, and the other sets the earliest date to yesterday. From API 11 the
 * limit is applied with setMaxDate or setMinDate on the dialog's DatePicker. Below API 11,
 * listeners move the selection back to the limit, and they read the shared static calendar when
 * they run.
 */
package com.solvavel.e2e.insurance;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DatePickerHelper 
{
	/**
	 * Overwritten on every call to getDatePickerDialogWithConstraints and read later by that
	 * method's listeners, so they see the calendar of the most recent call.
	 */
	private static Calendar calendar;

	/**
	 * Returns a DatePickerDialog whose latest selectable date is the given number of years before today.
	 */
	@SuppressLint("NewApi")
	public static DatePickerDialog getDatePickerDialogWithConstraints(Context context, 
			DatePickerDialog.OnDateSetListener mDateSetListener, int year, int month, int day, final int minYearLimit)
	{
		DatePicker dp = null;
		DatePickerDialog datePickerDialog = new DatePickerDialog(context, mDateSetListener, year, month, day);
		// getDatePicker exists only from API 11, so dp stays null on older versions and only the
		// listener branch uses the limit.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		{
			dp = datePickerDialog.getDatePicker();
		}
		
		calendar = new GregorianCalendar();
		
		Calendar maxDateCal = new GregorianCalendar();
		// For minYearLimit 18 on day D of month M in year Y, the limit is day D of month M in year
		// Y-18, at the current time of day. On 29 February the lenient calendar rolls a non-leap
		// target year over to 1 March.
		maxDateCal.set(calendar.get(Calendar.YEAR) - minYearLimit, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			dp.setMaxDate(maxDateCal.getTimeInMillis());											// set maxDate - minimum YearLimit year eg 18
		else
		{
			final int minimumYear = calendar.get(Calendar.YEAR) - minYearLimit, minimumMonth = calendar.get(Calendar.MONTH), minimumDay = calendar.get(Calendar.DAY_OF_MONTH);
			final DatePicker.OnDateChangedListener limitListener = new DatePicker.OnDateChangedListener() 
			{
			      @Override
			      public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth)
			      {
			          Calendar userChoice = Calendar.getInstance();
			          userChoice.set(year, monthOfYear, dayOfMonth);
			          Calendar minCalendar = Calendar.getInstance();
			          minCalendar.set(calendar.get(Calendar.YEAR) - minYearLimit, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
			          // A choice after the limit is reset to the limit; passing this re-attaches
			          // the listener to the picker.
			          if (minCalendar.before(userChoice))
			        	  view.init(minimumYear, minimumMonth, minimumDay, this); // reseting if needed
			      }
			 };
			// Once shown, the dialog's view tree is searched for the picker. The picker is then
			// set to the limit date, replacing the year, month and day passed in.
			datePickerDialog.setOnShowListener(new DialogInterface.OnShowListener()
			{
				@Override
				public void onShow(DialogInterface dialog)
				{
					DatePicker picker = findDatePicker(((Dialog) dialog).getWindow().getDecorView());
					if (picker != null)
						picker.init(minimumYear, minimumMonth, minimumDay, limitListener);
				}
			});
			Log.w("DatePickerHelper","API Level < 11 so not restricting date range...");
		}
		return datePickerDialog;
	}

	/**
	 * Returns a DatePickerDialog that allows dates from yesterday onwards.
	 */
	public static DatePickerDialog getDatePickerDialogWithAfterCurrentDate(Context context, 
			DatePickerDialog.OnDateSetListener mDateSetListener, int year, int month, int day)
	{
		DatePicker dp = null;
		DatePickerDialog datePickerDialog = new DatePickerDialog(context, mDateSetListener, year, month, day);
		
		dp = datePickerDialog.getDatePicker();
		
		Calendar cal = Calendar.getInstance();
		Calendar minDateCal = Calendar.getInstance();
		// On the 1st of a month, day 0 is rolled by the lenient calendar to the last day of the
		// previous month. The current time of day is kept.
		minDateCal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), (cal.get(Calendar.DAY_OF_MONTH)-1));
		dp.setMinDate(minDateCal.getTimeInMillis());
		
		return datePickerDialog;
	}

	/**
	 * Depth-first search of the view tree that returns the first DatePicker found, or null if
	 * there is none.
	 */
	private static DatePicker findDatePicker(View view)
	{
		if (view instanceof DatePicker)
			return (DatePicker) view;
		if (view instanceof ViewGroup)
		{
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++)
			{
				DatePicker found = findDatePicker(group.getChildAt(i));
				if (found != null)
					return found;
			}
		}
		return null;
	}
}
