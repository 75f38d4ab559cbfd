package com.solvavel.commons.helper;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an amount field to at most the given number of digits after the decimal point. An edit
 * that goes past it is undone, and the cursor goes back to where the edit began.
 */
public class DecimalInputTextWatcher implements TextWatcher {

    private EditText editText;
    private int numberOfDecimals;
    private String previousText = "";
    private int changeStart;

    public DecimalInputTextWatcher(EditText editText, int numberOfDecimals) {
        this.editText = editText;
        this.numberOfDecimals = numberOfDecimals;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        previousText = s.toString();
        changeStart = start;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        int dotIndex = text.indexOf('.');
        if (dotIndex >= 0 && text.length() - dotIndex - 1 > numberOfDecimals) {
            // Removed while restoring, so that setText does not come back here.
            editText.removeTextChangedListener(this);
            editText.setText(previousText);
            editText.setSelection(Math.min(changeStart, previousText.length()));
            editText.addTextChangedListener(this);
        }
    }

}
