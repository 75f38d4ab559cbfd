/*
 * Button that always renders in Roboto-Regular from the app's assets.
 */
package com.solvavel.commons.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

public class CustomButton extends Button {
    public CustomButton(Context context) {
        super(context);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Both the Typeface and the style arguments are discarded, so bold or italic requests still
     * produce Roboto-Regular.
     */
    @Override
    public void setTypeface(Typeface tf, int style) {
            super.setTypeface(Typeface.createFromAsset(getContext().getAssets(),
                    "font/Roboto-Regular.ttf"));
    }
}
