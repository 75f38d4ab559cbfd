/*
 * Builds a DatePickerDialog on which no day before the current moment can be chosen. It is used
 * for dates that must lie in the future or be today.
 */
package com.solvavel.commons.helper;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DatePickerHelperAfterValidation {

    private static Calendar calendar;

    /**
     * Month is zero-based, as DatePickerDialog expects. The shared static calendar is replaced on
     * every call.
     */
    public static DatePickerDialog getDatePickerDialogWithAfterCurrentDate(Context context,
                                                                           DatePickerDialog.OnDateSetListener callBack,
                                                                           int year,    //The initial year of the dialog.
                                                                           int monthOfYear, //The initial month of the dialog.
                                                                           int dayOfMonth   //The initial day of the dialog.
    ) {
        DatePickerDialog datePickerDialog = null;
        datePickerDialog = new DatePickerDialog(context, callBack, year, monthOfYear, dayOfMonth);
        DatePicker datePicker = datePickerDialog.getDatePicker();
        calendar = new GregorianCalendar();
        // The minimum is the current instant, so earlier days are greyed out while today remains
        // selectable.
        datePicker.setMinDate(calendar.getTimeInMillis());
        return datePickerDialog;
    }
}
