// Stand-in for the mobile-vision barcode scanner library that the older scan screens use (not served
// here, nor Play services Vision under it): the camera preview read with zxing.
package com.torronor.majica.barcodescanner.ui;

import android.hardware.Camera;

import java.util.List;

/** The open camera of a {@link BarcodeCapture}, for its flash ("off", "torch" as Camera.Parameters names them). */
@SuppressWarnings("deprecation")
public final class CameraSource {
    private final Camera camera;

    public CameraSource(Camera camera) {
        this.camera = camera;
    }

    public String getFlashMode() {
        return camera.getParameters().getFlashMode();
    }

    /** A mode the camera does not support is left unset. */
    public void setFlashMode(String mode) {
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }
}
