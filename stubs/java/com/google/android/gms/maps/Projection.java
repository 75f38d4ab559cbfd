// Stand-in for Google Play services' map Projection (a map renderer); not the real library.
package com.google.android.gms.maps;

import android.graphics.Point;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;

/**
 * Web Mercator with 256 dp tiles: the camera target sits at the centre of the map's view, and
 * other points are placed from it by the current zoom.
 */
public final class Projection {

    private final LatLng target;
    private final float zoom;
    private final View mapView;

    Projection(LatLng target, float zoom, View mapView) {
        this.target = target;
        this.zoom = zoom;
        this.mapView = mapView;
    }

    public Point toScreenLocation(LatLng location) {
        int centreX = mapView == null ? 0 : mapView.getWidth() / 2;
        int centreY = mapView == null ? 0 : mapView.getHeight() / 2;
        float density = mapView == null ? 1f : mapView.getResources().getDisplayMetrics().density;
        double worldSize = 256 * density * Math.pow(2, zoom);
        double x = (worldX(location) - worldX(target)) * worldSize;
        double y = (worldY(location) - worldY(target)) * worldSize;
        return new Point(centreX + (int) Math.round(x), centreY + (int) Math.round(y));
    }

    private static double worldX(LatLng latLng) {
        return (latLng.longitude + 180) / 360;
    }

    private static double worldY(LatLng latLng) {
        double sin = Math.sin(Math.toRadians(latLng.latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
