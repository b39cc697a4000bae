/*
 * Responds to a swipe-to-refresh on the coupon list by asking CouponListViewModel to reload the
 * current tab. It reads the fragment's couponTab code and sets flags on the fragment. It then
 * dispatches a LoadCouponAction built from the tab view model's store id, the tab code as the
 * genre, and a filter flag.
 */
package app.scroll;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torronor.majica.features.home.tabcoupon.CouponTabUI;
import com.torronor.majica.features.home.tabcoupon.list.CouponListFragment;
import com.torronor.majica.features.home.tabcoupon.list.CouponListViewModel;

public final class CouponListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final CouponListFragment fragment;

    public CouponListRefreshListener(CouponListFragment couponListFragment) {
        this.fragment = couponListFragment;
    }

    @Override
    public final void onRefresh() {
        // This is set on every refresh, before the tab check, so it stays set even when no load is
        // dispatched.
        this.fragment.pendingStart = true;
        String code = this.fragment.couponTab == null ? null : this.fragment.couponTab.getCode();
        // If the tab is null or its code is empty, the refresh ends here without starting any
        // load.
        if (code != null && code.length() != 0) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(this.fragment.couponTab == null ? null : this.fragment.couponTab.getCode(), "premium")) {
                this.fragment.scrollToTopImmediate = true;
            }
            // This is true only for the codes notice and discount. Every other code, premium
            // included, loads with isFilter set to false.
            boolean isFilter = kotlin.jvm.internal.Intrinsics.areEqual(this.fragment.couponTab == null ? null : this.fragment.couponTab.getCode(), "notice") || kotlin.jvm.internal.Intrinsics.areEqual(this.fragment.couponTab == null ? null : this.fragment.couponTab.getCode(), "discount");
            timber.log.Timber.Forest.d("LoadCouponAction: setupViews");
            CouponListViewModel viewModel = this.fragment.getCouponListViewModel();
            int serialStoreId = this.fragment.getTabCouponViewModel().getSerialStoreId();
            CouponTabUI couponTab = this.fragment.couponTab;
            String genre;
            if (couponTab == null || (genre = couponTab.getCode()) == null) {
                genre = "";
            }
            viewModel.dispatch(new CouponListAction.LoadCouponAction(serialStoreId, genre, isFilter));
        }
    }
}
