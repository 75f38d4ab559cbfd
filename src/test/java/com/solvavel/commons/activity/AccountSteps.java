package com.solvavel.commons.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.Login;
import com.solvavel.ensource_fe.AppTest;
import com.solvavel.ensource_fe.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The user's steps that the sign-in and account tests share (issue 7). */
public final class AccountSteps {

	private AccountSteps() {
	}

	/** Starts the app as the launcher does and returns the login screen that it opens. */
	public static Login start() {
		Login login = AppTest.follow(Robolectric.buildActivity(MainActivity.class).setup().get());
		AppTest.await("the login page", () -> login.findViewById(R.id.loginbtn) != null);
		return login;
	}

	/** Types the user name, the password and the captcha shown, and presses Login. */
	public static void logIn(Login login, String user, String password) {
		((EditText) login.findViewById(R.id.userName)).setText(user);
		((EditText) login.findViewById(R.id.password)).setText(password);
		String captcha = ((TextView) login.findViewById(R.id.customcaptchaet)).getText().toString();
		((EditText) login.findViewById(R.id.captchaet)).setText(captcha.replace(" ", ""));
		login.findViewById(R.id.loginbtn).performClick();
	}

	/** Opens Home's "More" page (HomeFragment) through the bottom bar. */
	public static void more(Home home) {
		home.findViewById(R.id.linearLayoutMore).performClick();
		AppTest.await("the More grid", () -> home.findViewById(R.id.rvNumbers) != null);
	}

	/** Taps tile `position` of Home's "More" page. */
	public static void moreTile(Home home, int position) {
		more(home);
		RecyclerView grid = home.findViewById(R.id.rvNumbers);
		grid.scrollToPosition(position);
		AppTest.await("tile " + position, () -> grid.findViewHolderForAdapterPosition(position) != null);
		grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.layout).performClick();
	}

	/** Presses and releases a view, for the app's buttons that act on touch rather than on click. */
	public static void press(View view) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
	}

	/** The text of the latest toast: the message of a CommonHelper alert, or a plain toast's text. */
	public static String alert() {
		Toast toast = ShadowToast.getLatestToast();
		if (toast != null && toast.getView() != null && toast.getView().findViewById(R.id.message) != null)
			return ((TextView) toast.getView().findViewById(R.id.message)).getText().toString();
		return ShadowToast.getTextOfLatestToast();
	}

	/** The one-time code that the server made last for `forWhom`, as the user reads it. */
	public static String code(StubServer server, String forWhom) {
		String code = null;
		for (String line : server.log.toArray(new String[0]))
			if (line.startsWith("one-time code for " + forWhom + ": "))
				code = line.substring(line.lastIndexOf(' ') + 1);
		return code;
	}

	/** How many times the server logged that line. */
	public static long count(StubServer server, String line) {
		return java.util.Arrays.stream(server.log.toArray(new String[0])).filter(line::equals).count();
	}

	/** The host's part: the network goes away. */
	public static void offline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		Shadows.shadowOf(cm).setActiveNetworkInfo(null);
	}
}
