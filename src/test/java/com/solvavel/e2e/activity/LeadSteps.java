package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solvavel.e2e.activity.converts.AddLead;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.ensource_fe.AppTest;
import com.solvavel.ensource_fe.R;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer;

import static com.solvavel.ensource_fe.AppTest.await;
import static com.solvavel.ensource_fe.AppTest.moreTile;
import static com.solvavel.ensource_fe.AppTest.next;
import static com.solvavel.ensource_fe.AppTest.pickDate;
import static com.solvavel.ensource_fe.AppTest.press;
import static com.solvavel.ensource_fe.AppTest.text;
import static com.solvavel.ensource_fe.AppTest.type;

/** The user's steps that the add-lead tests share, and the sync test of an offline lead. */
public final class LeadSteps {

	/** The FIR criteria of the home-loan form, in the form's order. */
	static final String[] FIR = { "ageOfBorrowers", "experienceInBusiness(stability)", "placeOfBusiness",
			"noOfDependants", "noOfEarningFamilyMembers", "noOfMembersInTheFamilydup", "incomeType", "monthlyFamilyIncome",
			"anyOtherSourceOfIncomeOtherThanBusiness", "anyLoanRunning", "isThisASeasonalBusiness", "propertyUsage" };

	private LeadSteps() {
	}

	/**
	 * Spinners as on a device: a choice is reported once, when it changes (the host's default here
	 * reports every setSelection, even of the item already chosen). A rule of the test class: set
	 * before each test, cleared after.
	 */
	public static TestRule deviceSpinners() {
		return new ExternalResource() {
			@Override
			protected void before() {
				System.setProperty("robolectric.useRealSpinnerSelection", "true");
			}

			@Override
			protected void after() {
				System.clearProperty("robolectric.useRealSpinnerSelection");
			}
		};
	}

	/** The More tab, then its "Add Lead" tile; returns the add-lead screen once its first page shows. */
	public static AddLead openAddLead(Home home) {
		moreTile(home, 1);
		AddLead add = next(home, "the add-lead screen");
		// the screen picks its first page 2.5 s after it opens
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		AppTest.settle();
		return add;
	}

	/** Picks a product and its sub-product by place; returns the level-1 form built from their template. */
	public static ViewGroup chooseProduct(AddLead add, int product, int subProduct) {
		((Spinner) add.findViewById(R.id.levelOneProductSpinner)).setSelection(product);
		Spinner sub = add.findViewById(R.id.levelOneSubProductSpinner);
		await("the sub-products", () -> sub.getCount() > 1);
		sub.setSelection(subProduct);
		ViewGroup form = add.findViewById(R.id.level1Layout);
		await("the level-1 form", () -> form.findViewWithTag("firstName") != null);
		return form;
	}

	/** Fills the personal details of the level-1 form (the first name as given). */
	public static void fillPerson(ViewGroup form, String firstName, String mobile) {
		type(form, "firstName", firstName);
		type(form, "lastName", "Desai");
		type(form, "mobileNumber", mobile);
		type(form, "emailID", "kiran.desai@example.com");
		type(form, "loanAmountRequired", "1500000");
		pickDate(form.findViewWithTag("dateOfBirth"), 1988, 4, 20);
		((RadioGroup) form.findViewWithTag("gender")).getChildAt(0).performClick();
		choose(form, "branch(Hub)", 1);
	}

	/** Chooses the option at the same place (1 = first) in every FIR criterion. */
	static void scoreFir(ViewGroup form, int place) {
		for (String criterion : FIR)
			choose(form, criterion, place);
	}

	/** Submit on level 1; waits for the saved lead to be read back and returns it as the server keeps it. */
	public static JsonObject submitLevelOne(AddLead add, String mobile) {
		press(add.findViewById(R.id.SubmitButton));
		await("the lead read back", () -> lead(mobile) != null && add.findViewById(R.id.level2Btn).isEnabled());
		return lead(mobile);
	}

	/** From a saved level 1, the "Level 2" button; returns the level-2 form once the lead fills it. */
	public static ViewGroup toLevelTwo(AddLead add) {
		add.findViewById(R.id.level2Btn).performClick();
		await("level 2", () -> add.viewPager.getCurrentItem() == 1);
		ViewGroup form = page(add, AddLeadLevel2DynamicFragment.class).findViewById(R.id.level2Layout);
		await("the level-2 form", () -> form.findViewWithTag("addressLine1") != null);
		return form;
	}

	/** The level-2 "Level 3" button; returns the level-3 form. */
	public static ViewGroup toLevelThree(AddLead add) {
		page(add, AddLeadLevel2DynamicFragment.class).findViewById(R.id.level3Btn).performClick();
		await("level 3", () -> add.viewPager.getCurrentItem() == 2);
		ViewGroup form = page(add, AddLeadLevel3DynamicFragment.class).findViewById(R.id.level3Layout);
		await("the level-3 form", () -> form.getChildCount() > 0);
		return form;
	}

	/** The view of the given page of a pager screen. */
	public static View page(FragmentActivity activity, Class<? extends Fragment> type) {
		for (Fragment f : activity.getSupportFragmentManager().getFragments())
			if (type.isInstance(f))
				return f.getView();
		throw new AssertionError("no page " + type.getSimpleName());
	}

	/** The lead the server keeps for that mobile number (the newest), or null. */
	public static JsonObject lead(String mobile) {
		JsonObject found = null;
		for (JsonElement e : server().list("leads"))
			if (mobile.equals(text(e.getAsJsonObject(), "mobileNumber")))
				found = e.getAsJsonObject();
		return found;
	}

	/** The lead's one-time code, as the server wrote it to its log. */
	static String otpOf(String leadId) {
		Pattern p = Pattern.compile("one-time code for lead " + leadId + " .*: (\\d+)");
		String code = null;
		for (String line : AppTest.logSince(0)) {
			Matcher m = p.matcher(line);
			if (m.find())
				code = m.group(1);
		}
		return code;
	}

	/** Chooses the option at that place; the spinner reports the choice when it is next laid out. */
	static void choose(ViewGroup form, String tag, int place) {
		((Spinner) form.findViewWithTag(tag)).setSelection(place);
		AppTest.settle();
	}

	/** The activity the given one started last, without starting it. */
	static Intent started(Activity from) {
		return Shadows.shadowOf(from).peekNextStartedActivity();
	}

	private static StubServer server() {
		return AddLeadTest.server();
	}
}
