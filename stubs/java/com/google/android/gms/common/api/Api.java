// Stand-in for Google Play services' API token (a device service); not the real library.
package com.google.android.gms.common.api;

/**
 * Names a service that a GoogleApiClient is built with.
 */
public final class Api {

    private final String name;

    public Api(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
