/*
 * Scans for Bluetooth devices, lists each found device as a button, and connects to the tapped one
 * through DrawerService's worker thread. A broadcast receiver registered in onCreate and
 * unregistered in onDestroy adds the buttons and toggles the progress bar during discovery. A
 * handler added to DrawerService reports the connection result for message 100005 and closes the
 * progress dialog. Home and back use touch listeners that dim the button on press. A 15 second
 * timer warns when the list is still empty.
 */
package com.solvavel.myactivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.helper.IssueReceiptHelper;
import com.solvavel.ensource_fe.R;
import com.solvavel.myprinter.DrawerService;

import java.lang.ref.WeakReference;

public class SearchBTActivity extends Activity implements View.OnClickListener {
	private static String TAG = SearchBTActivity.class.getSimpleName();
	/**
	 * Static and shared. It is replaced in onCreate and removed from DrawerService in onDestroy.
	 */
	private static Handler mHandler;
	private BroadcastReceiver broadcastReceiver = null;
	private IntentFilter intentFilter = null;
	private ProgressBar progressBarSearchStatus;
	private LinearLayout linearlayoutdevices;
	private ProgressDialog dialog;
	private ToggleButton logout;
	private Button backBtn;
	private Button nextBtn;
	private Button saveBtn;
	private Button resetBtn;
	private Button homeBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_searchbt);
		// Must come before clickOnListener, which attaches listeners to homeBtn and backBtn
		// assigned here.
		initializeAllViews();
		clickOnListener();
		findViewById(R.id.buttonSearch).setOnClickListener(this);

		progressBarSearchStatus = (ProgressBar) findViewById(R.id.progressBarSearchStatus);
		linearlayoutdevices = (LinearLayout) findViewById(R.id.linearlayoutdevices);
		// One dialog is reused for every connection attempt and closed by the handler.
		dialog = new ProgressDialog(this);

		initBroadcast();

		mHandler = new MHandler(this);
		DrawerService.addHandler(mHandler);
	}

	private void clickOnListener() {

		// On ACTION_DOWN the button dims to 0.6. On ACTION_UP it restores to 1 and asks for
		// confirmation. Returning true consumes both events; other actions return false.
		homeBtn.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN: {
						homeBtn.setAlpha(0.6f);
						return true;
					}
					case MotionEvent.ACTION_UP: {
						homeBtn.setAlpha(1f);
						AlertDialog.Builder alertDialogBuilder = IssueReceiptHelper.
								defaultDialog(SearchBTActivity.this, "Are you sure you want to go to the home page ?");
						// Confirming shows a cancellation toast, opens Home and finishes this
						// screen.
						alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								Toast.makeText(getApplicationContext(), "Printing receipt process cancelled", Toast.LENGTH_SHORT).show();
								Intent loginIntent = new Intent(SearchBTActivity.this, Home.class);
								startActivity(loginIntent);
								finish();
							}
						});
						AlertDialog alertDialog = alertDialogBuilder.create();
						// Gives the dialog a transparent background and no title bar.
						alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
						alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						alertDialog.show();
						return true;
					}
				}
				return false;
			}
		});

		backBtn.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN: {
						backBtn.setAlpha(0.6f);
						return true;
					}
					case MotionEvent.ACTION_UP: {
						// The back button leaves through the normal back handling on release.
						onBackPressed();
						return true;
					}
				}
				return false;
			}
		});
	}

	private void initializeAllViews() {
		logout = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		// Hides the logout toggle. Next, save and reset are dimmed to 0.5 and get no listeners
		// here.
		logout.setVisibility(View.GONE);
		backBtn = (Button) findViewById(R.id.backbutton);
		homeBtn = (Button) findViewById(R.id.homebutton);
		nextBtn = (Button) findViewById(R.id.nextbtn);
		resetBtn = (Button) findViewById(R.id.resetbtn);
		saveBtn = (Button) findViewById(R.id.savebtn);
		nextBtn.setAlpha(0.5f);
		saveBtn.setAlpha(0.5f);
		resetBtn.setAlpha(0.5f);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		DrawerService.delHandler(mHandler);
		mHandler = null;
		// Unregisters the receiver after the handler is removed.
		uninitBroadcast();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.buttonSearch:

			BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

			// A null default adapter means the device has no Bluetooth, so the screen closes.
			if (null == adapter) {
				finish();
				break;
			}

			if (!adapter.isEnabled()) {
				// When enable() returns false the screen closes instead of scanning.
				if (!adapter.enable()) {
					finish();
					break;
				}

				while (!adapter.isEnabled()) {
				}
			}

			startCounter();
			// Cancelling first restarts any scan already running. Clearing the list means only
			// devices from this scan are shown.
			adapter.cancelDiscovery();
			linearlayoutdevices.removeAllViews();
			adapter.startDiscovery();

			break;
		default:
			break;
		}
	}

	private void startCounter() {

		// Runs 15000 ms and ticks every 1000 ms; for example, 14999 remaining logs 14. A new timer
		// starts on each search and is not tied to the end of discovery.
		new CountDownTimer(15000, 1000) {

			public void onTick(long millisUntilFinished) {
				Log.e(TAG, "seconds remaining: " + millisUntilFinished / 1000);
			}

			public void onFinish() {
				if (linearlayoutdevices.getChildCount() <= 0) {
					Toast.makeText(SearchBTActivity.this, "No Bluetooth devices found",
							Toast.LENGTH_LONG).show();
				}
			}

		}.start();

	}

	private void initBroadcast() {
		broadcastReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String action = intent.getAction();
				// Read for every action. It is only used for ACTION_FOUND, where a null device is
				// ignored.
				BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
				if (BluetoothDevice.ACTION_FOUND.equals(action)) {
					if (device == null) {
						return;
					}

					final String address = device.getAddress();
					String name = device.getName();
					// A missing name, or a name equal to the address, is replaced by a generic
					// label.
					if (name == null || name.equals(address)) {
						name = "Bluetooth devices";
					}

					Button button = new Button(context);
					button.setText(name + ": " + address);
					button.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
					button.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Shows a non-cancelable dialog that stays up until the handler
							// receives message 100005.
							dialog.setMessage("Connecting " + address);
							dialog.setIndeterminate(true);
							dialog.setCancelable(false);
							dialog.show();

							DrawerService.workThread.connectBt(address);
						}
					});
					// Background alpha 100 out of 255 makes device buttons semi-transparent.
					button.getBackground().setAlpha(100);
					linearlayoutdevices.addView(button);
				} else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
					// The progress bar spins while discovery runs and stops when it finishes.
					progressBarSearchStatus.setIndeterminate(true);
				} else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
					progressBarSearchStatus.setIndeterminate(false);
				}
			}
		};

		intentFilter = new IntentFilter();
		intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
		intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
		intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
		registerReceiver(broadcastReceiver, intentFilter);
	}

	private void uninitBroadcast() {
		// Guards against unregistering when initBroadcast never created the receiver.
		if (null != broadcastReceiver) {
			unregisterReceiver(broadcastReceiver);
		}
	}

	static class MHandler extends Handler {

		/**
		 * A weak reference so the handler does not keep the activity alive.
		 */
		WeakReference<SearchBTActivity> mActivity;

		MHandler(SearchBTActivity activity) {
			mActivity = new WeakReference<SearchBTActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			SearchBTActivity theActivity = mActivity.get();

			switch (msg.what) {
			case 100005:
				// arg1 equal to 1 reports success and any other value failure. In both cases the
				// connecting dialog is cancelled.
				Toast.makeText(theActivity, msg.arg1 == 1 ? "Successful Connection" : "Connection Failed",
						Toast.LENGTH_SHORT).show();
				theActivity.dialog.cancel();
				break;
			default:
				break;
			}
		}
	}

}
