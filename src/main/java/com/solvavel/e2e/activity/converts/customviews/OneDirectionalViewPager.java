package com.solvavel.e2e.activity.converts.customviews;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that lets the user swipe only in the allowed direction. "right" allows moving to the
 * page on the right (the next page), "left" to the page on the left (the previous one), "all"
 * both and "none" neither. setCurrentItem works whatever the direction.
 */
public class OneDirectionalViewPager extends ViewPager {

    private float initialXValue;
    private SwipeDirection direction;

    public OneDirectionalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.direction = SwipeDirection.all;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isSwipeAllowed(event)) {
            return super.onTouchEvent(event);
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (isSwipeAllowed(event)) {
            return super.onInterceptTouchEvent(event);
        }
        return false;
    }

    private boolean isSwipeAllowed(MotionEvent event) {
        if (direction == SwipeDirection.all)
            return true;
        if (direction == SwipeDirection.none)
            return false;

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            initialXValue = event.getX();
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float diffX = event.getX() - initialXValue;
            // A finger moving to the right brings in the page on the left, and the other way round.
            if (diffX > 0 && direction == SwipeDirection.right)
                return false;
            if (diffX < 0 && direction == SwipeDirection.left)
                return false;
        }
        return true;
    }

    public void setAllowedSwipeDirection(SwipeDirection direction) {
        this.direction = direction;
    }

}
