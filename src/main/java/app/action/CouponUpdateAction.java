/*
 * Defines a closed set of coupon update messages, each an immutable value class implementing
 * CouponUpdateAction, so a receiver can branch on the concrete type. Three variants carry a
 * CouponDetail plus an isUpdate flag, and the fourth carries only a LocalDateTime. Every variant
 * defines toString, hashCode and equals over exactly its own fields. Two messages of the same type
 * with the same contents therefore compare equal and hash alike.
 */
package app.action;

import kotlin.jvm.internal.Intrinsics;

import com.torronor.majica.domain2.model.coupon.CouponDetail;

import java.time.LocalDateTime;

public interface CouponUpdateAction {
    /**
     * Pairs a possibly null CouponDetail with an isUpdate flag chosen by the caller.
     */
    final class UpdateItemCoupon implements CouponUpdateAction {
        public final CouponDetail couponDetail;
        public final boolean isUpdate;

        public UpdateItemCoupon(final CouponDetail couponDetail, final boolean isUpdate) {
            this.couponDetail = couponDetail;
            this.isUpdate = isUpdate;
        }

        public final String toString() {
            return "UpdateItemCoupon(couponDetail=" + this.couponDetail + ", isUpdate=" + this.isUpdate + ")";
        }

        public final int hashCode() {
            final CouponDetail couponDetail = this.couponDetail;
            int result;

            // A null coupon contributes 0, so for example a null coupon with isUpdate true hashes
            // to 0 * 31 + 1 = 1.
            if (couponDetail == null) {
                result = 0;
            } else {
                result = couponDetail.hashCode();
            }
            final int isUpdate = this.isUpdate ? 1 : 0;
            return result * 31 + isUpdate;
        }

        public final boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof UpdateItemCoupon)) {
                return false;
            }
            final UpdateItemCoupon updateItemCoupon = (UpdateItemCoupon) o;
            // The comparison is null-safe: two messages with null coupons and the same flag are
            // equal.
            if (!Intrinsics.areEqual(this.couponDetail, updateItemCoupon.couponDetail)) {
                return false;
            }
            if (this.isUpdate != updateItemCoupon.isUpdate) {
                return false;
            }
            return true;
        }
    }

    /**
     * Has the same shape as UpdateItemCoupon but is a distinct type, so an UpdateItemCoupon and an
     * UpdateItemCouponFavorite with identical fields are never equal.
     */
    final class UpdateItemCouponFavorite implements CouponUpdateAction {
        public final CouponDetail couponDetail;
        public final boolean isUpdate;

        public UpdateItemCouponFavorite(final CouponDetail couponDetail, final boolean isUpdate) {
            this.couponDetail = couponDetail;
            this.isUpdate = isUpdate;
        }

        public final String toString() {
            return "UpdateItemCouponFavorite(couponDetail=" + this.couponDetail + ", isUpdate=" + this.isUpdate + ")";
        }

        public final int hashCode() {
            final CouponDetail couponDetail = this.couponDetail;
            int result;

            // Uses the same hashing as UpdateItemCoupon, so both types can share a hash for equal
            // fields; equals still keeps them apart by type.
            if (couponDetail == null) {
                result = 0;
            } else {
                result = couponDetail.hashCode();
            }
            final int isUpdate = this.isUpdate ? 1 : 0;
            return result * 31 + isUpdate;
        }

        public final boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof UpdateItemCouponFavorite)) {
                return false;
            }
            final UpdateItemCouponFavorite updateItemCouponFavorite = (UpdateItemCouponFavorite) o;
            if (!Intrinsics.areEqual(this.couponDetail, updateItemCouponFavorite.couponDetail)) {
                return false;
            }
            if (this.isUpdate != updateItemCouponFavorite.isUpdate) {
                return false;
            }
            return true;
        }
    }

    /**
     * Unlike the other two coupon variants, the flag here is not a constructor argument.
     */
    final class NeedUpdateCurrentCoupon implements CouponUpdateAction {
        public final CouponDetail couponDetail;
        public final boolean isUpdate;

        public NeedUpdateCurrentCoupon(final CouponDetail couponDetail) {
            this.couponDetail = couponDetail;
            // isUpdate is fixed to true, so two instances differ only by their coupon.
            this.isUpdate = true;
        }

        public final String toString() {
            return "NeedUpdateCurrentCoupon(couponDetail=" + this.couponDetail + ", isUpdate=" + this.isUpdate + ")";
        }

        public final int hashCode() {
            // With isUpdate always true, the result is the coupon's hash times 31 plus 1.
            int result = this.couponDetail.hashCode();
            final int isUpdate = this.isUpdate ? 1 : 0;
            return result * 31 + isUpdate;
        }

        public final boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof NeedUpdateCurrentCoupon)) {
                return false;
            }
            final NeedUpdateCurrentCoupon needUpdateCurrentCoupon = (NeedUpdateCurrentCoupon) o;
            if (!Intrinsics.areEqual(this.couponDetail, needUpdateCurrentCoupon.couponDetail)) {
                return false;
            }
            if (this.isUpdate != needUpdateCurrentCoupon.isUpdate) {
                return false;
            }
            return true;
        }
    }

    /**
     * Carries only a timestamp, and equality and hashing depend on that value alone, so two checks
     * created with the same LocalDateTime are equal.
     */
    final class CheckReloadAllCouponTab implements CouponUpdateAction {
        public final LocalDateTime tag;

        public CheckReloadAllCouponTab(final LocalDateTime checkReloadAllCouponTab) {
            this.tag = checkReloadAllCouponTab;
        }

        public final String toString() {
            return "CheckReloadAllCouponTab(tag=" + this.tag + ")";
        }

        public final int hashCode() {
            // Calls tag.hashCode() directly, so hashing needs a non-null tag.
            return this.tag.hashCode();
        }

        public final boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof CheckReloadAllCouponTab)) {
                return false;
            }
            final CheckReloadAllCouponTab checkReloadAllCouponTab = (CheckReloadAllCouponTab) o;
            // LocalDateTime equality compares the date-time value, not object identity.
            if (!Intrinsics.areEqual(this.tag, checkReloadAllCouponTab.tag)) {
                return false;
            }
            return true;
        }
    }
}
