package com.solvavel.e2e.activity;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.ensource_fe.AppTest;
import com.solvavel.ensource_fe.R;

import org.robolectric.shadows.ShadowToast;

/** The user's steps that the tools tests share (issue 14). */
final class ToolsSteps {

	private ToolsSteps() {
	}

	/** Opens Home's "More" tab and taps tile `position` of its grid (HomeFragment), as a finger would. */
	static void tile(Home home, int position) {
		home.findViewById(R.id.linearLayoutMore).performClick();
		AppTest.await("the More grid", () -> home.findViewById(R.id.rvNumbers) != null);
		RecyclerView grid = home.findViewById(R.id.rvNumbers);
		grid.scrollToPosition(position);
		AppTest.await("tile " + position, () -> grid.findViewHolderForAdapterPosition(position) != null);
		grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.layout).performClick();
	}

	/** Presses and releases a view, for the app's buttons that act on touch rather than on click. */
	static void press(View view) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
	}

	/** The message of the latest CommonHelper.showCustomAlert toast, or null when none was shown. */
	static String alert() {
		Toast toast = ShadowToast.getLatestToast();
		return toast == null || toast.getView() == null ? null
				: ((TextView) toast.getView().findViewById(R.id.message)).getText().toString();
	}
}
