/*
 * Defines events about a coupon's favorite state. Four events carry no data and each offers a
 * shared INSTANCE, telling hold and release requests apart from idle and placeholder states by
 * type. UpdateFavorite carries the new favorite flag and compares by it.
 */
package app.coupon.nav;


/**
 * Events about the favorite state of a coupon.
 */
public interface CouponFavoriteEvent {

    /**
     * No equals override, so a newly created Placeholder would not equal INSTANCE.
     */
    final class Placeholder implements CouponFavoriteEvent {
        public static final Placeholder INSTANCE = new Placeholder();
    }

    final class Idle implements CouponFavoriteEvent {
        public static final Idle INSTANCE = new Idle();
    }

    /** Hold the coupon on screen (identity marker; use INSTANCE). */
    final class HoldCoupon implements CouponFavoriteEvent {
        public static final HoldCoupon INSTANCE = new HoldCoupon();
    }

    /** Release the coupon on screen (identity marker; use INSTANCE). */
    final class UnHoldCoupon implements CouponFavoriteEvent {
        public static final UnHoldCoupon INSTANCE = new UnHoldCoupon();
    }

    final class UpdateFavorite implements CouponFavoriteEvent {
        public final boolean isFavorite;

        public UpdateFavorite(boolean isFavorite) {
            this.isFavorite = isFavorite;
        }

        @Override
        public boolean equals(Object other) {
            // A null or another event type fails the instanceof check, so equals returns false.
            if (!(other instanceof UpdateFavorite)) return false;
            UpdateFavorite otherArgs = (UpdateFavorite) other;
            if (this.isFavorite != otherArgs.isFavorite) return false;
            return true;
        }

        @Override
        public int hashCode() {
            boolean data = isFavorite;
            // Worked values: true hashes to 1 and false to 0, matching equals on the single flag.
            return (data ? 1 : 0);
        }

        @Override
        public String toString() {
            return "UpdateFavorite(isFavorite=" + isFavorite + ")";
        }
    }
}
