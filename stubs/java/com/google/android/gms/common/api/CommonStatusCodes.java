// Stand-in for Google Play services' CommonStatusCodes (a device service); not the real library.
package com.google.android.gms.common.api;

public class CommonStatusCodes {

    public static final int SUCCESS = 0;
    public static final int RESOLUTION_REQUIRED = 6;
}
