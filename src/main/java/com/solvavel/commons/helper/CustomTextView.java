/*
 * TextView whose typeface always comes from the app's Roboto font assets, with the requested style
 * selecting the asset file. Unlike the other custom fields, it swallows any failure while loading.
 */
package com.solvavel.commons.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextView extends TextView {

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(Context context) {
        super(context);
    }

    /**
     * The passed Typeface is ignored. BOLD, ITALIC and NORMAL map to Roboto-Medium, Roboto-Black
     * and Roboto-Regular, and other styles are left unchanged. If loading throws, the exception is
     * dropped and the previous typeface stays.
     */
    @Override
    public void setTypeface(Typeface tf, int style) {

        try {
            if (style == Typeface.BOLD) {
                super.setTypeface(Typeface.createFromAsset(getContext().getAssets(),
                        "font/Roboto-Medium.ttf"));
            } else if (style == Typeface.ITALIC) {
                super.setTypeface(Typeface.createFromAsset(getContext().getAssets(),
                        "font/Roboto-Black.ttf"));
            } else if (style == Typeface.NORMAL) {
                super.setTypeface(Typeface.createFromAsset(getContext().getAssets(),
                        "font/Roboto-Regular.ttf"));
            }
        } catch (Exception e) {
        }

    }
}
