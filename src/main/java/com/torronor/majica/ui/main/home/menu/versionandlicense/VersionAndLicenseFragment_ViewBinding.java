/*
 * Binds the version-and-license fragment's two text views after the superclass binding and nulls
 * them on unbind; a second unbind throws because the stored target has already been cleared.
 */
package com.torronor.majica.ui.main.home.menu.versionandlicense;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseFragment_ViewBinding;

public final class VersionAndLicenseFragment_ViewBinding extends BaseFragment_ViewBinding {
    private VersionAndLicenseFragment target;

    @UiThread
    public VersionAndLicenseFragment_ViewBinding(VersionAndLicenseFragment target, View view) {
        super(target, view);
        this.target = target;

        // Both views must exist in the layout as TextView instances, or the constructor throws.
        target.vVersionCode = Utils.findRequiredViewAsType(view, R.id.tv_version_code, "field 'vVersionCode'", TextView.class);
        target.vLicense = Utils.findRequiredViewAsType(view, R.id.tv_license, "field 'vLicense'", TextView.class);
    }

    @Override
    public void unbind() {
        VersionAndLicenseFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.vVersionCode = null;
        target.vLicense = null;
        // Releases the superclass bindings after this class's own.
        super.unbind();
    }
}
