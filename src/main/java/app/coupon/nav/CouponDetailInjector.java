package app.coupon.nav;

import com.torronor.majica.features.home.tabcoupon.detail.CouponDetailFragment;

/**
 * An injector for {@link CouponDetailFragment}.
 */
public interface CouponDetailInjector {

    /**
     * Injects dependencies into the given {@link CouponDetailFragment}.
     *
     * @param couponDetailFragment {@link CouponDetailFragment} to inject dependencies into.
     */
    void inject(CouponDetailFragment couponDetailFragment);

}
