/*
 * Callback receiving a clicked view and its integer position within the list.
 */
package com.solvavel.e2e.interfaces;

import android.view.View;

public interface RecyclerItemClicked {
    void itemClicked(View view, int position);
}
