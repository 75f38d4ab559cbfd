/*
 * Repaints a button or text view so its background matches its current enabled state, with one
 * drawable or colour for enabled and another for disabled; call it after changing the view's
 * enabled flag.
 */
package com.solvavel.e2e.helper;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.solvavel.ensource_fe.R;

public class ButtonState {

    /**
     * With a null context nothing changes and the view keeps its previous background.
     */
    public static void checkButtonState(Context context, Button button){

        if(context != null) {

            if (button.isEnabled()) {
                button.setBackground(context.getResources().getDrawable(R.drawable.button_background));
            } else {
                button.setBackground(context.getResources().getDrawable(R.drawable.disable_button_background));
            }
        }
    }
    public static void checkTextViewState(Context context, TextView textView){

        if(context != null) {

            if (textView.isEnabled()) {
                textView.setBackgroundColor(context.getResources().getColor(R.color.color_button));
            } else {
                textView.setBackgroundColor(context.getResources().getColor(R.color.color_button_disabled));
            }
        }
    }

}
