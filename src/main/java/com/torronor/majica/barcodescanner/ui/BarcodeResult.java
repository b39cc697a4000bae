package com.torronor.majica.barcodescanner.ui;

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
