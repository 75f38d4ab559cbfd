package com.solvavel.e2e.helper;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.Marker;

/**
 * Touch listener for a button inside a map info window. The window is drawn once as a picture, so
 * the button gets no clicks of its own: the touches are passed here, the button's background is
 * switched between the normal and the pressed drawable (when given), the window is redrawn, and a
 * touch released over the button calls onClickConfirmed with the marker set for it.
 */
public abstract class OnInfoWindowElemTouchListener implements View.OnTouchListener {
    private final View view;
    private final Drawable bgDrawableNormal;
    private final Drawable bgDrawablePressed;
    private Marker marker;

    public OnInfoWindowElemTouchListener(View view, Drawable bgDrawableNormal, Drawable bgDrawablePressed) {
        this.view = view;
        this.bgDrawableNormal = bgDrawableNormal;
        this.bgDrawablePressed = bgDrawablePressed;
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean inside = event.getX() >= 0 && event.getX() <= view.getWidth()
                && event.getY() >= 0 && event.getY() <= view.getHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setPressedState(true);
                break;
            case MotionEvent.ACTION_UP:
                setPressedState(false);
                if (inside) {
                    onClickConfirmed(view, marker);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!inside) {
                    setPressedState(false);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                setPressedState(false);
                break;
            default:
                break;
        }
        return false;
    }

    private void setPressedState(boolean pressed) {
        if (view.isPressed() == pressed) {
            return;
        }
        view.setPressed(pressed);
        Drawable background = pressed ? bgDrawablePressed : bgDrawableNormal;
        if (background != null) {
            view.setBackground(background);
        }
        if (marker != null) {
            marker.showInfoWindow();
        }
    }

    /**
     * Called when a touch that went down on the button is released over it.
     */
    protected abstract void onClickConfirmed(View v, Marker marker);
}
