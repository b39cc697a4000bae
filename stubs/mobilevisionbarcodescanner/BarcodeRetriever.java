// Stand-in for the mobile-vision barcode scanner library that the older scan screens use (not served
// here, nor Play services Vision under it): the camera preview read with zxing.
package mobilevisionbarcodescanner;

import android.util.SparseArray;

import com.google.android.gms.vision.barcode.Barcode;
import com.torronor.majica.barcodescanner.ui.BarcodeResult;

import java.util.List;

/** Receives what a BarcodeCapture reads, on the main thread. */
public interface BarcodeRetriever {
    void onRetrieved(Barcode barcode);

    void onRetrievedMultiple(Barcode closetToClick, List<BarcodeResult> barcodes);

    void onBitmapScanned(SparseArray<Barcode> sparseArray);

    void onRetrievedFailed(String reason);

    /** The camera could not start because its permission is not held. */
    void onPermissionRequestDenied();
}
