/*
 * Runs one crash report off the calling thread. The background step sends the JSON text to the
 * network when a connection exists, or saves it to a crash file when there is none. It returns
 * "run" when it completes, and that non-empty result is what lets BugmeExceptionHandler chain to
 * the previous handler.
 */
package core;

import android.content.Context;
import android.os.AsyncTask;

public class InitiateCrashSequence extends AsyncTask<Void, Void, String> {

	String crashData = "";
	Thread thread = null;
	Throwable throwable = null;
	Thread.UncaughtExceptionHandler defaultExceptionHandler = null;
	Context context;

	public InitiateCrashSequence(String crashData, Thread thread,
			Throwable throwable, Context context,
			Thread.UncaughtExceptionHandler defaultExceptionHandler) {

		this.crashData = crashData;
		this.thread = thread;
		this.throwable = throwable;
		this.defaultExceptionHandler = defaultExceptionHandler;
		this.context = context;
	}

	@Override
	protected String doInBackground(Void... voids) {

		if (PhoneConstants.isNetworkAvailable(context)) {
			WebEngine webEngine = new WebEngine(context);
			webEngine.crashFire(crashData);
			if (Bugme.offlineEnabled) {
				Payload.writeToFile(crashData, Payload.TYPE.CRASH, this.context);
			}
		} else {
			Payload.writeToFile(crashData, Payload.TYPE.CRASH, this.context);
		}
		return "run";

	}

	@Override
	protected void onPostExecute(String status) {

		// Exits with status -1 once the background step has finished, whichever branch it took.
		System.exit(-1);

	}
}
