/*
 * Single-method callback, onBackFragment, with no arguments for implementers to handle.
 */
package com.solvavel.e2e.interfaces;

public interface OnBackPressedListener {
    void onBackFragment();
}
