/*
 * Fills the result fragment's tooltip container and tooltip text fields from an inflated view, and
 * nulls them on unbind. The base binding is handed the same target and source first, so its own
 * bindings are in place before these two are set.
 */
package com.torronor.majica.ui.main.home.pricescanresult;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseApiFragment_ViewBinding;

public final class PriceScanResultFragment_ViewBinding extends BaseApiFragment_ViewBinding {
  private PriceScanResultFragment target;

  @UiThread
  public PriceScanResultFragment_ViewBinding(PriceScanResultFragment target, View source) {
    super(target, source);
    this.target = target;

    target.vLayoutTooltip = Utils.findRequiredViewAsType(source, R.id.layout_tooltip, "field 'vLayoutTooltip'", LinearLayout.class);
    target.vContentTooltip = Utils.findRequiredViewAsType(source, R.id.tv_content_tooltip, "field 'vContentTooltip'", TextView.class);
  }

  @Override
  public void unbind() {
    PriceScanResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast with the "already cleared" exception
    // instead of touching stale fields.
    this.target = null;

    target.vLayoutTooltip = null;
    target.vContentTooltip = null;

    // The base binding is released only after this class's fields are nulled, the reverse of the
    // construction order.
    super.unbind();
  }
}
