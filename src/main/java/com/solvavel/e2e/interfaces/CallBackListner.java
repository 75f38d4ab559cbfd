/*
 * Callback reporting a clicked view, its position, and whether a checkbox was clicked.
 */
package com.solvavel.e2e.interfaces;

import android.view.View;

public interface CallBackListner {
    void onViewClick(View view, int position, boolean isCheckBox);
}
