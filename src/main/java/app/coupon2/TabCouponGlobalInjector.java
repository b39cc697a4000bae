/*
 * Lets TabCouponGlobalFragmentBase inject a TabCouponGlobalFragment through its generated
 * component.
 */
package app.coupon2;

import com.torronor.majica.features.home.tabcoupon.TabCouponGlobalFragment;

public interface TabCouponGlobalInjector {
	void inject(TabCouponGlobalFragment fragment);
}
