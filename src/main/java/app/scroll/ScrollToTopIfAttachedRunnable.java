package app.scroll;

import com.torronor.majica.features.home.tabcoupon.list.CouponListFragment;

public final class ScrollToTopIfAttachedRunnable implements Runnable {
    public final CouponListFragment fragment;

    public ScrollToTopIfAttachedRunnable(CouponListFragment couponListFragment) {
        this.fragment = couponListFragment;
    }

    @Override
    public final void run() {
        // Does nothing unless fragment.Q() returns true.
        if (this.fragment.Q()) {
            // scrollToTopDeferred is cleared as it is used. Only the next run takes the g0 path,
            // and later runs call j0.
            if (this.fragment.scrollToTopDeferred) {
                this.fragment.scrollToTopDeferred = false;
                this.fragment.getBinding().recyclerView.g0(0);
                return;
            }
            this.fragment.getBinding().recyclerView.j0(0);
        }
    }
}
