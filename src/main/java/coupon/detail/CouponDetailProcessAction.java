/*
 * Names the steps the coupon detail process can carry out: load the detail, HoldCoupon and
 * UnHoldCoupon, use or dismiss the coupon, and two favourite updates. One update is keyed by store
 * and coupon for the local table; the other holds only the flag. The five parameterless actions
 * are INSTANCE singletons compared by identity, and the two data actions compare, hash and print
 * by their fields.
 */
package coupon.detail;

public interface CouponDetailProcessAction {

    final class LoadDetail implements CouponDetailProcessAction {
        public static final CouponDetailProcessAction.LoadDetail INSTANCE = new CouponDetailProcessAction.LoadDetail();
    }

    final class HoldCoupon implements CouponDetailProcessAction {
        public static final CouponDetailProcessAction.HoldCoupon INSTANCE = new CouponDetailProcessAction.HoldCoupon();
    }

    final class UnHoldCoupon implements CouponDetailProcessAction {
        public static final CouponDetailProcessAction.UnHoldCoupon INSTANCE = new CouponDetailProcessAction.UnHoldCoupon();
    }

    /** Use the coupon at the register. */
    final class UseCoupon implements CouponDetailProcessAction {
        public static final CouponDetailProcessAction.UseCoupon INSTANCE = new CouponDetailProcessAction.UseCoupon();
    }

    /** The coupon screen is being closed without using the coupon. */
    final class DismissCoupon implements CouponDetailProcessAction {
        public static final CouponDetailProcessAction.DismissCoupon INSTANCE = new CouponDetailProcessAction.DismissCoupon();
    }

    /** Store the favourite flag of one coupon of one store in the local table. */
    final class UpdateFavoriteToLocal implements CouponDetailProcessAction {
        public final int serialStoreId;
        public final String couponId;
        public final boolean isFavorite;

        public UpdateFavoriteToLocal(int serialStoreId, String couponId, boolean isFavorite) {
            this.serialStoreId = serialStoreId;
            this.couponId = couponId;
            this.isFavorite = isFavorite;
        }

        @Override
        public final boolean equals(Object other) {
            // instanceof returns false for null, and this == other passes the field checks anyway,
            // so no separate identity shortcut is needed.
            if (!(other instanceof CouponDetailProcessAction.UpdateFavoriteToLocal)) return false;
            CouponDetailProcessAction.UpdateFavoriteToLocal that = (CouponDetailProcessAction.UpdateFavoriteToLocal) other;
            // couponId goes through Objects.equals, so two null ids match; the two primitives
            // compare with ==.
            return serialStoreId == that.serialStoreId && java.util.Objects.equals(couponId, that.couponId)
                    && isFavorite == that.isFavorite;
        }

        @Override
        public final int hashCode() {
            // Objects.hash folds the fields as ((31 + a) * 31 + b) * 31 + c; for example, 1, null,
            // false gives (32 * 31 + 0) * 31 + 1237 = 31989.
            return java.util.Objects.hash(serialStoreId, couponId, isFavorite);
        }

        @Override
        public final String toString() {
            return "UpdateFavoriteToLocal(serialStoreId=" + serialStoreId + ", couponId=" + couponId
                    + ", isFavorite=" + isFavorite + ")";
        }
    }

    final class UpdateFavorite implements CouponDetailProcessAction {
        /**
         * Unlike UpdateFavoriteToLocal, this carries no store or coupon key.
         */
        public final boolean isFavorite;

        @Override
        public final boolean equals(Object other) {
            return other instanceof CouponDetailProcessAction.UpdateFavorite
                    && isFavorite == ((CouponDetailProcessAction.UpdateFavorite) other).isFavorite;
        }

        @Override
        public final String toString() {
            return "UpdateFavorite("
                    + "isFavorite=" + isFavorite
                    + ")";
        }

        public UpdateFavorite(boolean isFavorite) {
            this.isFavorite = isFavorite;
        }

        @Override
        public final int hashCode() {
            // Matches equals, which compares isFavorite alone: true hashes to 1, false to 0.
            return isFavorite ? 1 : 0;
        }
    }
}
