/*
 * EditText whose typeface always comes from the app's Roboto font assets. The requested style
 * selects which asset file is loaded.
 */
package com.solvavel.commons.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

public class CustomEditText extends EditText {

    public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context) {
        super(context);
    }

    /**
     * The passed Typeface is ignored. BOLD loads Roboto-Medium, ITALIC Roboto-Black and NORMAL
     * Roboto-Regular; other styles, such as BOLD_ITALIC, keep the current typeface. Each call
     * reads the font asset again.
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
