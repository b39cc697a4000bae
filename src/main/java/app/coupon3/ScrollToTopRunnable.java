/*
 * Runnable that clears the fragment's pending scroll-to-top flag and moves its coupon list to the
 * first row.
 */
package app.coupon3;

import com.torronor.majica.features.home.tabcoupon.list.favorite.FavoriteListFragment;

public final class ScrollToTopRunnable implements Runnable {
    public final FavoriteListFragment fragment;

    public ScrollToTopRunnable(FavoriteListFragment favoriteListFragment) {
        this.fragment = favoriteListFragment;
    }

    @Override
    public final void run() {
        this.fragment.setScrollToTopPending(false);

        // scrollToPosition jumps without animation; the fragment's binding must exist when this
        // runs.
        this.fragment.getBinding().rvCouponList.scrollToPosition(0);
    }
}
