/*
 * Looks up the price-scan screen's notice image, description text and flash image in an inflated
 * view and stores them in the fragment's fields, then clears them again on unbind. The constructor
 * must run on the UI thread before the fragment reads those fields, and unbind may run only once,
 * since a second call throws.
 */
package com.torronor.majica.ui.main.home.pricescan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseApiFragment_ViewBinding;

public final class PriceScanFragment_ViewBinding extends BaseApiFragment_ViewBinding {
  private PriceScanFragment target;

  @UiThread
  public PriceScanFragment_ViewBinding(PriceScanFragment target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // missing from source or the view found there has another type.
    target.vNotice = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'vNotice'", ImageView.class);
    target.vDescription = Utils.findRequiredViewAsType(source, R.id.tv_scan_price_description, "field 'vDescription'", TextView.class);
    target.vFlash = Utils.findRequiredViewAsType(source, R.id.iv_flash, "field 'vFlash'", ImageView.class);
  }

  @Override
  public void unbind() {
    PriceScanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vNotice = null;
    target.vDescription = null;
    target.vFlash = null;

    super.unbind();
  }
}
