/*
 * Defines an action that carries a pop-up coupon and a store number, with value equality so that
 * two actions holding equal coupons and the same number compare and hash alike.
 */
package app.coupon2;

import com.torronor.majica.domain2.model.coupon.CouponPopUp;

import java.util.Objects;

public interface PopupCouponAction {
    final class ShowPopupCoupon implements PopupCouponAction {
        public final CouponPopUp popUpCoupon;
        public final int serialStoreId;

        public ShowPopupCoupon(CouponPopUp popUpCoupon, int serialStoreId) {
            this.popUpCoupon = popUpCoupon;
            this.serialStoreId = serialStoreId;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof PopupCouponAction.ShowPopupCoupon)) {
                return false;
            }
            PopupCouponAction.ShowPopupCoupon other = (PopupCouponAction.ShowPopupCoupon) o;
            // Objects.equals lets two actions whose coupons are both null count as equal.
            if (!Objects.equals(popUpCoupon, other.popUpCoupon)) {
                return false;
            }
            return serialStoreId == other.serialStoreId;
        }

        @Override
        public final int hashCode() {
            CouponPopUp popUpCoupon = this.popUpCoupon;
            // The hash is the coupon hash, or 0 for a null coupon, times 31, plus the store
            // number; a null coupon with store 7 gives 0 * 31 + 7 = 7.
            int result = (popUpCoupon == null ? 0 : popUpCoupon.hashCode()) * 31;
            return Integer.hashCode(serialStoreId) + result;
        }

        @Override
        public final String toString() {
            CouponPopUp popUpCoupon = this.popUpCoupon;
            int serialStoreId = this.serialStoreId;
            return "ShowPopupCoupon(popUpCoupon=" + popUpCoupon + ", serialStoreId=" + serialStoreId + ")";
        }
    }
}
