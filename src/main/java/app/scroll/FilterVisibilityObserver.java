/*
 * Shows or hides the divider and the filter bar of CouponListFragment each time the observed value
 * changes. It reads the fragment's couponTab code at the moment of each change.
 */
package app.scroll;

import android.view.View;

import androidx.lifecycle.Observer;

import com.torronor.majica.features.home.tabcoupon.list.CouponListFragment;

public final class FilterVisibilityObserver implements Observer {
    public final CouponListFragment fragment;

    public FilterVisibilityObserver(CouponListFragment couponListFragment) {
        this.fragment = couponListFragment;
    }

    // The divider and filter bar are only toggled on the notice and discount tabs.
    @Override
    public final void onChanged(Object obj) {
        // The emitted value must be a Boolean. A null value fails checkNotNullExpressionValue
        // below, but only on the notice and discount tabs.
        Boolean bool = (Boolean) obj;
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.fragment.couponTab == null ? null : this.fragment.couponTab.getCode(), "notice") || kotlin.jvm.internal.Intrinsics.areEqual(this.fragment.couponTab == null ? null : this.fragment.couponTab.getCode(), "discount")) {
            View view = this.fragment.getBinding().divider;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "binding.divider");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool, "it");
            // 0 is View.VISIBLE and 8 is View.GONE, so false removes the view from the layout
            // instead of leaving a blank space.
            view.setVisibility(bool.booleanValue() ? 0 : 8);
            View filterView = this.fragment.getBinding().llFilter;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(filterView, "binding.llFilter");
            filterView.setVisibility(bool.booleanValue() ? 0 : 8);
        }
    }
}
