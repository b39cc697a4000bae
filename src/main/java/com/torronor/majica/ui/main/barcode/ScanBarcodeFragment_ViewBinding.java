/*
 * Binds the scan-screen controls of a ScanBarcodeFragment on top of the base fragment binding and
 * clears them again on unbind. The base constructor runs first, and unbind clears this class's
 * fields before handing over to the base unbind.
 */
package com.torronor.majica.ui.main.barcode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseFragment_ViewBinding;

public final class ScanBarcodeFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ScanBarcodeFragment target;

    @UiThread
    public ScanBarcodeFragment_ViewBinding(ScanBarcodeFragment target, View source) {
        super(target, source);

        this.target = target;

        target.vFlashCameraBt = Utils.findRequiredViewAsType(source, R.id.bt_scan_barcode_flash_camera, "field 'vFlashCameraBt'", ImageView.class);
        // The back button must be an AppCompatButton or a subclass of it, or the typed lookup
        // throws.
        target.vBackBt = Utils.findRequiredViewAsType(source, R.id.bt_scan_barcode_back, "field 'vBackBt'", AppCompatButton.class);
        target.vTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_scan_barcode_title, "field 'vTitleTv'", TextView.class);
        target.vDescriptionTv = Utils.findRequiredViewAsType(source, R.id.tv_scan_barcode_description, "field 'vDescriptionTv'", TextView.class);
    }

    @Override
    public void unbind() {
        ScanBarcodeFragment target = this.target;
        // A second call finds target already null and throws, so super.unbind is not reached twice
        // through this path.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vFlashCameraBt = null;
        target.vBackBt = null;
        target.vTitleTv = null;
        target.vDescriptionTv = null;

        super.unbind();
    }
}
