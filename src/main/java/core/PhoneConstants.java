/*
 * Keeps one lazily created, shared instance holding device facts that PhoneInspector fills in and
 * Payload reads, plus static helpers that query Android services on each call. The instance fields
 * start as empty strings, zeros and false, and keep those values for anything the inspection never
 * set or failed to read. Helpers that check permissions do so against the package name in the
 * stored packageInfo, so they throw a NullPointerException until it has been set. The network,
 * root, orientation and location helpers return small codes or labels that Payload writes straight
 * into JSON.
 */
package core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import java.io.File;

public class PhoneConstants {
	private final String CLIENT = "Bugme";
	private final String CLIENT_VERSION = "2.0";
	private final String FOLDER_NAME = "Bugme";
	private PackageInfo packageInfo;
	private String density = "", network_type = "";
	private float x_dpi = 0, y_dpi = 0;
	private int density_dpi = 0, height_pixel = 0, width_pixel = 0,
			orientation = 0;
	private long avail_mem = 0, thres_memory = 0, total_memory = 0,
			free_memory = 0, max_memory = 0;

	private boolean is_low_mem = false;

	// Singleton instance
	private static PhoneConstants phoneConstants;

	// Construct Private
	private PhoneConstants() {

	}

	/**
	 * The instance is created on the first call and then reused, so every getter and setter in the
	 * library works on the same fields.
	 */
	public static PhoneConstants getInstance() {

		if (phoneConstants == null)

			phoneConstants = new PhoneConstants();

		return phoneConstants;
	}

	public PackageInfo getPackageInfo() {
		return packageInfo;
	}

	public void setPackageInfo(PackageInfo packageInfo) {
		this.packageInfo = packageInfo;
	}

	public void setNetworkType(String s) {
		network_type = s;
	}

	public String getNetworkType() {
		return network_type;
	}

	public String getDensity() {
		return density;

	}

	public void setDensity(String density) {
		this.density = density;
	}

	public float getX_dpi() {
		return x_dpi;
	}

	public void setX_dpi(float x_dpi) {
		this.x_dpi = x_dpi;
	}

	public float getY_dpi() {
		return y_dpi;
	}

	public void setY_dpi(float y_dpi) {
		this.y_dpi = y_dpi;
	}

	public int getDensity_dpi() {
		return density_dpi;
	}

	public void setDensity_dpi(int density_dpi) {
		this.density_dpi = density_dpi;
	}

	public int getHeight_pixel() {
		return height_pixel;
	}

	public void setHeight_pixel(int height_pixel) {
		this.height_pixel = height_pixel;
	}

	public int getWidth_pixel() {
		return width_pixel;
	}

	public void setWidth_pixel(int width_pixel) {
		this.width_pixel = width_pixel;
	}

	public int getOrientation() {
		return orientation;
	}

	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}

	public long getAvail_mem() {
		return avail_mem;
	}

	public void setAvail_mem(long avail_mem) {
		this.avail_mem = avail_mem;
	}

	public long getThres_memory() {
		return thres_memory;
	}

	public void setThres_memory(long thres_memory) {
		this.thres_memory = thres_memory;
	}

	public long getTotal_memory() {
		return total_memory;
	}

	public void setTotal_memory(long total_memory) {
		this.total_memory = total_memory;
	}

	public boolean isIs_low_mem() {
		return is_low_mem;
	}

	public void setIs_low_mem(boolean is_low_mem) {
		this.is_low_mem = is_low_mem;
	}

	public long getFree_memory() {
		return free_memory;
	}

	public void setFree_memory(long free_memory) {
		this.free_memory = free_memory;
	}

	public long getMax_memory() {
		return max_memory;
	}

	public void setMax_memory(long max_memory) {
		this.max_memory = max_memory;
	}

	public String getCLIENT() {
		return CLIENT;
	}

	public String getCLIENT_VERSION() {
		// Payload sends this literal as libVersion.
		return "0.8";
	}

	public String getFOLDER_NAME() {
		return FOLDER_NAME;
	}

	// START Cellular

	private static String getMobileData(Context c) {
		TelephonyManager mTelephonyManager = (TelephonyManager) c
				.getSystemService(Context.TELEPHONY_SERVICE);

		// Each listed TelephonyManager network type maps to a generation prefix and a type name;
		// for example, NETWORK_TYPE_LTE gives "4G-LTE", and unknown or unlisted codes give
		// "Unknown".
		int networkType = mTelephonyManager.getNetworkType();
		switch (networkType) {
		case TelephonyManager.NETWORK_TYPE_GPRS:
			return "2G-GPRS";

		case TelephonyManager.NETWORK_TYPE_UMTS:
			return "3G-UMTS";

		case TelephonyManager.NETWORK_TYPE_EDGE:
			return "2G-EDGE";

		case TelephonyManager.NETWORK_TYPE_CDMA:
			return "2G-CDMA";

		case TelephonyManager.NETWORK_TYPE_EVDO_0:
			return "3G-EVDO_0";

		case TelephonyManager.NETWORK_TYPE_EVDO_A:
			return "3G-EVDO_A";

		case TelephonyManager.NETWORK_TYPE_1xRTT:
			return "2G-1xRTT";

		case TelephonyManager.NETWORK_TYPE_HSDPA:
			return "3G-HSDPA";

		case TelephonyManager.NETWORK_TYPE_HSUPA:
			return "3G-HSUPA";

		case TelephonyManager.NETWORK_TYPE_HSPA:
			return "3G-HSPA";

		case TelephonyManager.NETWORK_TYPE_IDEN:
			return "2G-IDEN";

		case TelephonyManager.NETWORK_TYPE_EVDO_B:
			return "3G-EVDO_B";

		case TelephonyManager.NETWORK_TYPE_LTE:
			return "4G-LTE";

		case TelephonyManager.NETWORK_TYPE_EHRPD:
			return "3G-EHRPD";

		case TelephonyManager.NETWORK_TYPE_HSPAP:
			return "3G-HSPAP";

		case TelephonyManager.NETWORK_TYPE_UNKNOWN:
		default:
			return "Unknown";

		}

	}

	/**
	 * Returns 1 if any network whose type name matches network_name (ignoring case), such as
	 * "WIFI" or "MOBILE", is connected. Otherwise it returns 0, including when
	 * ACCESS_NETWORK_STATE is not granted.
	 */
	public static int getNetworkStatus(Context c, String network_name) {
		int flagNUMNETWORKS = 0;
		int statusNUMNETWORKS = c.getPackageManager().checkPermission(
				Manifest.permission.ACCESS_NETWORK_STATE,
				PhoneConstants.getInstance().getPackageInfo().packageName);

		if (statusNUMNETWORKS == PackageManager.PERMISSION_GRANTED) {
			ConnectivityManager connectivity = (ConnectivityManager) c
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			NetworkInfo[] networkInfo = connectivity.getAllNetworkInfo();

			// The loop does not stop at the first match, but a later disconnected entry cannot
			// reset the flag because the flag is only ever set to 1.
			for (NetworkInfo networkElements : networkInfo) {
				if (networkElements.getTypeName().equalsIgnoreCase(
						network_name))
					if (networkElements.isConnected())
						flagNUMNETWORKS = 1;
			}
		}

		return flagNUMNETWORKS;

	}

	// End Cellular

	// Root Access related constants

	public static boolean isRooted() {

		return checkRootBinaries("su");
	}

	/**
	 * Reports true as soon as a file named filename exists in any of the eight listed directories;
	 * with "su" this is the check behind isRooted.
	 */
	private static boolean checkRootBinaries(String filename) {
		String[] paths = { "/sbin/", "/system/bin/", "/system/xbin/",
				"/data/local/xbin/", "/data/local/bin/", "/system/sd/xbin/",
				"/system/bin/failsafe/", "/data/local/" };

		boolean result = false;

		for (String path : paths) {
			if (new File(path + filename).exists()) {
				result = true;
				break;
			}
		}

		return result;
	}

	// Screen Orientation
	public static String getScreenOrientation(Context context) {
		Display display = ((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

		int rotation = display.getRotation();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		int width = dm.widthPixels;
		int height = dm.heightPixels;

		// This test is true when the device's natural orientation is portrait: rotation 0 or 180
		// with a tall display, or rotation 90 or 270 with a wide one.
		if ((rotation == Surface.ROTATION_0
				|| rotation == Surface.ROTATION_180)
				&& height > width
				|| (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270)
				&& width > height) {
			// On a natural-portrait device the rotation maps directly, so ROTATION_90 gives
			// "LANDSCAPE".
			switch (rotation) {
			case Surface.ROTATION_0:
				return "PORTRAIT";

			case Surface.ROTATION_90:
				return "LANDSCAPE";

			case Surface.ROTATION_180:
				return "REVERSE_PORTRAIT";

			case Surface.ROTATION_270:
				return "REVERSE_LANDSCAPE";

			default:
				return "PORTRAIT";
			}
		} else {
			// On a natural-landscape device the labels shift by a quarter turn. For example, a
			// tablet at ROTATION_0 that is 1280 wide and 800 high fails the test above and gets
			// "LANDSCAPE".
			switch (rotation) {
			case Surface.ROTATION_0:
				return "LANDSCAPE";

			case Surface.ROTATION_90:
				return "PORTRAIT";

			case Surface.ROTATION_180:
				return "REVERSE_LANDSCAPE";

			case Surface.ROTATION_270:
				return "REVERSE_PORTRAIT";

			default:
				return "LANDSCAPE";
			}
		}

	}

	public static int getStatusLocation(Context context) {
		// The result is -1 when ACCESS_FINE_LOCATION is not granted, 1 when the GPS provider is
		// enabled, and 0 when it is disabled.
		int mNUMLOCATION = -1;
		int statusNUMLOCATION = context.getPackageManager()
				.checkPermission(
						Manifest.permission.ACCESS_FINE_LOCATION,
						PhoneConstants.getInstance().getPackageInfo().packageName);

		if (statusNUMLOCATION == PackageManager.PERMISSION_GRANTED) {
			LocationManager lm = (LocationManager) context
					.getSystemService(Context.LOCATION_SERVICE);
			if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER))

				mNUMLOCATION = 1;

			else

				mNUMLOCATION = 0;

		}
		return mNUMLOCATION;

	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// True only when there is an active network and it is connected; an active network that is
		// still connecting counts as unavailable.
		if (connectivityManager.getActiveNetworkInfo() != null
				&& connectivityManager.getActiveNetworkInfo().isConnected())
			return true;
		else
			return false;
	}

	/**
	 * Stores the current cellular type label in the shared instance, where Payload reads it as
	 * networkType.
	 */
	public void setCellularType(Context c) {

		setNetworkType(getMobileData(c));

	}

}
