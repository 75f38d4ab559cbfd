/*
 * Covers issuing collection receipts online and offline, and printing them over Bluetooth, against
 * the test server and the app's local database. Each test logs in and opens More, then builds the
 * issue screen from an intent after storing allocated receipt numbers the way the sync stores
 * them. Helpers fill the account and cash fields, submit, and answer the confirmation and print
 * dialogs, while assertions read the server's kept receipts, its log and the local tables.
 * Printing tests start the printer service the screen requested, connect to a discovered device
 * and read the bytes sent. The printer service controller is static, set by
 * startRequestedPrinterService and destroyed after each test.
 */
package com.solvavel.e2e.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lvrenyang.io.BTPort;
import com.solvavel.commons.dao.DataBaseHandler;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.dao.EcollectDAO;
import com.solvavel.e2e.pojo.Receipt;
import com.solvavel.ensource_fe.AppTest;
import com.solvavel.ensource_fe.R;
import com.solvavel.myactivity.SearchBTActivity;
import com.solvavel.myprinter.BluetoothPrinetrActivity;
import com.solvavel.myprinter.DrawerService;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Collection receipts and the receipt printer, against the server replacement. */
public class ReceiptTest extends AppTest {

	private static ServiceController<DrawerService> printerService;

	@After
	public void stopPrinterService() {
		// Tests that never print leave this null, so there is nothing to destroy.
		if (printerService != null)
			printerService.destroy();
		printerService = null;
	}

	// A cash receipt issued online, on a number the sync got from the server, is kept by the server and
	// handed to the printer
	@Test
	public void issueCashReceiptOnline() throws Exception {
		Home home = openMore();
		// The sync fetches this agent's allocated receipt numbers, so the issue screen opened next
		// can show one of them.
		sync();
		// No numbers are passed, so the receipt number shown comes from the sync alone.
		IssueReceiptActivity issue = issueScreen(home);
		String number = text(issue, R.id.receiptno);
		// The shown number has to be one the server allocated, quoted as a JSON string in its
		// allocation list.
		assertTrue(number, server.list("ecollectAllocations").toString().contains("\"" + number + "\""));
		enterAccount(issue, "00001234");
		await("the customer's details", () -> text(issue, R.id.cust_name).equals("Ravi Kumar"));
		assertEquals("9845012345", text(issue, R.id.mobileno));
		// Three thousand-notes make 3000, the same as the amount paid, so the totals agree.
		cash(issue, "3", "3000");
		submit(issue);
		// The first yes confirms the receipt and sends it to the server.
		yes();
		await("the receipt kept", () -> dialog().contains("RECEIPT SUBMITTED SUCCESSFULLY"));
		JsonObject kept = keptReceipt(number);
		assertEquals(3000, kept.get("amount").getAsInt());
		// The account typed as "00001234" is kept by the server as "1234", without its leading
		// zeros.
		assertEquals("1234", kept.get("customerAccountNo").getAsString());
		assertEquals("CASH", kept.getAsJsonObject("paymentDenominationDetailsInfo").get("paymentMode").getAsString());
		assertEquals(3, kept.getAsJsonObject("paymentDenominationDetailsInfo").get("d1000x").getAsInt());
		// The second yes accepts printing, which starts the printer screen.
		yes();
		Intent print = Shadows.shadowOf(issue).getNextStartedActivity();
		assertEquals(BluetoothPrinetrActivity.class.getName(), print.getComponent().getClassName());
		assertEquals(1, count("SELECT * FROM IssuedReceiptsPerDay WHERE totalReceipts=1 AND totalAmount=3000"));
		// Once the server keeps the receipt, its number is removed from the numbers allocated on
		// the device.
		assertEquals(0, count("SELECT * FROM ReceiptsAllocated WHERE ReceiptNumber='" + number + "'"));
	}

	// Offline, then the sync: the receipt stored on the device goes up on the next sync
	@Test
	public void offlineReceiptGoesUpOnTheNextSync() throws Exception {
		Home home = openMore();
		sync();
		// The network active before going offline is kept, so it can be restored before the next
		// sync.
		NetworkInfo network = offline();
		// No numbers are given, so the receipt takes a number stored by the earlier sync.
		IssueReceiptActivity issue = fillOffline(home, "2000");
		String number = text(issue, R.id.receiptno);
		submit(issue);
		yes();
		// Offline, the number is not removed but marked USED, so it cannot be issued twice before
		// the sync.
		assertEquals(1, count("SELECT * FROM ReceiptsAllocated WHERE ReceiptNumber='" + number + "' AND status='USED'"));
		// Restoring the saved network makes the next sync see the device online again.
		Shadows.shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(network);
		sync();
		JsonObject kept = keptReceipt(number);
		assertEquals("5678/2000", kept.get("customerAccountNo").getAsString() + "/" + kept.get("amount").getAsInt());
		// After the sync has sent the receipt, its local copy and its allocated number are both
		// removed.
		assertEquals(0, count("SELECT * FROM ReceiptDetails WHERE ReceiptNumber='" + number + "'"));
		assertEquals(0, count("SELECT * FROM ReceiptsAllocated WHERE ReceiptNumber='" + number + "'"));
	}

	// Offline, then printed: the receipt is stored on the device, a printer is found, connected and prints it
	@Test
	public void offlineReceiptIsStoredThenPrintedOnAPrinterFound() {
		Home home = openMore();
		offline();
		// Offline there is no sync, so the receipt number is stored directly.
		IssueReceiptActivity issue = issueScreen(home, "R0001021");
		enterAccount(issue, "00005678");
		type(issue, R.id.cust_name, "Meena Iyer");
		type(issue, R.id.mobileno, "9845067890");
		cash(issue, "1", "1000");
		((EditText) issue.findViewById(R.id.tennumber)).setText("5");
		type(issue, R.id.amountPaidEditText, "1050");
		submit(issue);
		yes();
		// An offline receipt is split over four tables, and each of them must hold exactly one row
		// for this number.
		assertEquals(1, count("SELECT * FROM ReceiptDetails WHERE ReceiptNumber='R0001021' AND AccountNumber='5678'"));
		assertEquals(1, count("SELECT * FROM PaymentDenominations WHERE ReceiptNumber='R0001021'"));
		assertEquals(1, count("SELECT * FROM PaymentBasic WHERE ReceiptNumber='R0001021'"));
		assertEquals(1, count("SELECT * FROM ReceiptsAllocated WHERE ReceiptNumber='R0001021' AND status='USED'"));
		assertEquals(1, count("SELECT * FROM IssuedReceiptsPerDay WHERE totalReceipts=1 AND totalAmount=1050"));
		yes();
		// The print screen is built from the intent the issue screen started, so it gets the
		// receipt passed in that intent.
		ActivityController<BluetoothPrinetrActivity> pc = Robolectric.buildActivity(BluetoothPrinetrActivity.class,
				Shadows.shadowOf(issue).getNextStartedActivity()).setup();
		BluetoothPrinetrActivity printer = pc.get();
		// The screen only asks for the service; the test starts it, as the host would, before the
		// search screen is used.
		startRequestedPrinterService(printer);
		SearchBTActivity search = follow(printer);
		// The print screen is paused while the search screen is in front and resumed after it
		// closes, so the connection is picked up on resume.
		pc.pause();
		connectPrinter(search);
		pc.resume();
		await("the receipt printed", () -> "Receipt printed successfully".equals(ShadowToast.getTextOfLatestToast()));
		// BTPort.PRINTED collects the bytes sent to the printer; the receipt text is read back as
		// ASCII.
		String printed = new String(BTPort.PRINTED.toByteArray(), StandardCharsets.US_ASCII);
		assertTrue(printed, printed.contains("RECEIPT NO\tR0001021") && printed.contains("AMOUNT\t1050"));
		// After printing, the print screen returns to Home.
		assertEquals(Home.class.getName(), Shadows.shadowOf(printer).getNextStartedActivity().getComponent().getClassName());
	}

	// The device is turned while the printer is still printing the receipt; the new screen prints it no second time
	@Test
	public void receiptTurnedWhilePrintingIsPrintedOnce() throws Exception {
		Home home = openMore();
		offline();
		IssueReceiptActivity issue = fillOffline(home, "1000", "R0001061");
		submit(issue);
		yes();
		// The first yes confirms the receipt and the second accepts printing.
		yes();
		ActivityController<BluetoothPrinetrActivity> pc = Robolectric.buildActivity(BluetoothPrinetrActivity.class,
				Shadows.shadowOf(issue).getNextStartedActivity()).setup();
		startRequestedPrinterService(pc.get());
		SearchBTActivity search = follow(pc.get());
		pc.pause();
		connectPrinter(search);
		// the printer is still busy with the receipt when the device is turned
		CountDownLatch printing = new CountDownLatch(1), printed = new CountDownLatch(1);
		// Work posted to this handler runs on the printer service's own worker thread.
		Handler printer = new Handler(DrawerService.workThread.getLooper());
		// This task blocks the worker until the latch is released, so the print job is still
		// pending when the screen is turned.
		printer.post(() -> {
			try {
				printing.await();
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		});
		pc.resume();
		// The screen is recreated while the worker is blocked, which is the moment a second print
		// request could be queued.
		pc.recreate();
		// The looper runs tasks in order, so this countdown runs only after every job queued
		// before it, including any second print.
		printer.post(printed::countDown);
		printing.countDown();
		// Waits for the worker to finish every queued job before the printed output is read.
		printed.await();
		await("the receipt printed", () -> "Receipt printed successfully".equals(ShadowToast.getTextOfLatestToast()));
		String out = new String(BTPort.PRINTED.toByteArray(), StandardCharsets.US_ASCII);
		// Splitting with limit -1 keeps trailing empty parts, so pieces minus one counts
		// occurrences: "aXbXc" gives 3 pieces, meaning 2 receipts.
		assertEquals(out, 1, out.split("RECEIPT NO\tR0001061", -1).length - 1);
		assertEquals(Home.class.getName(), Shadows.shadowOf(pc.get()).getNextStartedActivity().getComponent().getClassName());
	}

	/** The search screen lists the printer that the host's Bluetooth finds nearby, connects to it and is closed. */
	private static void connectPrinter(SearchBTActivity search) {
		// The search button starts discovery; the device is then reported by broadcasting
		// ACTION_FOUND.
		search.findViewById(R.id.buttonSearch).performClick();
		// the host's Bluetooth finds a printer nearby
		BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:AA:BB:CC");
		Shadows.shadowOf(device).setName("Receipt Printer");
		// The ACTION_FOUND broadcast carries the device in EXTRA_DEVICE, as the system sends it
		// when discovery finds one.
		search.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
		LinearLayout devices = search.findViewById(R.id.linearlayoutdevices);
		// Exactly one row is expected, so a device listed twice would fail here.
		await("the printer listed", () -> devices.getChildCount() == 1);
		assertEquals("Receipt Printer: 00:11:22:AA:BB:CC", ((TextView) devices.getChildAt(0)).getText().toString());
		devices.getChildAt(0).performClick();
		// Tapping the row connects, and the toast reports success once the connection is made.
		await("the connection", () -> "Successful Connection".equals(ShadowToast.getTextOfLatestToast()));
		// Closing the search screen lets the print screen resume with the printer connected.
		search.finish();
	}

	// The agent's receipts of this month, listed, and one of them shown read-only
	@Test
	public void myReceiptsOfThisMonth() {
		// R0000990 is one of this month's receipts on the server and is opened from the list.
		IssueReceiptActivity view = viewReceipt(myReceipts(), "R0000990");
		assertEquals("00005678", text(view, R.id.accountno));
		assertEquals("Meena Iyer", text(view, R.id.cust_name));
		assertEquals("Canara Bank", text(view, R.id.bankname));
		assertEquals("8200", text(view, R.id.amountPaidEditText));
		assertEquals("Received", text(view, R.id.paymentstatusTv));
		// A receipt that is only viewed has its account field disabled and its submit button gone.
		assertTrue(!view.findViewById(R.id.accountno).isEnabled() && view.findViewById(R.id.submit).getVisibility() == View.GONE);
	}

	// The receipt number sent to the customer again, by e-mail and by SMS; none to a blank address
	@Test
	public void receiptNumberSentAgain() {
		SearchMyReceiptResultActivity receipts = myReceipts();
		IssueReceiptActivity view = viewReceipt(receipts, "R0000990");
		// Both resend buttons are shown for an existing receipt.
		assertTrue(view.findViewById(R.id.duplicateemailbtn).isShown() && view.findViewById(R.id.duplicatesmsbtn).isShown());
		view.findViewById(R.id.duplicateemailbtn).performClick();
		await("the e-mail", () -> server.log.contains("e-mail to meena.iyer@mail.test: receipt number R0000990"));
		view.findViewById(R.id.duplicatesmsbtn).performClick();
		await("the SMS", () -> server.log.contains("SMS to 9845067890: receipt number R0000990"));
		// Once both sends are logged, the last message is the success text.
		await("the toast", () -> "Successfully sent the receipt number to the customer registered with ENCollect".equals(alert()));
		// a receipt without an e-mail address: the server refuses to send it, and the app says so
		IssueReceiptActivity noEmail = viewReceipt(receipts, "R0000991");
		// The log size is noted first, so the check below looks only at lines added by this tap.
		int logged = server.log.size();
		noEmail.findViewById(R.id.duplicateemailbtn).performClick();
		await("the refusal", () -> "Error code : 400 Unknown Error. Contact Administrator. ".equals(alert()));
		assertTrue(logSince(logged).contains("GET /api/mvp/ecollect/receipt/email -> 400"));
	}

	// The rules: the mistakes the screen checks for, an account the server does not know, and a
	// decimal amount
	@Test
	public void paymentRules() {
		Home home = openMore();
		IssueReceiptActivity issue = issueScreen(home, "R0001031");
		// A six-digit account is refused at once, before any server call, so no wait is needed.
		enterAccount(issue, "000012");
		assertEquals("Entered Account Number doesn’t exist, please contact administrator", alert());
		// The earlier toast carries the same text, so it is cleared before waiting for the
		// server's refusal.
		ShadowToast.reset();
		enterAccount(issue, "00009999");
		await("the server's answer", () -> "Entered Account Number doesn’t exist, please contact administrator".equals(alert()));
		// A refused account leaves the field enabled so another one can be typed.
		assertTrue(issue.findViewById(R.id.accountno).isEnabled());
		enterAccount(issue, "00001234");
		await("the customer's details", () -> text(issue, R.id.cust_name).equals("Ravi Kumar"));
		// Two thousands make 2000 against 1500 paid, so submit refuses the mismatch.
		cash(issue, "2", "1500");
		submit(issue);
		assertEquals("Entered amount paid is not equal to grandtotal", alert());
		((Spinner) issue.findViewById(R.id.paymentmode)).setSelection(2);
		await("the cheque fields", () -> issue.findViewById(R.id.bychequeLayout).getVisibility() == View.VISIBLE);
		submit(issue);
		assertEquals("Please enter the mandatory values marked in red below.", alert());
		type(issue, R.id.bankname, "Canara Bank");
		type(issue, R.id.branchname, "Indiranagar");
		type(issue, R.id.instrumentname, "004513");
		// A five-digit mobile number passes the mandatory check but fails the number check.
		type(issue, R.id.mobileno, "98450");
		submit(issue);
		assertEquals("Invalid mobile no.", alert());
		// Each refusal above stops before the confirmation dialog, so none was shown.
		assertTrue(ShadowAlertDialog.getLatestAlertDialog() == null);

		// a DD of 250.50 typed on the keyboard: the amount field keeps whole numbers only, and that is
		// the amount confirmed and kept
		((Spinner) issue.findViewById(R.id.paymentmode)).setSelection(3);
		// The mobile number is corrected first, so the DD submit below fails only if the amount is
		// wrong.
		type(issue, R.id.mobileno, "9845012345");
		EditText paid = issue.findViewById(R.id.amountPaidEditText);
		// Text committed through the field's input connection goes through the field's input
		// rules, as real typing does.
		InputConnection keyboard = paid.onCreateInputConnection(new EditorInfo());
		keyboard.setSelection(0, paid.length());
		keyboard.commitText("250.50", 1);
		// The dot is dropped, so "250.50" becomes 25050.
		assertEquals("25050", paid.getText().toString());
		submit(issue);
		// The confirmation repeats the amount as entered, 25050.
		assertTrue(dialog(), dialog().contains(" 25050/-"));
		yes();
		await("the receipt kept", () -> dialog().contains("RECEIPT SUBMITTED SUCCESSFULLY"));
		JsonObject kept = keptReceipt("R0001031");
		assertEquals("DD 25050", kept.getAsJsonObject("paymentDenominationDetailsInfo").get("paymentMode").getAsString()
				+ " " + kept.get("amount").getAsInt());
	}

	// The daily limits (5 receipts, 50000 a day): over the amount is refused, and the sixth screen closes
	@Test
	public void dailyLimits() {
		Home home = openMore();
		offline();
		// Four receipts of 12000 make 48000, under the 50000 daily limit.
		String[] paid = { "12000", "12000", "12000", "12000" };
		for (int i = 0; i < paid.length; i++)
			issueOffline(home, "R000110" + i, paid[i]);
		// A fifth receipt of 3000 would bring the day to 51000, over the limit.
		IssueReceiptActivity fifth = fillOffline(home, "3000", "R0001104");
		submit(fifth);
		assertEquals(home.getString(R.string.maxAmountErrMessage), alert());
		// Changing it to 2000 makes the day exactly 50000, which is allowed.
		cash(fifth, "2", "2000");
		submit(fifth);
		yes();
		assertEquals(1, count("SELECT * FROM IssuedReceiptsPerDay WHERE totalReceipts=5 AND totalAmount=50000"));
		// With five receipts issued, the sixth issue screen closes itself as it opens.
		IssueReceiptActivity sixth = issueScreen(home, "R0001105");
		assertTrue(sixth.isFinishing());
		assertEquals(home.getString(R.string.maxLimitErrMsg), alert());
	}

	// The upload chain: the payer's photo, then the change-request document, then the receipt naming both
	@Test
	public void photoAndDocumentGoUpWithTheReceipt() throws Exception {
		Home home = openMore();
		// The log size is noted so only this receipt's requests are counted at the end.
		int logged = server.log.size();
		// The screen checks for a camera feature, so one is declared before the capture button is
		// tapped.
		Shadows.shadowOf(home.getPackageManager()).setSystemFeature("android.hardware.camera", true);
		ActivityController<IssueReceiptActivity> c = Robolectric.buildActivity(IssueReceiptActivity.class,
				issueIntent(home, "R0001011")).setup();
		IssueReceiptActivity issue = c.get();
		enterAccount(issue, "00001234");
		await("the customer's details", () -> text(issue, R.id.cust_name).equals("Ravi Kumar"));
		cash(issue, "1", "1000");
		// the host's camera writes the photo where it was asked to
		issue.findViewById(R.id.capture_pic).performClick();
		Intent camera = Shadows.shadowOf(issue).getNextStartedActivityForResult().intent;
		// The capture intent names the file in its "output" extra, where the photo is written
		// before the result is returned.
		File photo = new File(((android.net.Uri) camera.getParcelableExtra("output")).getPath());
		write(photo, "photo");
		Shadows.shadowOf(issue).receiveResult(camera, Activity.RESULT_OK, new Intent());
		// the change-request form, chosen on the upload screen, comes back as a file path
		issue.findViewById(R.id.change_email).performClick();
		type(issue, R.id.emailid, "ravi.k@mail.test");
		issue.findViewById(R.id.upload_docs).performClick();
		Intent upload = Shadows.shadowOf(issue).getNextStartedActivity();
		// The upload screen is told which screen to return to through the "targetActivity" extra.
		assertEquals(IssueReceiptActivity.class.getName(), upload.getStringExtra("targetActivity"));
		File form = new File(home.getCacheDir(), "change-request.pdf");
		write(form, "%PDF-1.4 form");
		// The document comes back as a new intent with a "filePath" extra, as if the upload screen
		// had returned it.
		c.newIntent(new Intent(home, IssueReceiptActivity.class).putExtra("filePath", form.getPath()));
		submit(issue);
		yes();
		await("the receipt kept", () -> dialog().contains("RECEIPT SUBMITTED SUCCESSFULLY"));
		JsonObject kept = keptReceipt("R0001011");
		assertEquals(photo.getName(), kept.getAsJsonObject("paymentBasic").get("payorImageName").getAsString());
		assertEquals("change-request.pdf", kept.getAsJsonArray("contractPaymentDocs").get(0).getAsJsonObject().get("fileName").getAsString());
		// One receipt POST carries both the photo name and the document.
		assertEquals(1, logSince(logged).stream().filter(l -> l.startsWith("POST /api/mvp/ecollect/add/receipt")).count());
		// not printed: the number is used all the same
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertEquals(0, count("SELECT * FROM ReceiptsAllocated WHERE ReceiptNumber='R0001011'"));
	}

	// The server's other answer: the number was already taken, so the server keeps it under a new one, which is printed
	// and counts towards the day's limits like any receipt kept
	@Test
	public void takenNumberIsReplaced() {
		Home home = openMore();
		// R0000990 is already a receipt on the server, so submitting it makes the server assign a
		// new number.
		IssueReceiptActivity issue = issueScreen(home, "R0000990");
		enterAccount(issue, "00001234");
		await("the customer's details", () -> text(issue, R.id.cust_name).equals("Ravi Kumar"));
		cash(issue, "1", "1000");
		submit(issue);
		yes();
		// The dialog names the replacement number, which starts with R9.
		await("the new number", () -> dialog().contains("replaced with new receipt #: R9"));
		assertEquals(1, count("SELECT * FROM IssuedReceiptsPerDay WHERE totalReceipts=1 AND totalAmount=1000"));
		// The replacement number is taken from the dialog text, between "new receipt #: " and the
		// following full stop.
		String number = dialog().replaceAll(".*new receipt #: (R\\d+)\\..*", "$1");
		assertEquals(1000, keptReceipt(number).get("amount").getAsInt());
		yes();
		Intent print = Shadows.shadowOf(issue).getNextStartedActivity();
		// The print intent carries the replacement number in its "btp" extra, not the number first
		// shown.
		assertEquals(number, ((com.solvavel.e2e.pojo.BluetoothPrinter) print.getSerializableExtra("btp")).getReceiptNo());
	}

	// Offline with the payer's photo, not printed: the photo stays on the device, where the next sync reads it
	@Test
	public void offlineReceiptKeepsItsPhotoForTheSync() throws Exception {
		Home home = openMore();
		offline();
		Shadows.shadowOf(home.getPackageManager()).setSystemFeature("android.hardware.camera", true);
		IssueReceiptActivity issue = fillOffline(home, "1000", "R0001041");
		issue.findViewById(R.id.capture_pic).performClick();
		Intent camera = Shadows.shadowOf(issue).getNextStartedActivityForResult().intent;
		File photo = new File(((android.net.Uri) camera.getParcelableExtra("output")).getPath());
		write(photo, "photo");
		Shadows.shadowOf(issue).receiveResult(camera, Activity.RESULT_OK, new Intent());
		submit(issue);
		yes();
		// Declining to print closes the screen.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		await("the screen closed", issue::isFinishing);
		// The photo is listed in PaymentDocs for the next sync to send.
		assertEquals(1, count("SELECT * FROM PaymentDocs WHERE ReceiptNumber='R0001041'"));
		// The photo file is kept on the device for the sync to read.
		assertTrue(photo.exists());
	}

	// --- the user's steps

	static Home openMore() {
		Home home = loginToHome(USER, PASSWORD);
		// Every receipt test starts on the More page after logging in.
		more(home);
		return home;
	}

	/**
	 * Nothing in the app opens the issue screen: it comes from an intent, with the numbers the sync stored, and the
	 * given ones stored as the sync stores them.
	 */
	static Intent issueIntent(Home home, String... numbers) {
		List<Receipt> allocated = new ArrayList<>();
		for (String n : numbers)
			allocated.add(new Receipt(n.replaceAll("\\D", ""), n));
		// The numbers are stored under the logged-in agent's user name, so the issue screen finds
		// them for that agent.
		EcollectDAO.getInstance(home).storeReceiptNumbersAllocated(allocated, HomeFragment.agentObj.getUser_name());
		return new Intent(home, IssueReceiptActivity.class);
	}

	static IssueReceiptActivity issueScreen(Home home, String... numbers) {
		// setup() creates, starts and resumes the screen after the numbers are stored, so it reads
		// them when it starts.
		return Robolectric.buildActivity(IssueReceiptActivity.class, issueIntent(home, numbers)).setup().get();
	}

	static IssueReceiptActivity fillOffline(Home home, String amount, String... numbers) {
		IssueReceiptActivity issue = issueScreen(home, numbers);
		enterAccount(issue, "00005678");
		type(issue, R.id.cust_name, "Meena Iyer");
		type(issue, R.id.mobileno, "9845067890");
		// The thousands count is the amount divided by 1000, so "2000" gives "2"; amounts that are
		// not whole thousands would not match the total.
		cash(issue, String.valueOf(Integer.parseInt(amount) / 1000), amount);
		return issue;
	}

	static void issueOffline(Home home, String number, String amount) {
		IssueReceiptActivity issue = fillOffline(home, amount, number);
		// Submit, confirm, then decline printing, leaving a stored receipt with no print screen.
		submit(issue);
		yes();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
	}

	/** Searches this month's receipts (the screen starts on it); returns the list. */
	static SearchMyReceiptResultActivity myReceipts() {
		Home home = openMore();
		SearchMyReceiptActivity search = Robolectric.buildActivity(SearchMyReceiptActivity.class,
				new Intent(home, SearchMyReceiptActivity.class)).setup().get();
		// The search screen starts on this month's receipts, so pressing search lists them.
		press(search.findViewById(R.id.searchmrbtn));
		return next(search, "the list");
	}

	/** Taps the row with that number in the list of receipts. */
	static IssueReceiptActivity viewReceipt(SearchMyReceiptResultActivity result, String number) {
		ListView list = result.findViewById(R.id.searchMyReceiptListView);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (((TextView) row.findViewById(R.id.receiptNumTextView)).getText().toString().equals(number)) {
				// Every receipt the tests open belongs to account 00005678, and this is checked on
				// the row before it is tapped.
				assertEquals("00005678", ((TextView) row.findViewById(R.id.customerAccountTV)).getText().toString());
				list.performItemClick(row, i, i);
				return follow(result);
			}
		}
		// Reached only when no row has that number.
		throw new AssertionError("no row " + number);
	}

	static void enterAccount(IssueReceiptActivity issue, String account) {
		EditText field = issue.findViewById(R.id.accountno);
		// The field is enabled first, because a refused or earlier account may have left it
		// disabled.
		field.setEnabled(true);
		field.requestFocus();
		field.setText(account);
		// Moving focus to the amount field makes the account field lose focus, as when the user
		// leaves it after typing.
		issue.findViewById(R.id.amountPaidEditText).requestFocus();
		await("the account looked up", () -> true);
	}

	static void cash(IssueReceiptActivity issue, String thousands, String paid) {
		((Spinner) issue.findViewById(R.id.paymentmode)).setSelection(1);
		await("cash chosen", () -> issue.findViewById(R.id.cashmodelayout).getVisibility() == View.VISIBLE);
		type(issue, R.id.thousandnumber, thousands);
		type(issue, R.id.amountPaidEditText, paid);
	}

	static void submit(IssueReceiptActivity issue) {
		// Old dialogs are cleared, so yes() and dialog() see only the dialogs this submit opens.
		ShadowAlertDialog.reset();
		issue.findViewById(R.id.submit).performClick();
		await("submit", () -> true);
	}

	static void yes() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		await("yes", () -> true);
	}

	static String dialog() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// Gives an empty string when no dialog is shown, so contains checks fail instead of
		// throwing.
		return d == null ? "" : String.valueOf(Shadows.shadowOf(d).getMessage());
	}

	/** The host starts the printer service that the screen asked for. */
	static void startRequestedPrinterService(Activity from) {
		Intent asked = Shadows.shadowOf(from).getNextStartedService();
		// Other services the screen started are skipped until the printer service's intent is
		// found.
		while (!asked.getComponent().getClassName().equals(DrawerService.class.getName()))
			asked = Shadows.shadowOf(from).getNextStartedService();
		// The service is only created from the requested intent; nothing more in its lifecycle is
		// run here.
		printerService = Robolectric.buildService(DrawerService.class, asked).create();
		// Output from earlier tests is cleared, so checks count only this test's printing.
		BTPort.PRINTED.reset();
		// The Bluetooth permissions are granted before the search screen scans and connects.
		Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
				Manifest.permission.BLUETOOTH_SCAN);
	}

	static JsonObject keptReceipt(String number) {
		// Looks through the server's kept receipts for the one with this number.
		for (JsonElement e : server.list("ecollectReceipts"))
			if (e.getAsJsonObject().get("receiptNo").getAsString().equals(number))
				return e.getAsJsonObject();
		throw new AssertionError("the server kept no receipt " + number);
	}

	static int count(String sql) {
		// A new handler opens the app's database, and the count is the number of rows the query
		// returns.
		SQLiteDatabase db = new DataBaseHandler(RuntimeEnvironment.getApplication()).getReadableDatabase();
		try (Cursor c = db.rawQuery(sql, null)) {
			return c.getCount();
		}
	}

	static void write(File file, String content) throws Exception {
		// The parent folders are created first, because the paths the screens name may not exist
		// yet.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(content.getBytes(StandardCharsets.US_ASCII));
		}
	}
}
