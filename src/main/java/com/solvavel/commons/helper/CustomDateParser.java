/*
 * Converts a dd-MM-yyyy date string into an ISO-like timestamp. The result is also stored in the
 * static outputDate, which every call overwrites.
 */
package com.solvavel.commons.helper;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class CustomDateParser {

    public static String outputDate;

    /**
     * Midnight of the parsed day is formatted with milliseconds and the device zone's offset, for
     * example ending in "T00:00:00.000+0000" under UTC. Text that does not parse gives null.
     */
    public static String convertIntoISODateFormate(String inputString) {
        SimpleDateFormat dateFormatRequired = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        SimpleDateFormat dateFormatReceived = new SimpleDateFormat("dd-MM-yyyy");
        Date date;
        try {
            date = dateFormatReceived.parse(inputString);
            String formattedDate = dateFormatRequired.format(date);
            outputDate = formattedDate.toString();
            System.out.println(formattedDate.toString());
        } catch (Exception e) {
            outputDate = null;
            e.printStackTrace();
        }
        return outputDate;
    }

}
