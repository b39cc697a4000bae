package mobilevisionbarcodescanner;

import android.util.SparseArray;

import com.torronor.majica.barcodescanner.ui.Barcode;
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
