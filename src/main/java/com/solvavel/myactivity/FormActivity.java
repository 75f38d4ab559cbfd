/*
 * Builds a two-column fruit price table as raw printer bytes and hands it to DrawerService's
 * worker thread when a printer is connected. The activity adds its handler to DrawerService and
 * starts that service in onCreate, then removes the handler in onDestroy. The handler shows a
 * success or failure toast for message 100101.
 */
package com.solvavel.myactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.lvrenyang.utils.DataUtils;
import com.solvavel.ensource_fe.R;
import com.solvavel.myprinter.DrawerService;

import java.lang.ref.WeakReference;

public class FormActivity extends Activity implements View.OnClickListener {

	private static String TAG = FormActivity.class.getSimpleName();
	/**
	 * Static, so it is shared across instances. It is replaced on each onCreate and cleared in
	 * onDestroy.
	 */
	private static Handler mHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_form);

		findViewById(R.id.buttonPrintForm).setOnClickListener(this);

		mHandler = new MHandler(this);
		// The handler is added before the service is started.
		DrawerService.addHandler(mHandler);
		startService(new Intent(this, DrawerService.class));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		DrawerService.delHandler(mHandler);
		mHandler = null;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.buttonPrintForm:

			// Set a horizontal tab stop at column 24
			byte[] bytetabstop = { 0x1B, 0x44, 0x18, 0x00 };

			// The tab byte moves each price to the tab stop set by bytetabstop, so the price
			// column lines up.
			byte[] bytetab = { 0x09 };

			// Form 1st Row
			byte[] bytetitle = "FRUITS".getBytes();
			// getBytes() uses the platform default charset.
			byte[] byteqty = "PRICE".getBytes();

			// 2nd Row
			byte[] bytetitem1 = "APPLE".getBytes();
			byte[] byteqty1 = "30".getBytes();

			// 3rd Row
			byte[] bytetitem2 = "BANANA".getBytes();
			byte[] byteqty2 = "180".getBytes();

			// 4th Row
			byte[] bytetitem3 = "ORANGE".getBytes();
			byte[] byteqty3 = "30".getBytes();

			// 5th Row
			byte[] bytetitem4 = "GUAVAVA".getBytes();
			byte[] byteqty4 = "90".getBytes();

			// 6th Row
			byte[] bytetitem5 = "STRAWBERRY".getBytes();
			byte[] byteqty5 = "15.5".getBytes();
			
			// 7th Row
			byte[] bytetitem6 = "LITCHI".getBytes();
			byte[] byteqty6 = "20".getBytes();
			
			// 8th Row
			byte[] bytetitem7 = "BEETROOT".getBytes();
			byte[] byteqty7 = "1000".getBytes();
			
			// Line breaker
			byte[] radioByte = { 0x0D, 0x0A };
			
			// Each row is tab-stop command, name, tab, price, line break. The header gets an extra
			// blank line, and three line breaks end the form.
			byte[] bytes = DataUtils.byteArraysToBytes(new byte[][] { bytetabstop, bytetitle, bytetab,
					byteqty, radioByte, radioByte, bytetabstop, bytetitem1, bytetab, byteqty1, radioByte,bytetabstop,
					bytetitem2, bytetab, byteqty2, radioByte, bytetabstop, bytetitem3,bytetab, byteqty3, radioByte, bytetabstop, bytetitem4, bytetab, byteqty4, radioByte,
				 bytetabstop, bytetitem5, bytetab, byteqty5, radioByte, bytetabstop, bytetitem6, bytetab, byteqty6, radioByte,bytetabstop,
				 bytetitem7, bytetab, byteqty7, radioByte, radioByte, radioByte});


			// Without a connection nothing is sent and the user is asked to connect.
			if (DrawerService.workThread.isConnected()) {

				Bundle data = new Bundle();
				data.putByteArray("bytespara1", bytes);
				// Offset 0 and length bytes.length pass the whole array with command code 100100.
				data.putInt("intpara1", 0);
				data.putInt("intpara2", bytes.length);
				DrawerService.workThread.handleCmd(100100, data);
			} else {
				Toast.makeText(this, "Please connect to the printer.", Toast.LENGTH_SHORT).show();
			}

			break;
		default:
			break;
		}
	}

	static class MHandler extends Handler {

		/**
		 * A weak reference keeps pending messages from holding a destroyed activity alive.
		 */
		WeakReference<FormActivity> mActivity;

		MHandler(FormActivity activity) {
			mActivity = new WeakReference<FormActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {

			FormActivity theActivity = mActivity.get();

			switch (msg.what) {
			case 100101:
				// arg1 equal to 1 means success; any other value shows failure.
				Toast.makeText(theActivity, msg.arg1 == 1 ? "Success" : "Failure", Toast.LENGTH_SHORT).show();
				break;

			default:
				break;
			}
		}
	}

}
