/*
 * Builds the JSON payloads the library sends and saves them for offline use. getPhoneStats gathers
 * app, device, screen, memory and network fields, mostly from the PhoneConstants singleton.
 * getCrashData and getELogData add their own fields, plus a flag of "1" for crashes and "2" for
 * eLogs. These builders read packageInfo from PhoneConstants, so PhoneInspector.performInspection
 * must have stored it first; otherwise the lookup throws and both builders return null.
 * writeToFile stores a payload as a text file in a per-type folder on external storage.
 */
package core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.DateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class Payload {

	public static enum TYPE {
		CRASH, ELOG;
	}

	// Collects library, app, device, screen, memory and network stats
	private static JSONObject getPhoneStats(String appKey, Context context)
			throws JSONException {

		JSONObject mainObject = new JSONObject();
		// Lib data
		mainObject.put("libVersion", PhoneConstants.getInstance()
				.getCLIENT_VERSION());
		mainObject.put("appKey", appKey);

		// AppData

		mainObject.put("appPackage", PhoneConstants.getInstance()
				.getPackageInfo().packageName);
		mainObject.put("appVersion", PhoneConstants.getInstance()
				.getPackageInfo().versionName);
		mainObject.put("appVersionCode", PhoneConstants.getInstance()
				.getPackageInfo().versionCode);
		mainObject.put("appName",
				context.getApplicationInfo()
						.loadLabel(context.getPackageManager()).toString());

		// Device data
		mainObject.put("osVer", Build.VERSION.SDK_INT);
		mainObject.put("deviceManufacturer", Build.MANUFACTURER);
		mainObject.put("deviceBrand", Build.MODEL);
		mainObject.put("deviceLocale", context.getResources()
				.getConfiguration().locale.getDisplayName());
		// The timestamp is local time in the device's default locale and style, so its text
		// differs between devices.
		mainObject.put("systemTimeStamp", DateFormat.getDateTimeInstance()
				.format(new Date()));
		mainObject.put("deviceRooted", PhoneConstants.isRooted());

		// Screen data

		mainObject.put("screenDensity", PhoneConstants.getInstance()
				.getDensity());
		mainObject.put("screenWidth", PhoneConstants.getInstance()
				.getWidth_pixel());
		mainObject.put("screenHeight", PhoneConstants.getInstance()
				.getHeight_pixel());
		mainObject.put("screenXdpi", PhoneConstants.getInstance().getX_dpi());
		mainObject.put("screenYdpi", PhoneConstants.getInstance().getY_dpi());

		mainObject.put("orientation",
				PhoneConstants.getScreenOrientation(context));

		// Resource

		mainObject.put("totalMemory", PhoneConstants.getInstance()
				.getTotal_memory());
		mainObject.put("maxMemory", PhoneConstants.getInstance()
				.getMax_memory());
		mainObject.put("isLowMemory", PhoneConstants.getInstance()
				.isIs_low_mem());
		mainObject.put("freeMemory", PhoneConstants.getInstance()
				.getFree_memory());

		// deviceData and wifi are 1 when a connected network of type MOBILE or WIFI is found, and
		// 0 otherwise, including when ACCESS_NETWORK_STATE is not granted.
		mainObject.put("deviceData",
				PhoneConstants.getNetworkStatus(context, "MOBILE"));

		mainObject.put("networkType", PhoneConstants.getInstance()
				.getNetworkType());
		mainObject.put("wifi",
				PhoneConstants.getNetworkStatus(context, "WIFI"));

		mainObject.put("DepartmentId", "1");

		// Without ACCESS_FINE_LOCATION, getStatusLocation gives -1, which is sent as 0. So gps is
		// 0 both for "no permission" and for "GPS off", and 1 only when the GPS provider is
		// enabled.
		if (PhoneConstants.getStatusLocation(context) < 0)
			mainObject.put("gps", 0);
		else
			mainObject.put("gps",
					PhoneConstants.getStatusLocation(context));

		return mainObject;

	}

	public static JSONObject getELogData(Object logValue, Object logKey,
			String appKey, Context context) {
		JSONObject mainObject = null;
		try {
			mainObject = Payload.getPhoneStats(appKey, context);

			mainObject.put("logValue", logValue);
			mainObject.put("logKey", logKey);
			// Any failure while gathering stats or adding fields yields null rather than a partial
			// object.
			mainObject.put("flag", "2");

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		return mainObject;
	}

	public static JSONObject getCrashData(String causedBy, String errorDump,
			String appKey, Context context) {
		JSONObject mainObject = null;
		try {
			mainObject = Payload.getPhoneStats(appKey, context);
			mainObject.put("causedBy", causedBy);
			mainObject.put("errorDump", errorDump);
			mainObject.put("flag", "1");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		return mainObject;
	}

	public static String getSupportedAppVersion(String appKey, String deviceType) {
		String stringPayload = null;
		try {

			JSONObject mainObject = new JSONObject();
			mainObject.put("appId", appKey);
			mainObject.put("DeviceType", deviceType);
			// stringPayload stays null if building the object throws, so callers may receive null.
			stringPayload = mainObject.toString();


		} catch (Exception e) {
			e.printStackTrace();
		}
		return stringPayload;
	}

	public static boolean checkSDcardPermission(Context context) {
		String permission = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

		int res = context.getPackageManager().checkPermission(permission,
				context.getPackageName());
		if (res == PackageManager.PERMISSION_GRANTED)
			return true;
		else
			return false;
	}

	public static void writeToFile(String content, TYPE type, Context mContext) {

		if (!checkSDcardPermission(mContext)) {
			Log.e("Bugme",
					"Please add permission android.Manifest.permission.WRITE_EXTERNAL_STORAGE");
			return;
		}

		// The file name is the current date and time in the default format. Two writes of one type
		// that format to the same text reuse one file name, and the second write replaces the
		// first one's contents.
		String fileName = DateFormat.getDateTimeInstance().format(new Date())
				.toString();

		File extDir = null;
		String fileNameAppend = "";
		if (type.equals(TYPE.CRASH)) {
			extDir = new File(Environment.getExternalStorageDirectory()
					+ File.separator
					+ PhoneConstants.getInstance().getFOLDER_NAME()
					+ File.separator + "crashes");

			fileNameAppend = "crash_" + fileName + ".txt";

		} else {
			extDir = new File(Environment.getExternalStorageDirectory()
					+ File.separator
					+ PhoneConstants.getInstance().getFOLDER_NAME()
					+ File.separator + "eLogs");
			fileNameAppend = "eLog_" + fileName + ".txt";
		}

		// mkdirs creates the folder chain under external storage on first use. Its result isn't
		// checked, so a failure surfaces as an IOException below and is only logged.
		if (!extDir.exists())
			extDir.mkdirs();

		File file = new File(extDir, fileNameAppend);

		FileOutputStream mFileOutputStream = null;
		try {
			file.createNewFile();
			mFileOutputStream = new FileOutputStream(file);

			OutputStreamWriter mOutputStreamWriter = new OutputStreamWriter(
					mFileOutputStream);
			mOutputStreamWriter.append(content);
			// Closing the writer flushes its buffered characters and closes the underlying stream;
			// the finally block closes the stream again whether or not the write threw.
			mOutputStreamWriter.close();
			mFileOutputStream.flush();
		} catch (IOException e) {
			Log.e("Exception", "File write failed: " + e.toString());
		} finally {
			if (mFileOutputStream != null) {
				try {
					mFileOutputStream.close();
				} catch (IOException e) {
					Log.e("Exception", "File close failed: " + e.toString());
				}
			}
		}

	}
}
