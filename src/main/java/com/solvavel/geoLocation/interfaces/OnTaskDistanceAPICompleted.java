/*
 * Callback that hands back a distance matrix together with a result string.
 */
package com.solvavel.geoLocation.interfaces;

import com.google.maps.model.DistanceMatrix;

public interface OnTaskDistanceAPICompleted {
    void OnTaskDistanceAPICompleted(DistanceMatrix distanceMatrix, String result);
}
