package app.scroll;

import com.torronor.majica.features.home.tabcoupon.list.CouponListFragment;

public final class ScrollToTopIfAttachedRunnable implements Runnable {
    public final CouponListFragment fragment;

    public ScrollToTopIfAttachedRunnable(CouponListFragment couponListFragment) {
        this.fragment = couponListFragment;
    }

    @Override
    public final void run() {
        // Does nothing unless the fragment is still added.
        if (this.fragment.isAdded()) {
            // scrollToTopDeferred is cleared as it is used. Only the next run jumps to the top,
            // and later runs scroll there smoothly.
            if (this.fragment.scrollToTopDeferred) {
                this.fragment.scrollToTopDeferred = false;
                this.fragment.getBinding().rvCouponList.scrollToPosition(0);
                return;
            }
            this.fragment.getBinding().rvCouponList.smoothScrollToPosition(0);
        }
    }
}
