/*
 * Sends one eLog payload in the background when a network connection exists, and also writes it to
 * an eLogs file if Bugme.offlineEnabled is set; without a connection the payload only goes to the
 * file.
 */
package core;

import android.content.Context;
import android.os.AsyncTask;

public class InitiateStealthLogSequence extends AsyncTask<Void, Void, Void> {

	String fuel = "";
	Context context;

	public InitiateStealthLogSequence(String fuel, Context context) {

		this.fuel = fuel;
		this.context = context;
	}

	@Override
	protected Void doInBackground(Void... voids) {

		if (PhoneConstants.isNetworkAvailable(context)) {
			WebEngine webEngine = new WebEngine(context);

			webEngine.stealthLog(fuel);
			if (Bugme.offlineEnabled) {
				Payload.writeToFile(fuel, Payload.TYPE.ELOG, this.context);
			}
		} else {
			Payload.writeToFile(fuel, Payload.TYPE.ELOG, this.context);
		}

		return null;

	}

}
