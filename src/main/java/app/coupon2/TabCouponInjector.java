/*
 * Lets TabCouponFragmentBase inject a TabCouponFragment through its generated component.
 */
package app.coupon2;

import com.torronor.majica.features.home.tabcoupon.TabCouponFragment;

public interface TabCouponInjector {
	void inject(TabCouponFragment fragment);
}
