/*
 * Connects twelve views of the fragment to its fields and nulls them on unbind: a store image,
 * several text fields, a use button and an exchange section. Construction fills every field or
 * throws, so once it returns the fragment can use each of them without null checks until unbind.
 * The parent binding's setup comes first and its teardown last.
 */
package com.torronor.majica.ui.main.home.coupon.processing;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseApiFragment_ViewBinding;
import com.google.android.material.button.MaterialButton;

public final class CouponProcessingFragment_ViewBinding extends BaseApiFragment_ViewBinding {
  /**
   * Kept only so unbind can reach the fragment, and reset to null there, which marks the binding
   * as spent.
   */
  private CouponProcessingFragment target;

  @UiThread
  public CouponProcessingFragment_ViewBinding(CouponProcessingFragment target, View source) {
    super(target, source);
    this.target = target;

    // Lookups run in order, so the first missing or mistyped id throws IllegalStateException and
    // leaves the later fields unassigned.
    target.vCouponStore = Utils.findRequiredViewAsType(source, R.id.iv_coupon_store, "field 'vCouponStore'", AppCompatImageView.class);
    target.vTermOfUse = Utils.findRequiredViewAsType(source, R.id.tv_coupon_term_of_use, "field 'vTermOfUse'", TextView.class);
    target.vCouponStoreName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_store_name, "field 'vCouponStoreName'", TextView.class);
    target.vCouponCategory = Utils.findRequiredViewAsType(source, R.id.tv_coupon_category, "field 'vCouponCategory'", TextView.class);
    target.vCouponTop = Utils.findRequiredViewAsType(source, R.id.tv_coupon_top, "field 'vCouponTop'", TextView.class);
    target.vCouponPrefix = Utils.findRequiredViewAsType(source, R.id.tv_coupon_prefix, "field 'vCouponPrefix'", TextView.class);
    target.vCouponTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_tile, "field 'vCouponTitle'", TextView.class);
    target.vCouponTime = Utils.findRequiredViewAsType(source, R.id.tv_coupon_time, "field 'vCouponTime'", TextView.class);
    target.vButtonUse = Utils.findRequiredViewAsType(source, R.id.bt_use, "field 'vButtonUse'", MaterialButton.class);
    target.vNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'vNext'", TextView.class);
    target.vExchangeTitle = Utils.findRequiredViewAsType(source, R.id.tv_exchange_title, "field 'vExchangeTitle'", TextView.class);
    target.llExchange = Utils.findRequiredViewAsType(source, R.id.ll_exchange, "field 'llExchange'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Read into a local first because the field is cleared before the fragment's view fields are
    // released.
    CouponProcessingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vCouponStore = null;
    target.vTermOfUse = null;
    target.vCouponStoreName = null;
    target.vCouponCategory = null;
    target.vCouponTop = null;
    target.vCouponPrefix = null;
    target.vCouponTitle = null;
    target.vCouponTime = null;
    target.vButtonUse = null;
    target.vNext = null;
    target.vExchangeTitle = null;
    target.llExchange = null;

    // Called after the child fields are cleared, the reverse of the constructor, where the parent
    // ran first.
    super.unbind();
  }
}
