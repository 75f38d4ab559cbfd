package core;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Requests supported app versions with the payload in fuel and passes the raw response to the
 * callback.
 */
public class InitiateGetSupportedAppVersion extends AsyncTask<Void, Void, Void> {

	String fuel = "";
	GetSupportedAppVersionInterface appVersionInterface;
	Context context;

	public InitiateGetSupportedAppVersion(String fuel,
			GetSupportedAppVersionInterface appVersionInterface, Context context) {

		this.fuel = fuel;
		this.appVersionInterface = appVersionInterface;
		this.context = context;

	}

	@Override
	protected void onPreExecute() {

	}

	@Override
	protected Void doInBackground(Void... voids) {
		String resultOFAppVersion = null;
		try {

			WebEngine webEngine = new WebEngine(context);

			resultOFAppVersion = webEngine.getSupportedAppVersion(fuel);

		} catch (Exception e) {
		}
		try {
			// The callback runs on the background thread. A failed request delivers null, and
			// any exception from the callback is swallowed.
			appVersionInterface.getSupportedAppVersionResult(resultOFAppVersion);
		} catch (Exception e) {
		}
		return null;
	}

}
