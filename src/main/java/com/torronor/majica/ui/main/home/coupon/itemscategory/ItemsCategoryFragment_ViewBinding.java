/*
 * Wires nineteen views of the items-category layout into fields of ItemsCategoryFragment and
 * releases them on unbind. These include the app bar, refresh layout, list, tooltip and sort and
 * filter controls. The base class binds first in the constructor and unbinds last, so subclass
 * fields are cleared before the superclass's view references. Several ids here (tv_coupon_owner,
 * ll_having_coupon, tv_store_name, tv_remain_coupon_count, tv_coupon_count) are also bound by
 * CouponListFragment_ViewBinding, so renaming one of them affects both bindings.
 */
package com.torronor.majica.ui.main.home.coupon.itemscategory;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseApiFragment_ViewBinding;
import com.torronor.majica.ui.view.AutofitTextView;
import com.torronor.majica.ui.view.text.DynamicLinkTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemsCategoryFragment_ViewBinding extends BaseApiFragment_ViewBinding {
    /**
     * Serves as the bound flag: set in the constructor, nulled once by unbind.
     */
    private ItemsCategoryFragment fragment;

    @UiThread
    public ItemsCategoryFragment_ViewBinding(ItemsCategoryFragment fragment, View view) {
        super(fragment, view);
        this.fragment = fragment;

        fragment.vAppBar = Utils.findRequiredViewAsType(view, R.id.app_bar, "field 'vAppBar'", AppBarLayout.class);
        fragment.vBack = Utils.findRequiredViewAsType(view, R.id.bt_back, "field 'vBack'", AppCompatImageView.class);
        // The class argument is the required runtime type: the view with id tv_title must be an
        // AutofitTextView, not just any TextView, or binding throws.
        fragment.vTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'vTitle'", AutofitTextView.class);
        fragment.vListCategory = Utils.findRequiredViewAsType(view, R.id.rv_item_category, "field 'vListCategory'", RecyclerView.class);
        fragment.vLayoutRefresh = Utils.findRequiredViewAsType(view, R.id.srl_item_category, "field 'vLayoutRefresh'", SwipeRefreshLayout.class);
        fragment.vCouponOwner = Utils.findRequiredViewAsType(view, R.id.tv_coupon_owner, "field 'vCouponOwner'", TextView.class);
        // The view with id ll_having_coupon is cast to LinearLayout, so the layout view and the
        // field type must both be compatible with LinearLayout.
        fragment.vCouponOwnerImage = Utils.findRequiredViewAsType(view, R.id.ll_having_coupon, "field 'vCouponOwnerImage'", LinearLayout.class);
        fragment.vFindItem = Utils.findRequiredViewAsType(view, R.id.iv_find_items, "field 'vFindItem'", MaterialCardView.class);
        fragment.vLayoutTooltip = Utils.findRequiredViewAsType(view, R.id.layout_tooltip, "field 'vLayoutTooltip'", LinearLayout.class);
        fragment.vContentTooltip = Utils.findRequiredViewAsType(view, R.id.tv_content_tooltip, "field 'vContentTooltip'", TextView.class);
        fragment.vNameStore = Utils.findRequiredViewAsType(view, R.id.tv_store_name, "field 'vNameStore'", MaterialTextView.class);
        fragment.vStoreImage = Utils.findRequiredViewAsType(view, R.id.iv_store, "field 'vStoreImage'", AppCompatImageView.class);
        fragment.vTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'vTime'", MaterialTextView.class);
        fragment.vRemainCouponCount = Utils.findRequiredViewAsType(view, R.id.tv_remain_coupon_count, "field 'vRemainCouponCount'", MaterialTextView.class);
        fragment.vCouponCount = Utils.findRequiredViewAsType(view, R.id.tv_coupon_count, "field 'vCouponCount'", MaterialTextView.class);
        fragment.vFiltered = Utils.findRequiredViewAsType(view, R.id.tv_filtered, "field 'vFiltered'", TextView.class);
        // The view with id fl_sort must be an AppBarLayout in the layout; a view of another class
        // with that id makes this lookup throw IllegalStateException.
        fragment.vSort = Utils.findRequiredViewAsType(view, R.id.fl_sort, "field 'vSort'", AppBarLayout.class);
        fragment.vSortLinearLayout = Utils.findRequiredViewAsType(view, R.id.ll_sort, "field 'vSortLinearLayout'", LinearLayout.class);
        // Likewise the view with id ll_filter is cast to DynamicLinkTextView, so the layout must
        // declare that class for this id.
        fragment.llFilterCoupon = Utils.findRequiredViewAsType(view, R.id.ll_filter, "field 'llFilterCoupon'", DynamicLinkTextView.class);
    }

    @Override
    public void unbind() {
        ItemsCategoryFragment fragment = this.fragment;
        // Rejects a second unbind, since the fragment reference was already cleared by the first.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;

        fragment.vAppBar = null;
        fragment.vBack = null;
        fragment.vTitle = null;
        fragment.vListCategory = null;
        fragment.vLayoutRefresh = null;
        fragment.vCouponOwner = null;
        fragment.vCouponOwnerImage = null;
        fragment.vFindItem = null;
        fragment.vLayoutTooltip = null;
        fragment.vContentTooltip = null;
        fragment.vNameStore = null;
        fragment.vStoreImage = null;
        fragment.vTime = null;
        fragment.vRemainCouponCount = null;
        fragment.vCouponCount = null;
        fragment.vFiltered = null;
        fragment.vSort = null;
        fragment.vSortLinearLayout = null;
        fragment.llFilterCoupon = null;

        // Called after the subclass fields are nulled, matching the constructor's base-first order
        // in reverse.
        super.unbind();
    }
}
