// Stand-in for Google Play services' map BitmapDescriptor (a map renderer); not the real library.
package com.google.android.gms.maps.model;

/**
 * A marker icon: the default pin in one hue.
 */
public final class BitmapDescriptor {

    private final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }

    public float getHue() {
        return hue;
    }
}
