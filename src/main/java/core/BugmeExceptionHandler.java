package core;

import android.content.Context;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports an uncaught exception as a crash payload, then passes it to the handler it wraps.
 */
public class BugmeExceptionHandler implements Thread.UncaughtExceptionHandler {

	private Thread.UncaughtExceptionHandler exceptionHandler;
	private Context context;
	private String appKey = "";

	public BugmeExceptionHandler(Thread.UncaughtExceptionHandler exceptionHandler,
			Context context, String appKey) {
		this.exceptionHandler = exceptionHandler;
		this.context = context;
		this.appKey = appKey;
	}

	@Override
	public void uncaughtException(Thread thread, final Throwable throwable) {

		try {

			// An empty string means the payload could not be built. The crash is then neither
			// reported nor passed to the wrapped handler.
			String data = prepareCrashData(throwable);

			if (data.length() == 0)
				return;
			else
				data.toCharArray();

			Log.e("Bugme", "there was a crash " + throwable.toString());


			// get() blocks until the send or file write finishes, so the report is done before the
			// wrapped handler runs. The task always returns "run".
			String result = new InitiateCrashSequence(data, thread, throwable, context,
					exceptionHandler).execute().get();
			
			// Calling the default crash handler
			if (result.length() > 0 && exceptionHandler != null)
				exceptionHandler.uncaughtException(thread, throwable);

		} catch (Exception ex) {
			ex.printStackTrace();
			if (exceptionHandler != null)
				exceptionHandler.uncaughtException(thread, throwable);
		}

	}

	private String prepareCrashData(Throwable throwable) throws JSONException {

		// Get stack trace
		StringWriter stringWriter = new StringWriter();
		throwable.printStackTrace(new PrintWriter(stringWriter));
		String stackTraceString = stringWriter.toString();

		// With no cause, the text of the trace's first line before any colon is used. For example,
		// "java.lang.IllegalStateException: boom" gives "java.lang.IllegalStateException".
		String cause = "";

		// Cause of the crash, or the exception name from the stack trace
		if (throwable.getCause() != null)
			cause = throwable.getCause().toString();
		else
			cause = stackTraceString.split("[:\\r\\n]")[0];

		JSONObject mainObject = Payload.getCrashData(cause, stackTraceString,
				appKey, context);

		if (mainObject != null) {
			String data = mainObject.toString();

			return data;
		} else
			return "";

	}
}
