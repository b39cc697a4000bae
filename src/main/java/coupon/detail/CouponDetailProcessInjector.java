/*
 * Injection entry point that the coupon fragment base casts its component to before injecting
 * CouponDetailProcessFragment.
 */
package coupon.detail;

import com.torronor.majica.features.home.tabcoupon.detailprocess.CouponDetailProcessFragment;

public interface CouponDetailProcessInjector {
    /** Injections for {@link CouponDetailProcessFragment}. */
    void injectFragment(CouponDetailProcessFragment object);
}
