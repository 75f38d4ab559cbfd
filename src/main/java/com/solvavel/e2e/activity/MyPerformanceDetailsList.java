/*
 * Activity with an empty screen: onCreate only calls the framework and sets no content view.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

public class MyPerformanceDetailsList extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
