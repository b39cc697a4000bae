/*
 * Binds thirteen views of the coupon list screen into CouponListFragment and nulls them on unbind.
 * These include a genre RecyclerView and ViewPager, the store header and a scan-code card. As in
 * the other fragment bindings, the base class binds first and unbinds last. The stored fragment
 * reference doubles as the bound flag, so a repeated unbind throws.
 */
package com.torronor.majica.ui.main.home.coupon.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseApiFragment_ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class CouponListFragment_ViewBinding extends BaseApiFragment_ViewBinding {
    private CouponListFragment fragment;

    @UiThread
    public CouponListFragment_ViewBinding(CouponListFragment fragment, View view) {
        super(fragment, view);
        this.fragment = fragment;

        // The quoted description is used only in the exception message when the lookup fails, so
        // it should keep matching the field name.
        fragment.vTimeAndCountText = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'vTimeAndCountText'", MaterialTextView.class);
        fragment.vRemainCouponCount = Utils.findRequiredViewAsType(view, R.id.tv_remain_coupon_count, "field 'vRemainCouponCount'",
                MaterialTextView.class);
        fragment.vStoreNameText = Utils.findRequiredViewAsType(view, R.id.tv_store_name, "field 'vStoreNameText'", MaterialTextView.class);
        fragment.vStoreImage = Utils.findRequiredViewAsType(view, R.id.img_store, "field 'vStoreImage'", AppCompatImageView.class);
        fragment.vGenreList = Utils.findRequiredViewAsType(view, R.id.rv_genre, "field 'vGenreList'", RecyclerView.class);
        fragment.vGenrePager = Utils.findRequiredViewAsType(view, R.id.pager_genre, "field 'vGenrePager'", ViewPager.class);
        fragment.vCouponOwner = Utils.findRequiredViewAsType(view, R.id.tv_coupon_owner, "field 'vCouponOwner'", TextView.class);
        fragment.vCouponCountText = Utils.findRequiredViewAsType(view, R.id.tv_coupon_count, "field 'vCouponCountText'",
                MaterialTextView.class);
        // Only presence is checked here: findRequiredView returns a plain View with no cast, so
        // any view class with this id satisfies it.
        fragment.vSecondDivider = Utils.findRequiredView(view, R.id.view_second_divider, "field 'vSecondDivider'");
        // Typed as ViewGroup, so any layout container with id root passes the cast.
        fragment.vRoot = Utils.findRequiredViewAsType(view, R.id.root, "field 'vRoot'", ViewGroup.class);
        fragment.ctlStore = Utils.findRequiredViewAsType(view, R.id.ctl_store, "field 'ctlStore'", ConstraintLayout.class);
        fragment.llHavingCoupon = Utils.findRequiredViewAsType(view, R.id.ll_having_coupon, "field 'llHavingCoupon'", LinearLayout.class);
        fragment.llCouponScanCode = Utils.findRequiredViewAsType(view, R.id.ll_coupon_scan_code, "field 'llCouponScanCode'",
                MaterialCardView.class);
    }

    @Override
    public void unbind() {
        CouponListFragment fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled first so that a later unbind hits the guard above.
        this.fragment = null;

        fragment.vTimeAndCountText = null;
        fragment.vRemainCouponCount = null;
        fragment.vStoreNameText = null;
        fragment.vStoreImage = null;
        fragment.vGenreList = null;
        fragment.vGenrePager = null;
        fragment.vCouponOwner = null;
        fragment.vCouponCountText = null;
        fragment.vSecondDivider = null;
        fragment.vRoot = null;
        fragment.ctlStore = null;
        fragment.llHavingCoupon = null;
        fragment.llCouponScanCode = null;

        // The base-class fields are released only after all of this subclass's fields.
        super.unbind();
    }
}
