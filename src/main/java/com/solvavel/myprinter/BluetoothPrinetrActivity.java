package com.solvavel.myprinter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.lvrenyang.utils.DataUtils;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.pojo.BluetoothPrinter;
import com.solvavel.myactivity.SearchBTActivity;

import java.lang.ref.WeakReference;

/**
 * Prints the receipt passed as extra "btp" on the Bluetooth printer. It starts DrawerService, and
 * without a printer connection it first opens SearchBTActivity; the receipt is printed when that
 * screen returns connected. The print result comes back through mHandler, and then Home opens.
 */
public class BluetoothPrinetrActivity extends Activity {

	/**
	 * Static, so CommonHelper.logout can unregister it from DrawerService.
	 */
	public static Handler mHandler;

	private BluetoothPrinter bluetoothPrinter;

	private boolean isSearchOpened = false;

	private boolean isPrinted = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		bluetoothPrinter = (BluetoothPrinter) getIntent().getSerializableExtra("btp");
		if (savedInstanceState != null) {
			isSearchOpened = savedInstanceState.getBoolean("isSearchOpened", false);
			isPrinted = savedInstanceState.getBoolean("isPrinted", false);
		}

		mHandler = new MHandler(this);
		DrawerService.addHandler(mHandler);
		startService(new Intent(this, DrawerService.class));
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (isPrinted) {
			return;
		}
		if (DrawerService.workThread != null && DrawerService.workThread.isConnected()) {
			printReceipt();
		} else if (!isSearchOpened) {
			isSearchOpened = true;
			startActivity(new Intent(BluetoothPrinetrActivity.this, SearchBTActivity.class));
		} else {
			// Back from the search screen without a printer connection.
			Toast.makeText(getApplicationContext(), "Receipt submitted and not printed", Toast.LENGTH_LONG).show();
			finish();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("isSearchOpened", isSearchOpened);
		outState.putBoolean("isPrinted", isPrinted);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		DrawerService.delHandler(mHandler);
		mHandler = null;
	}

	private void printReceipt() {
		// Set a horizontal tab stop at column 24
		byte[] bytetabstop = { 0x1B, 0x44, 0x18, 0x00 };
		byte[] bytetab = { 0x09 };
		// Line breaker
		byte[] radioByte = { 0x0D, 0x0A };

		// Title, then one row per receipt value: tab stop, label, tab, value, line break.
		byte[] bytes = DataUtils.byteArraysToBytes(new byte[][] { "COLLECTION RECEIPT".getBytes(), radioByte,
				radioByte, bytetabstop, "RECEIPT NO".getBytes(), bytetab, bluetoothPrinter.getReceiptNo().getBytes(),
				radioByte, bytetabstop, "ACCOUNT NO".getBytes(), bytetab, bluetoothPrinter.getAccNumber().getBytes(),
				radioByte, bytetabstop, "MODE OF PAYMENT".getBytes(), bytetab,
				bluetoothPrinter.getModeOfPayment().getBytes(), radioByte, bytetabstop, "AMOUNT".getBytes(), bytetab,
				bluetoothPrinter.getTotalAmount().getBytes(), radioByte, radioByte, radioByte });

		Bundle data = new Bundle();
		data.putByteArray("bytespara1", bytes);
		data.putInt("intpara1", 0);
		data.putInt("intpara2", bytes.length);
		DrawerService.workThread.handleCmd(100100, data);
		isPrinted = true;
	}

	private void goHome() {
		startActivity(new Intent(BluetoothPrinetrActivity.this, Home.class));
		finish();
	}

	static class MHandler extends Handler {

		WeakReference<BluetoothPrinetrActivity> mActivity;

		MHandler(BluetoothPrinetrActivity activity) {
			mActivity = new WeakReference<BluetoothPrinetrActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			BluetoothPrinetrActivity theActivity = mActivity.get();

			switch (msg.what) {
			case 100101:
				// arg1 of 1 means every byte of the receipt was sent to the printer.
				Toast.makeText(theActivity, msg.arg1 == 1 ? "Receipt printed successfully" : "Printing receipt failed",
						Toast.LENGTH_LONG).show();
				theActivity.goHome();
				break;
			default:
				break;
			}
		}
	}
}
