/*
 * Reports outcomes of the coupon detail process: a loading marker, the favourite flag, the
 * CouponDetail returned after a hold or unhold, and an AppError on failure. Loading is an INSTANCE
 * singleton compared by identity. Each other state compares and hashes by its one field, and its
 * equals uses instanceof, which also rejects null.
 */
package coupon.detail;

import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.domain2.model.coupon.CouponDetail;

import java.util.Objects;

public interface CouponDetailProcessState {

    final class Loading implements CouponDetailProcessState {
        public static final CouponDetailProcessState.Loading INSTANCE = new CouponDetailProcessState.Loading();
    }

    final class GetFavorite implements CouponDetailProcessState {
        public final boolean isFavorite;

        @Override
        public final boolean equals(Object other) {
            // Two GetFavorite states are equal exactly when their flags match, and hashCode gives
            // 1 for true and 0 for false to agree.
            return other instanceof CouponDetailProcessState.GetFavorite
                    && isFavorite == ((CouponDetailProcessState.GetFavorite) other).isFavorite;
        }

        @Override
        public final String toString() {
            return "GetFavorite("
                    + "isFavorite=" + isFavorite
                    + ")";
        }

        public GetFavorite(boolean isFavorite) {
            this.isFavorite = isFavorite;
        }

        @Override
        public final int hashCode() {
            return isFavorite ? 1 : 0;
        }
    }

    final class HoldSuccess implements CouponDetailProcessState {
        public final CouponDetail couponDetail;

        @Override
        public final boolean equals(Object other) {
            // HoldSuccess never equals an UnHoldSuccess with the same detail, since each equals
            // checks its own class; Objects.equals lets two null details match.
            return other instanceof CouponDetailProcessState.HoldSuccess
                    && Objects.equals(couponDetail, ((CouponDetailProcessState.HoldSuccess) other).couponDetail);
        }

        public HoldSuccess(CouponDetail couponDetail) {
            this.couponDetail = couponDetail;
        }

        @Override
        public final int hashCode() {
            // Follows the CouponDetail's own hash, consistent with equals comparing the same
            // field.
            return couponDetail.hashCode();
        }

        @Override
        public final String toString() {
            return "HoldSuccess("
                    + "couponDetail=" + couponDetail
                    + ")";
        }
    }

    final class UnHoldSuccess implements CouponDetailProcessState {
        public final CouponDetail couponDetail;

        @Override
        public final boolean equals(Object other) {
            return other instanceof CouponDetailProcessState.UnHoldSuccess
                    && Objects.equals(couponDetail, ((CouponDetailProcessState.UnHoldSuccess) other).couponDetail);
        }

        public UnHoldSuccess(CouponDetail couponDetail) {
            this.couponDetail = couponDetail;
        }

        @Override
        public final int hashCode() {
            return couponDetail.hashCode();
        }

        @Override
        public final String toString() {
            return "UnHoldSuccess("
                    + "couponDetail=" + couponDetail
                    + ")";
        }
    }

    final class Failure implements CouponDetailProcessState {
        public final AppError error;

        @Override
        public final boolean equals(Object other) {
            // Failures are equal only as far as AppError's equals says; if AppError does not
            // override equals, only the same instance matches.
            return other instanceof CouponDetailProcessState.Failure
                    && Objects.equals(error, ((CouponDetailProcessState.Failure) other).error);
        }

        @Override
        public final String toString() {
            return "Failure("
                    + "error=" + error
                    + ")";
        }

        public Failure(AppError error) {
            this.error = error;
        }

        @Override
        public final int hashCode() {
            return error.hashCode();
        }
    }
}
