package coupon.detail;

/**
 * Actions the coupon detail process screen can send. The classes without fields keep Object's
 * identity equality, so always dispatch their shared INSTANCE rather than a new object.
 */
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

    /**
     * Equality and hash follow only the flag, so any two instances with the same value are
     * interchangeable.
     */
    final class UpdateFavorite implements CouponDetailProcessAction {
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
            return isFavorite ? 1 : 0;
        }
    }
}
