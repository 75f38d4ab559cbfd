/*
 * Single-method callback that hands an android.location.Location to the implementer.
 */
package com.solvavel.e2e.interfaces;

import android.location.Location;

public interface OnFetchUserLocation {
    void onFetchUserLocation(Location location);
}
