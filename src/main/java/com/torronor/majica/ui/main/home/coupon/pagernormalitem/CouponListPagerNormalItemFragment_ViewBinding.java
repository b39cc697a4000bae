/*
 * Binds eight views of the fragment into its fields when constructed and clears them in unbind: a
 * list, a swipe-refresh container, tooltip views, filter and sort views. The parent binding's
 * constructor runs before these lookups, and its unbind runs after these fields are cleared, so
 * the two levels nest around each other. A binding instance holds the fragment only between
 * construction and its single unbind call.
 */
package com.torronor.majica.ui.main.home.coupon.pagernormalitem;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseApiFragment_ViewBinding;
import com.torronor.majica.ui.view.text.DynamicLinkTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class CouponListPagerNormalItemFragment_ViewBinding extends BaseApiFragment_ViewBinding {
  /**
   * Non-null from construction until unbind, and unbind uses it to detect a second call.
   */
  private CouponListPagerNormalItemFragment target;

  @UiThread
  public CouponListPagerNormalItemFragment_ViewBinding(CouponListPagerNormalItemFragment target,
      View source) {
    super(target, source);
    this.target = target;

    target.vCouponList = Utils.findRequiredViewAsType(source, R.id.rv_item_category, "field 'vCouponList'", RecyclerView.class);
    target.vLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.srl_item_category, "field 'vLayoutRefresh'", SwipeRefreshLayout.class);
    target.vLayoutTooltip = Utils.findRequiredViewAsType(source, R.id.layout_tooltip, "field 'vLayoutTooltip'", LinearLayout.class);
    target.vContentTooltip = Utils.findRequiredViewAsType(source, R.id.tv_content_tooltip, "field 'vContentTooltip'", TextView.class);
    target.vFiltered = Utils.findRequiredViewAsType(source, R.id.tv_filtered, "field 'vFiltered'", TextView.class);
    target.vSort = Utils.findRequiredViewAsType(source, R.id.fl_sort, "field 'vSort'", AppBarLayout.class);
    target.vSortLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'vSortLinearLayout'", LinearLayout.class);
    // The view found under this id must be a DynamicLinkTextView or a subclass, or the cast fails
    // when the binding is built rather than later.
    target.llFilterCoupon = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilterCoupon'", DynamicLinkTextView.class);
  }

  @Override
  public void unbind() {
    CouponListPagerNormalItemFragment target = this.target;
    // A second unbind finds the field already null and throws instead of clearing the fragment
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vCouponList = null;
    target.vLayoutRefresh = null;
    target.vLayoutTooltip = null;
    target.vContentTooltip = null;
    target.vFiltered = null;
    target.vSort = null;
    target.vSortLinearLayout = null;
    target.llFilterCoupon = null;

    super.unbind();
  }
}
