package com.solvavel.e2e.swipelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

/**
 * ListView whose rows can be slid sideways. The swipe mode says which directions may be swiped
 * (0 none, 1 both, 2 right, 3 left). The action of a direction says what a swipe past half way
 * does: 0 (reveal) leaves the row open, with the offset of that side still in view; 2 (choice)
 * toggles the row's checked state and slides it back; any other value slides it back. One row
 * is open at a time: a touch on another row, or a swipe back, closes it.
 */
public class SwipeListView extends ListView {

	private static final int SWIPE_MODE_BOTH = 1;
	private static final int SWIPE_MODE_RIGHT = 2;
	private static final int SWIPE_MODE_LEFT = 3;
	private static final int SWIPE_ACTION_REVEAL = 0;
	private static final int SWIPE_ACTION_CHOICE = 2;

	private int swipeMode = SWIPE_MODE_BOTH;
	private int swipeActionLeft = SWIPE_ACTION_REVEAL;
	private int swipeActionRight = SWIPE_ACTION_REVEAL;
	private float offsetLeft;
	private float offsetRight;
	private long animationTime;
	private boolean swipeOpenOnLongPress = true;

	private int touchSlop;
	private float downX, downY;
	private int downPosition = INVALID_POSITION;
	private View downView;
	private boolean swiping;
	private boolean scrolling;
	private int openedPosition = INVALID_POSITION;
	private View openedView;
	private float openedTranslation;
	private boolean longPressOpened;

	/**
	 * Opens the pressed row when the press lasts for the long press time.
	 */
	private final Runnable longPressOpen = new Runnable() {
		@Override
		public void run() {
			if (downView == null || downPosition == openedPosition) {
				return;
			}
			if (isAllowed(true) && swipeActionLeft == SWIPE_ACTION_REVEAL) {
				open(downView, downPosition, true);
			} else if (isAllowed(false) && swipeActionRight == SWIPE_ACTION_REVEAL) {
				open(downView, downPosition, false);
			}
			longPressOpened = downPosition == openedPosition;
		}
	};

	public SwipeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		animationTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
		setRecyclerListener(new RecyclerListener() {
			@Override
			public void onMovedToScrapHeap(View view) {
				// A recycled row comes back for another position, so it must come back closed.
				if (view.getTranslationX() != 0) {
					view.animate().cancel();
					view.setTranslationX(0);
					if (view == openedView) {
						openedPosition = INVALID_POSITION;
						openedView = null;
					}
				}
			}
		});
	}

	public void setSwipeMode(int swipeMode) {
		this.swipeMode = swipeMode;
	}

	public void setSwipeActionLeft(int swipeActionLeft) {
		this.swipeActionLeft = swipeActionLeft;
	}

	public void setSwipeActionRight(int swipeActionRight) {
		this.swipeActionRight = swipeActionRight;
	}

	/**
	 * Width in pixels of the row that stays in view when it is open to the left.
	 */
	public void setOffsetLeft(float offsetLeft) {
		this.offsetLeft = offsetLeft;
	}

	/**
	 * Width in pixels of the row that stays in view when it is open to the right.
	 */
	public void setOffsetRight(float offsetRight) {
		this.offsetRight = offsetRight;
	}

	/**
	 * Duration in milliseconds of the open and close slides.
	 */
	public void setAnimationTime(long animationTime) {
		this.animationTime = animationTime;
	}

	public void setSwipeOpenOnLongPress(boolean swipeOpenOnLongPress) {
		this.swipeOpenOnLongPress = swipeOpenOnLongPress;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			swiping = false;
			scrolling = false;
			longPressOpened = false;
			downPosition = pointToPosition((int) downX, (int) downY);
			downView = downPosition == INVALID_POSITION ? null
					: getChildAt(downPosition - getFirstVisiblePosition());
			if (openedPosition != INVALID_POSITION && openedPosition != downPosition) {
				closeOpened();
			}
			if (swipeOpenOnLongPress && downView != null) {
				postDelayed(longPressOpen, ViewConfiguration.getLongPressTimeout());
			}
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = ev.getX() - downX;
			float dy = ev.getY() - downY;
			if (swiping) {
				moveDownView(dx);
				return true;
			}
			if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
				removeCallbacks(longPressOpen);
			}
			if (!scrolling && downView != null && Math.abs(dx) > touchSlop
					&& Math.abs(dx) > Math.abs(dy)
					&& (downPosition == openedPosition || isAllowed(dx < 0))) {
				swiping = true;
				if (getParent() != null) {
					getParent().requestDisallowInterceptTouchEvent(true);
				}
				// The rows and the list itself lose the gesture, so no click or scroll follows.
				MotionEvent cancel = MotionEvent.obtain(ev);
				cancel.setAction(MotionEvent.ACTION_CANCEL);
				super.dispatchTouchEvent(cancel);
				cancel.recycle();
				moveDownView(dx);
				return true;
			}
			if (Math.abs(dy) > touchSlop) {
				scrolling = true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			removeCallbacks(longPressOpen);
			if (swiping) {
				swiping = false;
				finishSwipe(ev.getActionMasked() == MotionEvent.ACTION_CANCEL);
				return true;
			}
			if (longPressOpened) {
				// The row opened by the long press is not clicked when the finger lifts.
				longPressOpened = false;
				MotionEvent cancel = MotionEvent.obtain(ev);
				cancel.setAction(MotionEvent.ACTION_CANCEL);
				super.dispatchTouchEvent(cancel);
				cancel.recycle();
				return true;
			}
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	private boolean isAllowed(boolean left) {
		if (swipeMode == SWIPE_MODE_BOTH) {
			return true;
		}
		return left ? swipeMode == SWIPE_MODE_LEFT : swipeMode == SWIPE_MODE_RIGHT;
	}

	private float maxLeft() {
		return Math.max(0, getWidth() - offsetLeft);
	}

	private float maxRight() {
		return Math.max(0, getWidth() - offsetRight);
	}

	/**
	 * Follows the finger, within the directions allowed; an open row can always go back to 0.
	 */
	private void moveDownView(float dx) {
		boolean isOpen = downPosition == openedPosition;
		float translation = (isOpen ? openedTranslation : 0) + dx;
		float min = isAllowed(true) ? -maxLeft() : 0;
		float max = isAllowed(false) ? maxRight() : 0;
		if (isOpen) {
			min = Math.min(min, openedTranslation);
			max = Math.max(max, openedTranslation);
		}
		downView.setTranslationX(Math.max(min, Math.min(max, translation)));
	}

	private void finishSwipe(boolean cancelled) {
		float translation = downView.getTranslationX();
		if (downPosition == openedPosition) {
			// An open row closes when pushed back past half way, and stays open otherwise.
			if (cancelled || Math.signum(translation) != Math.signum(openedTranslation)
					|| Math.abs(translation) < Math.abs(openedTranslation) / 2) {
				closeOpened();
			} else {
				slide(downView, openedTranslation);
			}
			return;
		}
		boolean left = translation < 0;
		float full = left ? maxLeft() : maxRight();
		boolean farEnough = !cancelled && full > 0 && Math.abs(translation) > full / 2;
		int action = left ? swipeActionLeft : swipeActionRight;
		if (farEnough && action == SWIPE_ACTION_REVEAL) {
			open(downView, downPosition, left);
		} else {
			if (farEnough && action == SWIPE_ACTION_CHOICE) {
				setItemChecked(downPosition, !isItemChecked(downPosition));
			}
			slide(downView, 0);
		}
	}

	private void open(View view, int position, boolean left) {
		if (openedPosition != INVALID_POSITION && openedPosition != position) {
			closeOpened();
		}
		openedPosition = position;
		openedView = view;
		openedTranslation = left ? -maxLeft() : maxRight();
		slide(view, openedTranslation);
	}

	private void closeOpened() {
		View view = getChildAt(openedPosition - getFirstVisiblePosition());
		openedPosition = INVALID_POSITION;
		openedView = null;
		if (view != null) {
			slide(view, 0);
		}
	}

	private void slide(View view, float translation) {
		view.animate().translationX(translation).setDuration(animationTime);
	}

}
