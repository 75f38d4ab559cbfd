/*
 * Downloads a file with an HTTP GET on a background thread, saves it under an ecollectaudio folder
 * in external storage, and hands the file back to the creating Context. That Context must
 * implement OnFileRequestCompleted. onPreExecute shows a non-cancelable progress dialog, and
 * doInBackground performs the request and writes the body to disk. onPostExecute then dismisses
 * the dialog and reports the original URI, the file and the HTTP status. Failures are logged, not
 * thrown, and any failure before the file is created yields a null file, with status 0 if no
 * response arrived.
 */
package com.solvavel.commons.connection;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.solvavel.commons.interfaces.OnFileRequestCompleted;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.URLDecoder;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/*
*	downloading recordings 
*/

public class AudioDownload extends AsyncTask<String, File, File> 
{
	private static final String TAG = "Get From Server";
	/**
	 * Both timeouts are in milliseconds, so connecting and each socket read may take up to 60
	 * seconds.
	 */
	private static final int SOCKETTIMEOUT = 60000;
	private static final int CONNECTIONTIMEOUT = 60000;

	private static final String progressDaialgMessage = "Please wait..";
	private static final String AUTHORIZATION = "Authorization";
	private OnFileRequestCompleted callBackListener;

	private ProgressDialog progressDialog;
	private Context context;
	private String connectionURI;
	/**
	 * Set once the output file exists, also when copying into it fails, and returned as the task
	 * result.
	 */
	private File rootFile=null;
	/**
	 * Each task keeps its own code, and resets it to 0 when its background work starts.
	 */
	private int statusCode;





	public AudioDownload(Context context)
	{
		// The cast throws ClassCastException at construction if the Context does not implement
		// OnFileRequestCompleted.
		this.callBackListener = (OnFileRequestCompleted) context;
		this.context = context;
		this.progressDialog = new ProgressDialog(context);

	}

	@Override
	protected void onPreExecute()
	{
		this.progressDialog.setMessage(progressDaialgMessage);
		this.progressDialog.setCancelable(false);
		this.progressDialog.show();
	}

	@Override
	protected File doInBackground(String... params) 
	{
		// Params are positional: index 0 is the URI, 1 an Authorization value or null to omit it,
		// and 2 the URL-encoded file name. The raw URI is kept for the callback, while index 0 is
		// rewritten with spaces as %20 for the request.
		this.connectionURI = params[0];
		params[0] = connectionURI.replaceAll(" ", "%20");
		statusCode = 0;
		DefaultHttpClient httpClient = null;

		try
		{
			Log.i(TAG,"Getting file from server started");
			Log.i(TAG, "Getting file from the API " + connectionURI);
			// The extension is built from the URI's last three characters, e.g. .../clip.mp3 gives
			// mp3. A URI shorter than three characters throws here, inside the try, and the task
			// ends with a null file.
			String extension = Character.toString(connectionURI.charAt(connectionURI.length()-3));
			extension += Character.toString(connectionURI.charAt(connectionURI.length()-2));
			extension += Character.toString(connectionURI.charAt(connectionURI.length()-1));

			Log.i(TAG, "Getting file extension " + extension);

			httpClient = new DefaultHttpClient();

			HttpParams httpParams = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParams, CONNECTIONTIMEOUT);
			HttpConnectionParams.setSoTimeout(httpParams, SOCKETTIMEOUT);
			httpClient.setParams(httpParams);

			HttpGet httpget = new HttpGet(params[0]);

			if(params[1] != null)
			{
				httpget.addHeader(AUTHORIZATION, params[1]);
			}

			HttpResponse response = httpClient.execute(httpget);
			statusCode = response.getStatusLine().getStatusCode();
			Log.d(TAG, "Response Code " + response.getStatusLine().getStatusCode());
			HttpEntity entity = response.getEntity();
			// BufferedHttpEntity reads a non-repeatable body fully into memory before anything is
			// written to disk.
			BufferedHttpEntity bufferedEntity = new BufferedHttpEntity(entity);
			InputStream is = bufferedEntity.getContent();

			/*** To store the file ***/
			File root = new File(Environment.getExternalStorageDirectory() + "/ecollectaudio/");
			// The result of mkdirs is not checked; if the folder still does not exist,
			// createNewFile throws an IOException and the outer catch logs it.
			if(!root.exists())
			{
				root.mkdirs();
	        }
			// The name is URL-decoded, so clip%20one.mp3 is saved as clip one.mp3. createNewFile
			// leaves an existing file in place, and the output stream below overwrites its
			// contents.
			String filename = URLDecoder.decode(params[2], "UTF-8");
		    File file = new File(root, filename);

	        file.createNewFile();

	        // Create a new output stream
	        FileOutputStream fos = new FileOutputStream(file);

	        try{
	            byte[] buffer = new byte[32768];
	            // Copies in 32 KB chunks until read returns a non-positive count, which is -1 at
	            // end of stream.
	            for(int n; (n = is.read(buffer)) > 0;){
	                fos.write(buffer,0,n);
	            }
	            is.close();
	            Log.i(TAG, "*****got sb***");
	            fos.close();
	            Log.i(TAG, "stored @ " + file.getAbsolutePath());
	            Log.i(TAG, "stored @ :- " + file.getCanonicalPath());
	            this.rootFile =  file;
	        }
	        catch(Exception e)
	        {
	            Log.e(TAG, " file i/o excp.");
	            e.printStackTrace();
	            this.rootFile =  file;
	        }
	        finally
	        {
	            // Closing again covers the path where the copy failed; a close error here is
	            // ignored so it cannot replace the outcome already recorded.
	            try { is.close(); } catch (IOException ignored) { }
	            try { fos.close(); } catch (IOException ignored) { }
	        }

			Log.i(TAG, " Response received after posting " + response);

		} catch (UnsupportedEncodingException e) {
			Log.e(TAG, " Unsupported encoding error.");

		} catch (ClientProtocolException e) {
			Log.e(TAG, " Client protocol error.");

		} catch (SocketTimeoutException e) {
			Log.e(TAG, " Sorry, socket timeout.");

		} catch (ConnectTimeoutException e) {
			Log.e(TAG, " Sorry, connection timeout.");

		} catch (IOException e) {
			Log.e(TAG, " I/O error(May be server down).");

		} catch (Exception e) {
			Log.e(TAG, " Error while getting file from server");
		} finally {
			// The connection manager is shut down whichever branch ran, releasing the connection
			// after success or failure.
			if (httpClient != null) {
				httpClient.getConnectionManager().shutdown();
			}
		}

		Log.i(TAG, " Getting from server ended..");
		return rootFile;
	}

	@Override
	protected void onPostExecute(File result) 
	{
		// The listener is called only while the dialog is still showing, so a dialog dismissed
		// elsewhere means no callback.
		if(this.progressDialog != null)
		{
			if(this.progressDialog.isShowing())
			{
				this.progressDialog.dismiss();
				this.callBackListener.onFileRequestCompleted(connectionURI, result, statusCode);
			}
		}
	}
}
