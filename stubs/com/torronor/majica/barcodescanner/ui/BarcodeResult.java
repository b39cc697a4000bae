// Stand-in for the mobile-vision barcode scanner library that the older scan screens use (not served
// here, nor Play services Vision under it): the camera preview read with zxing.
package com.torronor.majica.barcodescanner.ui;

import com.google.android.gms.vision.barcode.Barcode;

/** One of several codes read in the same frame, as BarcodeRetriever.onRetrievedMultiple lists them. */
public final class BarcodeResult {
    private final Barcode barcode;

    public BarcodeResult(Barcode barcode) {
        this.barcode = barcode;
    }

    public Barcode getBarcode() {
        return barcode;
    }
}
