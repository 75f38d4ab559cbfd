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
 * All picker state lives in static fields shared by both date fields, so datePickerDailog must run
 * before either action method, and only one start/end pair can be handled at a time.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class DateComparisionHelperForAppointments {
	private static Calendar startCalender, endCalendar, tempCalendar;
	private static EditText dateET, startDateET, endDateET;
	private static int mDay, mMonth, mYear;
	private static DatePickerDialog.OnDateSetListener date;
	private static String TAG;
	private static Context context;
	private static boolean flag = false;

	public static void datePickerDailog(Context context, String TAG,
			EditText startDate, EditText endDate) {
		try {
			startCalender = Calendar.getInstance();
			endCalendar = Calendar.getInstance();
			DateComparisionHelperForAppointments.context = context;
			startDateET = startDate;
			endDateET = endDate;
			DateComparisionHelperForAppointments.TAG = TAG;

			// One listener serves both dialogs. flag decides which calendar receives the picked
			// date, so it must be set before a dialog opens.
			date = new DatePickerDialog.OnDateSetListener() {
				@Override
				public void onDateSet(DatePicker view, int year,
						int monthOfYear, int dayOfMonth) {

					// if flag is set then date is start date otherwise it is
					// end date

					if (flag) {
						// mYear, mMonth and mDay keep the chosen start date so that
						// actionForEndDate can seed an empty end field with it.
						startCalender = Calendar.getInstance();
						startCalender.set(Calendar.YEAR, year);
						mYear = year;
						startCalender.set(Calendar.MONTH, monthOfYear);
						mMonth = monthOfYear;
						startCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth);
						mDay = dayOfMonth;
					} else {
						endCalendar.set(Calendar.YEAR, year);
						endCalendar.set(Calendar.MONTH, monthOfYear);
						endCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
					}

					// This is the day after the start date. A lenient Calendar rolls an
					// overflowing day into the next month, so the 31st of January plus one becomes
					// the 1st of February.
					tempCalendar = Calendar.getInstance();
					tempCalendar.set(Calendar.YEAR, mYear);
					tempCalendar.set(Calendar.MONTH, mMonth);
					tempCalendar.set(Calendar.DAY_OF_MONTH, mDay + 1);
					// setDateToView picks its calendar by flag, so flag may be cleared only after
					// this call.
					setDateToView();
					flag = false;
				}
			};
		} catch (Exception e) {
			Log.e(DateComparisionHelperForAppointments.TAG,
					"error while initializing the views" + e);
		}

	}

	/*
	 * This method is used for displaying the selected date in yyyy-MM-dd
	 * format in the active date field.
	 */
	private static void setDateToView() {
		try {

			validateDates();
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd",
					Locale.US);

			if (flag) {
				dateET.setText(format.format(startCalender.getTime()));
			} else
				dateET.setText(format.format(endCalendar.getTime()));

		} catch (Exception e) {
			Log.e(TAG, "error while setting Date to view" + e);
		}
	}

	public static void actionForStartDate() {

		dateET = startDateET;
		flag = true;
		Calendar temp = Calendar.getInstance();
		// This picker has no minimum, and its maximum is the current moment, so a start date
		// cannot lie in the future.
		launchDatePicker(startCalender, temp);
	}

	/*
	 * This method opens the end date picker once a start date has been
	 * entered.
	 */
	public static void actionForEndDate() {
		try {
			// The end picker does not open at all until the start field has text.
			if (!startDateET.getText().toString().equals("")) {
				dateET = endDateET;
				flag = false;

				// With no end date yet, the dialog opens on the chosen start date.
				if (endDateET.getText().toString().equals("")) {
					endCalendar.set(Calendar.YEAR, mYear);
					endCalendar.set(Calendar.MONTH, mMonth);
					endCalendar.set(Calendar.DAY_OF_MONTH, mDay);
				}
				launchDatePicker(endCalendar, startCalender, 2);
			}

		} catch (Exception e) {
			Log.e(TAG, "error while setting action to startDate" + e);
		}

	}

	private static void launchDatePicker(Calendar calendar, Calendar dateToSet,
			int i) {
		System.out.println(" " + calendar.getTime());
		try {
			DatePickerDialog datePickerDialog = new DatePickerDialog(context,
					date, calendar.get(Calendar.YEAR),
					calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DAY_OF_MONTH));

			datePickerDialog.getDatePicker().setMinDate(
					dateToSet.getTimeInMillis());
			// Re-setting the year and month to their own values leaves them unchanged. Only the
			// day step moves the date, and it moves a copy, so the caller's calendar
			// (startCalender for the end picker) stays as it was. A start on the 10th gives a maximum of the 15th.
			dateToSet = (Calendar) dateToSet.clone();
			dateToSet.set(Calendar.YEAR, dateToSet.get(Calendar.YEAR));
			dateToSet.set(Calendar.MONTH, dateToSet.get(Calendar.MONTH));
			dateToSet.set(Calendar.DATE, dateToSet.get(Calendar.DATE) + 5);

			datePickerDialog.getDatePicker().setMaxDate(
					dateToSet.getTimeInMillis());

			datePickerDialog.show();

		} catch (Exception e) {
			Log.e(DateComparisionHelperForAppointments.TAG,
					"error while displaying DatePickerDialog" + e);
		}

	}

	private static void launchDatePicker(Calendar calendarToDisplay,
			Calendar dateToSet) {
		try {
			DatePickerDialog datePickerDialog = new DatePickerDialog(context,
					date, calendarToDisplay.get(Calendar.YEAR),
					calendarToDisplay.get(Calendar.MONTH),
					calendarToDisplay.get(Calendar.DAY_OF_MONTH));

			Calendar maxdate = Calendar.getInstance();
			datePickerDialog.getDatePicker().setMaxDate(maxdate.getTimeInMillis());
			datePickerDialog.show();

		} catch (Exception e) {
			Log.e(DateComparisionHelperForAppointments.TAG,
					"error while displaying DatePickerDialog" + e);
		}

	}

	/*
	 * This method is used to validate the date. If the start date is
	 * after the end date then the end date field is set to empty
	 */
	private static void validateDates() {

		try {
			if (startCalender.compareTo(endCalendar) > 0) {
				endDateET.setText("");
			}
		} catch (Exception e) {
			Log.e(DateComparisionHelperForAppointments.TAG,
					"error while comparing dates" + e);
		}

	}

	/*
	 * Drops the screen's context and date fields once that screen is destroyed, unless a newer
	 * screen has bound its own since.
	 */
	public static void release(Context owner) {
		if (context == owner) {
			context = null;
			dateET = startDateET = endDateET = null;
		}
	}

}
