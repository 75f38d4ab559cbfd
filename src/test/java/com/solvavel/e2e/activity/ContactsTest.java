/*
 * Drives the Contacts tab end to end against the stub server: adding a contact and its field
 * checks, searching, browsing with the dial, map and SMS actions, editing, and the
 * loan-eligibility form with its result. Every test starts from HomeSteps.freshStart, logs in, and
 * reaches the add, search and results pages through openContacts, whose child fragments share one
 * ViewPager. Saved contacts are read back from the server's "homeContacts" list with contact and
 * fields. That way a check covers what was sent as well as what the screen shows.
 */
package com.solvavel.e2e.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solvavel.e2e.activity.converts.Contact;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.ensource_fe.AppTest;
import com.solvavel.ensource_fe.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import static com.solvavel.e2e.activity.HomeSteps.alerts;
import static com.solvavel.e2e.activity.HomeSteps.pick;
import static com.solvavel.e2e.activity.HomeSteps.row;
import static com.solvavel.e2e.activity.HomeSteps.selected;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Adding, searching, browsing and editing contacts, and a contact's loan eligibility. */
@Config(qualifiers = "w360dp-h780dp") // a phone's screen: the contact lists need the height
public class ContactsTest extends AppTest {

	@Before
	public void fresh() throws Exception {
		// Every test starts from the same server data; allContacts, for one, expects exactly two
		// contacts.
		HomeSteps.freshStart(server);
	}

	@Test
	public void addContact() {
		Contact contacts = openContacts(loginToHome(USER, PASSWORD));
		View add = fragment(contacts.getChildFragmentManager(), AddContactFragment.class).getView();
		fillContact(add, "9876501234", "latha@mail.com");
		saveInBengaluru(add);
		await("the contact kept", () -> contact("9876501234") != null);
		// fields joins the stored values with "|". The ids are what the server kept for the names
		// picked in saveInBengaluru, compared as strings.
		assertEquals("Latha Menon|latha@mail.com|1|11|10|101|501|Summer Homes",
				fields(contact("9876501234"), "name", "emailId", "productId", "subProductId", "stateId", "cityId",
						"branchId", "campaignName"));
		ViewPager tabs = contacts.getView().findViewById(R.id.viewpager);
		await("the search tab", () -> tabs.getCurrentItem() == 1);
		// After a save the pager moves to the search tab at index 1 and the add form is emptied
		// for the next contact.
		assertEquals("", text(add, R.id.firstNameET));
	}

	/** A name with a letter outside Latin-1 reaches the server as typed. */
	@Test
	public void addContactKeepsANameOutsideLatin1() {
		Contact contacts = openContacts(loginToHome(USER, PASSWORD));
		View add = fragment(contacts.getChildFragmentManager(), AddContactFragment.class).getView();
		fillContact(add, "9876501299", "");
		// Only the last name is overwritten after fillContact, so the letter outside Latin-1 is
		// the sole difference from a plain add.
		type(add, R.id.lastNameET, "Mēnon");
		saveInBengaluru(add);
		await("the contact kept", () -> contact("9876501299") != null);
		// The stored name is the first and last names joined by a space.
		assertEquals("Latha Mēnon", fields(contact("9876501299"), "name"));
	}

	@Test
	public void addContactChecksItsFields() {
		Contact contacts = openContacts(loginToHome(USER, PASSWORD));
		View add = fragment(contacts.getChildFragmentManager(), AddContactFragment.class).getView();
		pick(add, R.id.productSpinner, "Secured Car Loan");
		pick(add, R.id.subproductSpinner, "New Car");
		// Counted before any attempt, so the final check proves that no refused save added a
		// record.
		int before = server.list("homeContacts").size();
		// The first three checks alert at once, so assertAlert reads the alert right after the
		// press. Nine digits, then a leading zero, then a rejected e-mail domain are each refused
		// in turn.
		fillContact(add, "987650123", "");
		assertAlert(add, "Mobile number should be 10 digits only");
		fillContact(add, "0987650123", "");
		assertAlert(add, "Mobile Number should not start with zero");
		fillContact(add, "9876501234", "latha@mail.xyz");
		assertAlert(add, "Please Enter Valid E-mail id");
		// the server refuses a mobile number that another contact has
		fillContact(add, "9845098450", "");
		press(add.findViewById(R.id.saveBtnaddContacts));
		// String.valueOf turns a null alert into "null", so the condition can be polled before any
		// dialog has appeared.
		await("the server's answer", () -> String.valueOf(alert()).contains("already exists"));
		assertEquals(before, server.list("homeContacts").size());
	}

	@Test
	public void searchContacts() {
		Contact contacts = openContacts(loginToHome(USER, PASSWORD));
		// level2 opens the search page; its matches show on the pager's third page, index 2.
		contacts.getView().findViewById(R.id.level2).performClick();
		View search = fragment(contacts.getChildFragmentManager(), SearchContactFragment.class).getView();
		type(search, R.id.contactnameET, "nobody");
		press(search.findViewById(R.id.contactSearchBtn));
		// A name with no match only alerts, and the results page is not checked.
		await("the answer", () -> "No data found!".equals(alert()));
		type(search, R.id.contactnameET, "sunita");
		press(search.findViewById(R.id.contactSearchBtn));
		ViewPager tabs = contacts.getView().findViewById(R.id.viewpager);
		await("the results tab", () -> tabs.getCurrentItem() == 2);
		ListView list = results(contacts);
		await("the results", () -> list.getCount() == 1);
		assertEquals("Sunita Patil", text(row(list, 0), R.id.namerowItem));
		assertEquals("Secured Car Loan", text(row(list, 0), R.id.productrowItem));
	}

	@Test
	public void browseContactsAndActOnOne() {
		Home home = loginToHome(USER, PASSWORD);
		ListView list = allContacts(home);
		View row = row(list, 0);
		assertEquals("Kiran Rao", text(row, R.id.namerowItem));
		press(row.findViewById(R.id.phoneImage));
		// Each action starts an activity that is taken off Robolectric's queue in turn, so the
		// three checks stay separate.
		assertEquals("tel:9845098450", Shadows.shadowOf(home).getNextStartedActivity().getDataString());
		press(row.findViewById(R.id.temp_map));
		// Without its scheme, the map intent's data is a zero position followed by the contact's
		// address as the query.
		assertEquals("0,0?q=12 MG Road, Shanthala Nagar, Bengaluru, -560001",
				Shadows.shadowOf(home).getNextStartedActivity().getData().getSchemeSpecificPart());
		press(row.findViewById(R.id.temp_message));
		Intent sms = Shadows.shadowOf(home).getNextStartedActivity();
		// Action and data are joined in one string, so a mismatch in either shows both in the
		// failure message.
		assertEquals(Intent.ACTION_SENDTO + " smsto:9845098450", sms.getAction() + " " + sms.getDataString());
		EditContactActivity edit = openContact(home, list);
		assertEquals("Rao", text(edit.findViewById(R.id.mainFrame), R.id.lastNameET));
		assertEquals("9845098450", text(edit.findViewById(R.id.mainFrame), R.id.phoneNumberET));
	}

	@Test
	public void editContact() {
		EditContactActivity edit = openFirstContact();
		View form = edit.findViewById(R.id.mainFrame);
		// The city spinner is awaited until it shows the stored city, so the pick of Mysuru is
		// made on the loaded list.
		await("the contact's city", () -> "Bengaluru".equals(selected(form, R.id.citySpinner)));
		pick(form, R.id.citySpinner, "Mysuru");
		type(form, R.id.phoneNumberET, "0845098451");
		press(form.findViewById(R.id.saveBtnaddContacts));
		// alerts() is searched rather than matched, since the edit screen may have shown other
		// alerts before this one.
		assertTrue(alerts().contains("Mobile number should not start with zero"));
		type(form, R.id.phoneNumberET, "9845098451");
		type(form, R.id.lastNameET, "Rao-Kamath");
		press(form.findViewById(R.id.saveBtnaddContacts));
		// The success alert is read only after the screen has begun to finish.
		await("the screen to close", edit::isFinishing);
		assertEquals("Contact details updated successfully", alert());
		// The record is looked up by the new number, which proves the number changed. cityId moves
		// from Bengaluru's 101 (see addContact) to 102, and subProductId stays 11.
		assertEquals("Kiran Rao-Kamath|102|11", fields(contact("9845098451"), "name", "cityId", "subProductId"));
	}

	@Test
	public void loanEligibilityWithChartAndShare() {
		EditContactActivity edit = openFirstContact();
		View form = loanForm(edit, "Home Loan", "New Purchase", "60000", "5000", "12", "120", 0);
		// the age stays at the form's 20
		form.findViewById(R.id.saveBtn).performClick();
		// The age is checked even though income and EMIs are valid, so no result screen opens.
		assertEquals("Applicants Age should be between 21 and 60.", alert());
		type(form, R.id.seek_appAge_value, "35");
		form.findViewById(R.id.saveBtn).performClick();
		LoanEligibilityResultActivity result = next(edit, "the result");
		// salaried: an EMI of 60000 / 2 - 5000 = 25000 for 120 months at 12 %, each value beside its caption
		assertEquals("Eligible Loan Amount:\t1742513.05", shown(result, R.id.loanEligibilityAmountTV));
		assertEquals("Monthly Repayment:\t25000.0", shown(result, R.id.monthlyrepaymentTV));
		assertEquals("Sub Product:\tNew Purchase", shown(result, R.id.subProductNameTV));
		assertTrue(((ViewGroup) result.findViewById(R.id.plot_chart)).getChildCount() > 0);
		result.findViewById(R.id.shareViaEmailiv).performClick();
		// The started intent wraps the e-mail intent in EXTRA_INTENT, as a chooser does.
		Intent share = Shadows.shadowOf(result).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		String message = share.getStringExtra(Intent.EXTRA_TEXT);
		// The whole message is the assertion's message, so a failure prints it.
		assertTrue(message, message.startsWith("Dear Kiran Rao,") && message.contains("1742513.05")
				&& message.contains("9876543210"));
		// Save goes on to Home's contacts page
		press(result.findViewById(R.id.savebtn));
		Home home = follow(result);
		// Index 1 of Home's pager is the Contacts page, the same one that openContacts waits for.
		assertEquals(1, ((ViewPager) home.findViewById(R.id.viewpager)).getCurrentItem());
	}

	@Test
	public void loanEligibilityNotMet() {
		EditContactActivity edit = openFirstContact();
		// self employed: 40 % of 40000 is 16000, all of it taken by the current EMIs
		View form = loanForm(edit, "Secured Car Loan", "New Car", "40000", "16000", "9", "60", 1);
		type(form, R.id.seek_appAge_value, "40");
		form.findViewById(R.id.saveBtn).performClick();
		await("the answer", () -> String.valueOf(alert()).startsWith("Condition not satisfied"));
		// A refused condition must not start the result screen.
		assertNull(Shadows.shadowOf(edit).peekNextStartedActivity());
	}

	@Test
	public void loanEligibilityWithTheIncomeCleared() {
		EditContactActivity edit = openFirstContact();
		View form = loanForm(edit, "Home Loan", "New Purchase", "", "5000", "12", "120", 0);
		form.findViewById(R.id.saveBtn).performClick();
		// An empty income counts as out of range, and the alert states the accepted bounds.
		assertEquals("Gross monthly income should be between 25,000 and 10,00,000.", alert());
	}

	// ---- steps

	/** Opens Home's Contacts tab from the bottom bar. */
	static Contact openContacts(Home home) {
		home.findViewById(R.id.linearLayoutContacts).performClick();
		ViewPager pager = home.findViewById(R.id.viewpager);
		// The fragment is fetched only after the pager has moved, so the Contact returned is the
		// visible page.
		await("the contacts page", () -> pager.getCurrentItem() == 1);
		return fragment(home.getSupportFragmentManager(), Contact.class);
	}

	/** Logs in and opens the first contact from the browse tab. */
	static EditContactActivity openFirstContact() {
		Home home = loginToHome(USER, PASSWORD);
		return openContact(home, allContacts(home));
	}

	/** Opens the Contacts tab's browse page; returns its list once it shows all contacts. */
	private static ListView allContacts(Home home) {
		Contact contacts = openContacts(home);
		// level3 shows every contact on the same results fragment that search uses.
		contacts.getView().findViewById(R.id.level3).performClick();
		ListView list = results(contacts);
		// Two is the count of contacts in the fresh data, so the wait also proves nothing was
		// added by earlier steps.
		await("all contacts", () -> list.getCount() == 2);
		return list;
	}

	private static EditContactActivity openContact(Home home, ListView list) {
		list.performItemClick(row(list, 0), 0, 0);
		EditContactActivity edit = next(home, "the contact to open");
		// The details load after the screen opens; the wait needs both the field to exist and a
		// non-empty first name.
		await("its details", () -> edit.findViewById(R.id.firstNameET) != null
				&& text(edit.findViewById(R.id.mainFrame), R.id.firstNameET).length() > 0);
		return edit;
	}

	private static View loanForm(EditContactActivity edit, String product, String subProduct, String income,
			String emis, String rate, String months, int employment) {
		// loadButton swaps the loan form into the same activity's mainFrame, so the form is found
		// there once its first field appears.
		edit.findViewById(R.id.loadButton).performClick();
		await("the loan form", () -> edit.findViewById(R.id.seek_loan1_value) != null);
		View form = edit.findViewById(R.id.mainFrame);
		pick(form, R.id.levelOneProductSpinner, product);
		pick(form, R.id.levelOneSubProductSpinner, subProduct);
		// Income, current EMIs, rate and months go into the four value fields in the order of the
		// parameters; an empty string leaves a field blank.
		type(form, R.id.seek_loan1_value, income);
		type(form, R.id.seek_loan2_vlaue, emis);
		type(form, R.id.seek_loan3_value, rate);
		type(form, R.id.seek_loan4_value, months);
		((RadioGroup) form.findViewById(R.id.radio_emp_status)).getChildAt(employment).performClick();
		return form;
	}

	private static ListView results(Contact contacts) {
		return fragment(contacts.getChildFragmentManager(), ContactSearchResultFragment.class).getView()
				.findViewById(R.id.contactsListView_newScreen);
	}

	/** The caption of the result's value of that id, then the value. */
	private static String shown(LoanEligibilityResultActivity result, int id) {
		ViewGroup row = (ViewGroup) result.findViewById(id).getParent();
		// The caption is the first child of the row holding the value, and the two texts are
		// joined with nothing in between. The tab in the expected strings therefore comes from one
		// of the texts.
		return ((TextView) row.getChildAt(0)).getText() + text(row, id);
	}

	/**
	 * Only the mobile number and e-mail vary between calls, and an empty e-mail leaves that field
	 * blank.
	 */
	private static void fillContact(View form, String mobile, String email) {
		type(form, R.id.firstNameET, "Latha");
		type(form, R.id.lastNameET, "Menon");
		type(form, R.id.phoneNumberET, mobile);
		type(form, R.id.emailET, email);
		type(form, R.id.addressET, "7 Church Street");
		type(form, R.id.campaignNameET, "Summer Homes");
	}

	/** Picks the place, product and hub of a Bengaluru home-loan contact and saves it. */
	private static void saveInBengaluru(View form) {
		pick(form, R.id.stateSpinner, "Karnataka");
		pick(form, R.id.citySpinner, "Bengaluru");
		pick(form, R.id.productSpinner, "Home Loan");
		pick(form, R.id.subproductSpinner, "New Purchase");
		pick(form, R.id.hubSpinner, "Bengaluru Hub");
		press(form.findViewById(R.id.saveBtnaddContacts));
	}

	/**
	 * No waiting: this suits only checks the form makes before anything is sent.
	 */
	private static void assertAlert(View form, String message) {
		press(form.findViewById(R.id.saveBtnaddContacts));
		assertEquals(message, alert());
	}

	/** The server's contact with that mobile number, or null. */
	private static JsonObject contact(String mobile) {
		// The first record with that number is returned, and null while none exists, which lets
		// await poll it.
		for (JsonElement e : server.list("homeContacts"))
			if (mobile.equals(e.getAsJsonObject().get("mobileNumber").getAsString()))
				return e.getAsJsonObject();
		return null;
	}

	private static String fields(JsonObject o, String... names) {
		StringBuilder b = new StringBuilder();
		for (String n : names)
			b.append(b.length() == 0 ? "" : "|").append(o.get(n).getAsString());
		return b.toString();
	}
}
