package com.solvavel.myactivity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.widget.LinearLayout;

import com.lvrenyang.io.BTPort;
import com.solvavel.ensource_fe.AppTest;
import com.solvavel.ensource_fe.R;
import com.solvavel.myprinter.DrawerService;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The sample form printed on the Bluetooth printer (nothing in the app opens FormActivity). */
public class PrinterTest extends AppTest {

	private ServiceController<DrawerService> service;

	@After
	public void stopService() {
		if (service != null)
			service.destroy();
	}

	@Test
	public void printForm() {
		FormActivity form = Robolectric.buildActivity(FormActivity.class).setup().get();
		// the host starts the printer service that the screen asked for
		Intent asked = Shadows.shadowOf(form).getNextStartedService();
		assertEquals(DrawerService.class.getName(), asked.getComponent().getClassName());
		service = Robolectric.buildService(DrawerService.class, asked).create();
		BTPort.PRINTED.reset();
		form.findViewById(R.id.buttonPrintForm).performClick();
		assertEquals("Please connect to the printer.", ShadowToast.getTextOfLatestToast());
		// the printer is connected on the search screen, where the host's Bluetooth finds it
		Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
				Manifest.permission.BLUETOOTH_SCAN);
		SearchBTActivity search = Robolectric.buildActivity(SearchBTActivity.class).setup().get();
		search.findViewById(R.id.buttonSearch).performClick();
		BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:AA:BB:CC");
		search.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
		LinearLayout devices = search.findViewById(R.id.linearlayoutdevices);
		await("the printer listed", () -> devices.getChildCount() == 1);
		devices.getChildAt(0).performClick();
		await("the connection", () -> "Successful Connection".equals(ShadowToast.getTextOfLatestToast()));
		form.findViewById(R.id.buttonPrintForm).performClick();
		await("the form printed", () -> "Success".equals(ShadowToast.getTextOfLatestToast()));
		String printed = new String(BTPort.PRINTED.toByteArray(), StandardCharsets.US_ASCII);
		assertTrue(printed, printed.startsWith("\u001bD\u0018\u0000FRUITS\tPRICE\r\n\r\n") && printed.contains("BEETROOT\t1000\r\n"));
	}
}
