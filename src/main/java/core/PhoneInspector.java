/*
 * Reads package, display, memory and cellular facts from Android services and stores them, in that
 * order, in the shared PhoneConstants instance each time performInspection runs. Payload reads
 * these stored values later, so inspection must run before any payload is built. If the package
 * lookup fails on the first run, packageInfo stays null and payload building fails. Failures in
 * the display and memory reads are ignored silently and leave earlier or default values in place.
 */
package core;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class PhoneInspector {

	protected static void performInspection(Context c) {

		// package Data
		performPackageInspection(c);
		// Inspect Display
		performDisplayInspection(c);
		// Inspect Memory
		performMemryInspection(c);

		performNetworkInspection(c);

	}

	private static void performNetworkInspection(Context c) {
		PhoneConstants.getInstance().setCellularType(c);
	}

	private static void performMemryInspection(Context c) {
		try {

			// availMem and threshold come from the system-wide MemoryInfo, while total, max and
			// free memory come from Runtime and describe this process's heap.
			ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
			((ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE))
					.getMemoryInfo(memInfo);

			PhoneConstants.getInstance().setAvail_mem(memInfo.availMem);

			PhoneConstants.getInstance().setThres_memory(memInfo.threshold);

			PhoneConstants.getInstance()
					.setTotal_memory(Runtime.getRuntime().totalMemory());

			PhoneConstants.getInstance().setIs_low_mem(memInfo.lowMemory);

			PhoneConstants.getInstance()
					.setMax_memory(Runtime.getRuntime().maxMemory());

			PhoneConstants.getInstance()
					.setFree_memory(Runtime.getRuntime().freeMemory());
		} catch (Exception e) {

		}
	}

	private static void performDisplayInspection(Context c) {

		try {
			DisplayMetrics mDisplayMetrics = new DisplayMetrics();
			Display mDisplay = ((WindowManager) c
					.getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay();
			String density = "NA";
			mDisplay.getMetrics(mDisplayMetrics);
			;
			// Densities not matched here, including DENSITY_TV, keep the "NA" label; 400 and 420
			// dpi are grouped with XXHIGH as "XXHDPI".
			switch (mDisplayMetrics.densityDpi) {
			case DisplayMetrics.DENSITY_LOW:
				density = "LDPI";

				break;

			case DisplayMetrics.DENSITY_MEDIUM:
				density = "MDPI";

				break;

			case DisplayMetrics.DENSITY_TV:
				break;

			case DisplayMetrics.DENSITY_HIGH:
				density = "HDPI";

				break;

			case DisplayMetrics.DENSITY_XHIGH:
				density = "XHDPI";
				break;

			case DisplayMetrics.DENSITY_400:
			case DisplayMetrics.DENSITY_420:
			case DisplayMetrics.DENSITY_XXHIGH:
				density = "XXHDPI";
				break;

			case DisplayMetrics.DENSITY_XXXHIGH:
				density = "XXXHDPI";
				break;
			}

			PhoneConstants.getInstance().setDensity(density);

			PhoneConstants.getInstance().setWidth_pixel(

			mDisplayMetrics.widthPixels);

			PhoneConstants.getInstance().setHeight_pixel(
					mDisplayMetrics.heightPixels);

			PhoneConstants.getInstance().setX_dpi(mDisplayMetrics.xdpi);

			PhoneConstants.getInstance().setY_dpi(mDisplayMetrics.ydpi);

			// Stores the raw Surface rotation constant, 0 to 3, not a label.
			PhoneConstants.getInstance().setOrientation(
					mDisplay.getRotation());

		} catch (Exception e) {

		}

	}

	private static void performPackageInspection(Context c) {
		PackageInfo pInfo = null;
		try {
			// Flag 0 asks for basic package info only; on failure, packageInfo is left unchanged.
			pInfo = c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
			PhoneConstants.getInstance().setPackageInfo(pInfo);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
