/*
 * Lists the swipe directions that OneDirectionalViewPager can allow: all, left, right or none.
 */
package com.solvavel.e2e.activity.converts.customviews;

public enum SwipeDirection {
    all, left, right, none
}
