package com.solvavel.e2e.helper;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * Layout around the map fragment. The map shows an info window as a picture, so the window's
 * buttons get no touches of their own: while a marker's window is shown, each touch is also handed
 * to the window view, moved to where the window sits above the marker. The map must fill this
 * layout, so that the map's screen points are this layout's points.
 */
public class MapWrapperLayout extends RelativeLayout {
    private GoogleMap map;
    /**
     * The window's bottom edge sits this many pixels above the marker's point (the marker's
     * height).
     */
    private int bottomOffsetPixels;
    private Marker marker;
    private View infoWindow;

    public MapWrapperLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(GoogleMap map, int bottomOffsetPixels) {
        this.map = map;
        this.bottomOffsetPixels = bottomOffsetPixels;
    }

    /**
     * Called from the info window adapter each time the window is built, with the marker it
     * belongs to.
     */
    public void setMarkerWithInfoWindow(Marker marker, View infoWindow) {
        this.marker = marker;
        this.infoWindow = infoWindow;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = false;
        if (marker != null && marker.isInfoWindowShown() && map != null && infoWindow != null) {
            // The window is centred above the marker, so its left edge is half its width left of
            // the marker's point and its top edge its height plus the offset above it.
            Point point = map.getProjection().toScreenLocation(marker.getPosition());
            MotionEvent windowEvent = MotionEvent.obtain(ev);
            windowEvent.offsetLocation(-point.x + (infoWindow.getWidth() / 2),
                    -point.y + infoWindow.getHeight() + bottomOffsetPixels);
            handled = infoWindow.dispatchTouchEvent(windowEvent);
            windowEvent.recycle();
        }
        // A touch the window does not take goes on to the map.
        return handled || super.dispatchTouchEvent(ev);
    }
}
