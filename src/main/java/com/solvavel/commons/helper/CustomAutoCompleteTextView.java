/*
 * AutoCompleteTextView whose typeface always comes from the app's Roboto font assets. The
 * requested style selects which asset file is loaded.
 */
package com.solvavel.commons.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

public class CustomAutoCompleteTextView extends AutoCompleteTextView {

    public CustomAutoCompleteTextView(Context context, AttributeSet attrs,
                                      int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomAutoCompleteTextView(Context context) {
        super(context);
    }

    /**
     * The passed Typeface is ignored. BOLD maps to Roboto-Medium, ITALIC to Roboto-Black and
     * NORMAL to Roboto-Regular; any other style, such as BOLD_ITALIC, leaves the current typeface
     * unchanged. Each call loads the font from assets again.
     */
    @Override
    public void setTypeface(Typeface tf, int style) {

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
    }
}
