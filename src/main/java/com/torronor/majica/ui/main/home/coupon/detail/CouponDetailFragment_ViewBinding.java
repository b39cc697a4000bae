/*
 * Looks up fourteen views of the coupon detail layout by id and stores each in a field of the
 * given CouponDetailFragment, then nulls those same fields on unbind. The constructor first hands
 * the fragment and root view to BaseApiFragment_ViewBinding, so the base-class views are bound
 * before these. Unbind reverses that order, clearing this class's fields before calling the
 * superclass. One instance binds one fragment, and a second unbind throws.
 */
package com.torronor.majica.ui.main.home.coupon.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseApiFragment_ViewBinding;
import com.google.android.material.button.MaterialButton;

public final class CouponDetailFragment_ViewBinding extends BaseApiFragment_ViewBinding {
    /**
     * Non-null only between construction and unbind; null marks the bindings as already cleared.
     */
    private CouponDetailFragment fragment;

    @UiThread
    public CouponDetailFragment_ViewBinding(CouponDetailFragment fragment, View view) {
        super(fragment, view);
        this.fragment = fragment;

        // Each lookup throws IllegalStateException naming the quoted field if the id is absent or
        // the found view is not of the given class. A layout edit that drops or retypes a view
        // therefore fails here at bind time, not later as a null or cast error in the fragment.
        fragment.vCouponStore = Utils.findRequiredViewAsType(view, R.id.iv_coupon_store, "field 'vCouponStore'", AppCompatImageView.class);
        fragment.vCouponStoreName = Utils.findRequiredViewAsType(view, R.id.tv_coupon_store_name, "field 'vCouponStoreName'", TextView.class);
        fragment.vCouponTitle = Utils.findRequiredViewAsType(view, R.id.tv_coupon_title, "field 'vCouponTitle'", TextView.class);
        fragment.vPrefixStartTime = Utils.findRequiredViewAsType(view, R.id.tv_time_start_prefix, "field 'vPrefixStartTime'", TextView.class);
        fragment.vStartTime = Utils.findRequiredViewAsType(view, R.id.tv_time_start, "field 'vStartTime'", TextView.class);
        fragment.vEndTime = Utils.findRequiredViewAsType(view, R.id.tv_time_end, "field 'vEndTime'", TextView.class);
        fragment.vLayoutSale = Utils.findRequiredViewAsType(view, R.id.ll_sale_time, "field 'vLayoutSale'", LinearLayout.class);
        fragment.vTimeSale = Utils.findRequiredViewAsType(view, R.id.tv_sale_time, "field 'vTimeSale'", TextView.class);
        fragment.vTime = Utils.findRequiredViewAsType(view, R.id.rl_time, "field 'vTime'", RelativeLayout.class);
        fragment.vTermUsePrefix = Utils.findRequiredViewAsType(view, R.id.tv_term_use_prefix, "field 'vTermUsePrefix'", TextView.class);
        fragment.vTermUseContent = Utils.findRequiredViewAsType(view, R.id.tv_term_use_content, "field 'vTermUseContent'", TextView.class);
        fragment.vLayoutConfirm = Utils.findRequiredViewAsType(view, R.id.ll_confirm, "field 'vLayoutConfirm'", LinearLayout.class);
        fragment.btUseCoupon = Utils.findRequiredViewAsType(view, R.id.bt_use, "field 'btUseCoupon'", MaterialButton.class);
        fragment.btCancelCoupon = Utils.findRequiredViewAsType(view, R.id.bt_cancel, "field 'btCancelCoupon'", MaterialButton.class);
    }

    @Override
    public void unbind() {
        CouponDetailFragment fragment = this.fragment;
        // A null reference means unbind already ran, so a repeated call is rejected instead of
        // silently nulling fields again.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the guard above trips on any later call.
        this.fragment = null;

        fragment.vCouponStore = null;
        fragment.vCouponStoreName = null;
        fragment.vCouponTitle = null;
        fragment.vPrefixStartTime = null;
        fragment.vStartTime = null;
        fragment.vEndTime = null;
        fragment.vLayoutSale = null;
        fragment.vTimeSale = null;
        fragment.vTime = null;
        fragment.vTermUsePrefix = null;
        fragment.vTermUseContent = null;
        fragment.vLayoutConfirm = null;
        fragment.btUseCoupon = null;
        fragment.btCancelCoupon = null;

        // The superclass runs last, so its view references are released after this subclass's.
        super.unbind();
    }
}
