package com.solvavel.e2e.helper;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.solvavel.commons.helper.CounterClass;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * this class will provide generic methods which have to reuse over the application
 * for performing various operations, like date conversion, email validation
 * and file extension lookup
 *
 */

@SuppressLint("DefaultLocale")
public class EcollectHelper
{
	private static final String TAG = "Helper";

	public static final long TWENTYMINUTES  = 1202000;
	public static final long TIMER60SECONDS  = 1000;
	public static final long TENMINUTESTIMEOUT = 600000;
	public static final long THIRTYMINUTESTIMEOUT = 1800000;
	public static  Activity logOutActivity;
	public static CounterClass COUNTER_CLASS = new CounterClass(TENMINUTESTIMEOUT,TIMER60SECONDS);
	public static Activity currentActivityName;
	/**
	 * this method will change provide String to CamelCase
	 * 
	 * @param inputString
	 *            i/p the string which we want CamelCase
	 * @return returns the string in CamelCase
	 */
	@SuppressLint("DefaultLocale")
	public static String toCamelCase(String inputString) 
	{
		if (inputString == null) 
		{
			return null;
		}
		StringBuilder sb = new StringBuilder(inputString.length());
		for (String word : inputString.split(" ")) 
		{
			if (!word.isEmpty()) 
			{
				sb.append(word.substring(0, 1).toUpperCase());
				sb.append(word.substring(1).toLowerCase());
			}
			if (!(sb.length() == inputString.length())) 
			{
				sb.append(" ");
			}
		}
		return sb.toString();
	}
	
	/**
	 * this method will check whether the email input by the user is correct or not
	 * @param email i/p the email input by the user
	 */
	public static boolean isValidEmail(String email) 
	{
		return Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$").matcher(email).matches();
	}
	/**
	 * This method will return File Extension
	 * @param f : Pass file from which u wanna exyract extension
	 * @return Extension
	 */
	@SuppressLint("DefaultLocale")
	public static String getFileExtension(File f) 
	{
		String ext = "";
		String fname = f.getName();
		int i = fname.lastIndexOf('.');

		if (i > 0 && i < fname.length() - 1) {
			ext = fname.substring(i + 1).toLowerCase();
		}
		return ext;
	}

	@SuppressLint("SimpleDateFormat")
	public static Date sqlDateToJavaDate(String date1) 
	{
		Date date2;
		SimpleDateFormat sdf = new SimpleDateFormat("E MMM dd HH:mm:ss Z yyyy");
		try
		{
			date2 = sdf.parse(date1);
			
		} 
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
		return date2;
	}

	private static final String PAYMENTMODE = "paymentMode";
	private static final String BANKNAME = "bankName";
	private static final String INSTRUMENTNUM = "instrumentNo";
	private static final String BRANCHNAME = "branchName";
	private static final String CUSTOMERRECEIPTNUM = "customReceiptNo";
	private static final String DISPOSITIOCODE = "dispositionCode";
	private static final String FEEDBACKDATE = "feedbackDate";
	private static final String REMARKS = "remarks";
	private static final String PTPDATE = "ptpDate";
	private static final String PAYMENTDATE = "paymentDate";
	private static final String AMOUNT = "amount";
	private static final String CONTACTNUMBER = "contactNumber";
	private static final String COLLECTORNAME = "collectorName";
}
