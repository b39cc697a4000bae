/*
 * Binds the history screen's single RecyclerView into HistoryCouponFragment after the base binding
 * has run, and clears it on unbind before handing off to the superclass; a second unbind throws
 * IllegalStateException.
 */
package com.torronor.majica.ui.main.home.coupon.history;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseApiFragment_ViewBinding;

public final class HistoryCouponFragment_ViewBinding extends BaseApiFragment_ViewBinding {
    private HistoryCouponFragment fragment;

    @UiThread
    public HistoryCouponFragment_ViewBinding(HistoryCouponFragment fragment, View view) {
        super(fragment, view);
        this.fragment = fragment;

        // Fails fast with IllegalStateException if rv_history_coupon is missing or is not a
        // RecyclerView.
        fragment.vHistoryCouponList = Utils.findRequiredViewAsType(view, R.id.rv_history_coupon, "field 'vHistoryCouponList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HistoryCouponFragment fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;

        fragment.vHistoryCouponList = null;

        super.unbind();
    }
}
