// Stand-in for com.google.android.gms.vision.barcode.Barcode from Play services Vision, which is not
// served here. One detected barcode: its format and value.
package com.google.android.gms.vision.barcode;

public class Barcode {
    public final int format;
    public final String rawValue;
    public final String displayValue;
    /** displayValue again, under the decompiled name the app's scanner screens read. */
    public final String y;

    public Barcode(int format, String rawValue, String displayValue) {
        this.format = format;
        this.rawValue = rawValue;
        this.displayValue = displayValue;
        this.y = displayValue;
    }
}
