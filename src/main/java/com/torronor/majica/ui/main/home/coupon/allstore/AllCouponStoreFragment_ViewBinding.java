/*
 * Binds the store list's RecyclerView into AllCouponStoreFragment after the plain base binder, and
 * clears it in unbind(). Only the view reference is set; no adapter or layout manager is attached
 * here.
 */
package com.torronor.majica.ui.main.home.coupon.allstore;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseFragment_ViewBinding;

public final class AllCouponStoreFragment_ViewBinding extends BaseFragment_ViewBinding {

  private AllCouponStoreFragment target;

  @UiThread
  public AllCouponStoreFragment_ViewBinding(AllCouponStoreFragment target, View source) {
    super(target, source);
    this.target = target;

    target.rvStores = Utils.findRequiredViewAsType(source, R.id.rv_stores, "field 'rvStores'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllCouponStoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, reading rvStores in the fragment yields null.
    target.rvStores = null;

    super.unbind();
  }
}
