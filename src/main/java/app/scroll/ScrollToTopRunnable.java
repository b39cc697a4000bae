/*
 * Jumps the fragment's coupon RecyclerView straight to position 0, without a smooth animation,
 * each time it runs.
 */
package app.scroll;

import com.torronor.majica.features.home.tabcoupon.list.CouponListFragment;

public final class ScrollToTopRunnable implements Runnable {
    public final CouponListFragment fragment;

    public ScrollToTopRunnable(CouponListFragment couponListFragment) {
        this.fragment = couponListFragment;
    }

    @Override
    public final void run() {
        this.fragment.getBinding().rvCouponList.scrollToPosition(0);
    }
}
