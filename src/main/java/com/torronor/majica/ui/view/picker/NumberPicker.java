package com.torronor.majica.ui.view.picker;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Locale;

/**
 * The framework number picker with the two-digit formatter that the date picker shows months and
 * days with ("01" to "31").
 */
public class NumberPicker extends android.widget.NumberPicker {

    public static final Formatter FORMATTER = value -> String.format(Locale.US, "%02d", value);

    public NumberPicker(Context context) {
        super(context);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
