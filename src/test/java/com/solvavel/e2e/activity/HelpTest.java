/*
 * Drives the Help screen against the stub server: after login, More tile 7 opens Help, whose first
 * pager page holds the FAQ list, a search box, and search and reset buttons. One test lists,
 * searches and opens an FAQ; the other searches without a match and then resets. The list fills
 * from server replies after each action, so counts are polled with await rather than read at once.
 */
package com.solvavel.e2e.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.ensource_fe.AppTest;
import com.solvavel.ensource_fe.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** Help's FAQ list from the server, the search on the server, and one FAQ in full. */
public class HelpTest extends AppTest {

	@Test
	public void faqsAreListedSearchedAndOpened() {
		Home home = loginToHome(USER, PASSWORD);
		moreTile(home, 7);
		HelpBaseActivity help = follow(home);
		View faqs = faqPage(help);
		ListView list = faqs.findViewById(R.id.frequentlyaskedquestionList);
		await("the FAQs", () -> list.getAdapter().getCount() == 4);
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("Why am I logged out?", text(row, R.id.frequentlyaskedquestionRowList));
		// The row cuts the answer after its first 20 characters and adds "...": "Your session
		// timed o" is exactly 20 characters.
		assertEquals("Your session timed o...", text(row, R.id.answerRowList));

		((EditText) faqs.findViewById(R.id.searchFAQs)).setText("emi ");
		// Search goes to the server; "emi ", trailing space included, must leave exactly one FAQ.
		faqs.findViewById(R.id.savebtn).performClick();
		await("the search result", () -> list.getAdapter().getCount() == 1);

		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		FrequentlyAskedQuestionDetails details = follow(help);
		assertEquals("How is the EMI calculated?", text(details.getWindow().getDecorView(), R.id.freqAskedQuestionDetail));
		assertEquals("The EMI is P x r x (1 + r)^n / ((1 + r)^n - 1), where P is the loan amount, r the yearly rate "
				+ "divided by 1200 and n the period in months.", text(details.getWindow().getDecorView(), R.id.freqAnswerDetail));
	}

	@Test
	public void aSearchWithoutMatchesEmptiesTheListAndResetBringsAllBack() {
		Home home = loginToHome(USER, PASSWORD);
		moreTile(home, 7);
		View faqs = faqPage(follow(home));
		ListView list = faqs.findViewById(R.id.frequentlyaskedquestionList);
		await("the FAQs", () -> list.getAdapter().getCount() == 4);
		((EditText) faqs.findViewById(R.id.searchFAQs)).setText("mortgage insurance");
		faqs.findViewById(R.id.savebtn).performClick();
		// No match is reported by a toast, and the list is then expected empty rather than left as
		// it was.
		await("the search result", () -> "Sorry, No FAQs found".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, list.getAdapter().getCount());

		press(faqs.findViewById(R.id.resetbtn));
		await("all FAQs again", () -> list.getAdapter().getCount() == 4);
		assertEquals("", text(faqs, R.id.searchFAQs));
	}

	/** The FAQ fragment's own view: page 0 of Help's pager. */
	private static View faqPage(HelpBaseActivity help) {
		// The fragment and its view come up after the activity, so both are awaited; the FAQ page
		// is taken to be the first fragment.
		await("the FAQ page", () -> !help.getSupportFragmentManager().getFragments().isEmpty()
				&& help.getSupportFragmentManager().getFragments().get(0).getView() != null);
		return help.getSupportFragmentManager().getFragments().get(0).getView();
	}
}
