// Stand-in for Google Play services' ConnectionResult (a device service); not the real library.
package com.google.android.gms.common;

/**
 * Handed to a failed-connection listener. The stand-in client never fails, so none is made.
 */
public class ConnectionResult {
}
