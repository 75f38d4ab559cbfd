/*
 * Builds a DatePickerDialog whose latest selectable day is a given number of years before today,
 * for dates of birth with a minimum age. On HONEYCOMB and newer the picker's max date enforces
 * this. The older-API branch instead describes re-initialising the picker whenever a later day is
 * picked, and logs a warning.
 */
package com.solvavel.commons.helper;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DatePickerHelperBeforeValidation {
    private static Calendar calendar;

    /**
     * NewApi is suppressed because getDatePicker and setMaxDate are only reached behind the
     * HONEYCOMB version checks.
     */
    @SuppressLint("NewApi")
    public static DatePickerDialog getDatePickerDialogWithConstraints(Context context,
                                                                      DatePickerDialog.OnDateSetListener callBack,
                                                                      int year,    //The initial year of the dialog.
                                                                      int monthOfYear, //The initial month of the dialog.
                                                                      int dayOfMonth,   //The initial day of the dialog.
                                                                      final int numberOfYearsBefore
    ) {
        DatePickerDialog datePickerDialog = null;
        datePickerDialog = new DatePickerDialog(context, callBack, year, monthOfYear, dayOfMonth);
        DatePicker datePicker = null;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            datePicker = datePickerDialog.getDatePicker();
        }

        calendar = new GregorianCalendar();
        //Latest selectable date: numberOfYearsBefore years before today
        Calendar maxDateCalendar = new GregorianCalendar();
        // Only year, month and day are set, so the cap keeps the current time of day. With
        // numberOfYearsBefore = 18, today's day and month eighteen years back is the last
        // selectable day.
        maxDateCalendar.set(calendar.get(Calendar.YEAR) - numberOfYearsBefore, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // One way of restricting the DOB
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            datePicker.setMaxDate(maxDateCalendar.getTimeInMillis());
        } else {
            //This else block is for backward compatibility, where the setMaxDate is not available
            final int minDateYear = calendar.get(Calendar.YEAR) - numberOfYearsBefore;
            final int minDateMonth = calendar.get(Calendar.MONTH);
            final int minDateDay = calendar.get(Calendar.DAY_OF_MONTH);
            if (datePicker != null)
            datePicker.init(minDateYear, minDateMonth, minDateDay,
                    new DatePicker.OnDateChangedListener() {

                        // Rebuilds the capped day from today minus numberOfYearsBefore years and
                        // compares it with the picked day.
                        @Override
                        public void onDateChanged(DatePicker view, int year,
                                                  int month, int day) {
                            Calendar selectedCal = Calendar.getInstance();
                            selectedCal.set(year, month, day);
                            Calendar minCal = Calendar.getInstance();
                            minCal.set(calendar.get(Calendar.YEAR) - numberOfYearsBefore, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                            // A pick later than the cap resets the picker to the cap day, reusing
                            // this listener so the check keeps running.
                            if (minCal.before(selectedCal)) {
                                view.init(minDateYear, minDateMonth,
                                        minDateDay, this);
                            }
                        }
                    });
            Log.w("DatePickerHelper", "API Level < 11 so not restricting date range...");
        }
        return datePickerDialog;
    }
}
