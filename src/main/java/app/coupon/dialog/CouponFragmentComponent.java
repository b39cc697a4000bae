/*
 * Injection entry point the coupon dialog base calls on its component.
 */
package app.coupon.dialog;

import com.torronor.majica.features.homepopup.coupon.PopupCouponFragment;

public interface CouponFragmentComponent {
    void injectCouponFragment(PopupCouponFragment fragment);
}
