package com.torronor.majica.barcodescanner.ui

/**
 * A code read by [BarcodeCapture]: its format (the zxing format name, e.g. "EAN_13"), the value
 * as encoded ([rawValue]) and as shown ([displayValue]; the same text for the product and card
 * codes the scan screens read).
 */
class Barcode(val format: String, val rawValue: String, val displayValue: String = rawValue)
