/*
 * Declares the Hilt component method that injects a BarCodeDetailFragment's dependencies.
 */
package app.barcode.detail;

import com.torronor.majica.features.barcode.barcodedetail.BarCodeDetailFragment;

public interface BarCodeDetailFragmentInjector {
  void inject(BarCodeDetailFragment fragment);
}
