/*
 * Declares the injection hook that HiltCouponOwnedFragment casts its generated component to.
 */
package coupon.mvi;

import androidx.annotation.NonNull;

import com.torronor.majica.features.home.tabcoupon.owned.CouponOwnedFragment;

public interface CouponOwnedInjector {

  public void inject(@NonNull CouponOwnedFragment fragment);
}
