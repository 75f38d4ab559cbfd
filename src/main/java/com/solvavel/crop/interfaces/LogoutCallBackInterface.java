/*
 * Called with an activity so that the implementer can log the user out from it.
 */
package com.solvavel.crop.interfaces;

import android.app.Activity;

public interface LogoutCallBackInterface {
    void cropAARlogout(Activity activity);
}
