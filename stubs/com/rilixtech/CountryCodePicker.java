// Stand-in for the CountryCodePicker view (com.rilixtech), which no registry serves: shows the
// selected country's calling code; a tap moves to the next country of its short list.
package com.rilixtech;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CountryCodePicker extends TextView {
    private static final String[] COUNTRIES = {"GB", "IE", "US", "FR", "DE", "ES", "IT", "IN"};
    private static final String[] CODES = {"44", "353", "1", "33", "49", "34", "39", "91"};
    private int selected;

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The library's picker opens a dialog listing every country instead; here the index wraps
        // from the last, IN, back to GB.
        setOnClickListener(v -> select((selected + 1) % CODES.length));
        select(0);
    }

    private void select(int index) {
        selected = index;
        setText(COUNTRIES[index] + " " + getSelectedCountryCodeWithPlus());
    }

    public String getSelectedCountryCode() {
        return CODES[selected];
    }

    public String getSelectedCountryCodeWithPlus() {
        return "+" + CODES[selected];
    }
}
