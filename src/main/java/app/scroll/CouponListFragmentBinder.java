/*
 * Declares a single bind callback that receives a CouponListFragment.
 */
package app.scroll;

import com.torronor.majica.features.home.tabcoupon.list.CouponListFragment;

public interface CouponListFragmentBinder {
    void bind(CouponListFragment couponListFragment);
}
