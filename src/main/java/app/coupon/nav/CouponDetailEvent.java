/*
 * Models what the coupon detail screen reports, as small classes under one interface that a
 * consumer tells apart by type. Some events carry data: a favorite flag, arguments for moving to
 * the process screen, an AppError, a CouponDetail after a hold or release, or a raw result from
 * the hold and release calls. Data events compare by their field, except the two raw result
 * events, which keep identity equality. Idle carries nothing and is meant to be used through its
 * shared instance.
 */
package app.coupon.nav;

import app.util.TextHelpers;

import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.domain2.model.coupon.CouponDetail;
import com.torronor.majica.domain2.model.coupon.CouponDetailUpdateStatus;
import com.torronor.majica.navigator.args.CouponDetailArgs;

/**
 * Events of the coupon detail.
 */
public interface CouponDetailEvent {

    /**
     * Idle has no equals override, so a separately created Idle would not equal INSTANCE; use
     * INSTANCE.
     */
    final class Idle implements CouponDetailEvent {
        public static final Idle INSTANCE = new Idle();
    }

    final class GetFavorite implements CouponDetailEvent {
        public final boolean isFavorite;

        public GetFavorite(boolean isFavorite) {
            this.isFavorite = isFavorite;
        }

        @Override
        public boolean equals(Object other) {
            // instanceof rejects both null and other event types, so no identity shortcut is
            // needed before comparing the flag.
            if (!(other instanceof GetFavorite)) return false;
            GetFavorite otherArgs = (GetFavorite) other;
            if (this.isFavorite != otherArgs.isFavorite) return false;
            return true;
        }

        @Override
        public int hashCode() {
            boolean data = isFavorite;
            // Worked values: isFavorite true hashes to 1 and false to 0, so equal events always
            // share a hash.
            return (data ? 1 : 0);
        }

        @Override
        public String toString() {
            return "GetFavorite(isFavorite=" + isFavorite + ")";
        }
    }

    final class DetailToProcess implements CouponDetailEvent {
        /**
         * Passed on unchanged as the arguments of the step to the process screen.
         */
        public final CouponDetailArgs couponDetailArgs;

        public DetailToProcess(CouponDetailArgs couponDetailArgs) {
            this.couponDetailArgs = couponDetailArgs;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof DetailToProcess)) return false;
            DetailToProcess otherArgs = (DetailToProcess) other;
            // Two events whose args are both null compare equal, since Intrinsics.areEqual treats
            // two nulls as equal.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.couponDetailArgs, otherArgs.couponDetailArgs)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return couponDetailArgs.hashCode();
        }

        @Override
        public String toString() {
            return "DetailToProcess(couponDetailArgs=" + couponDetailArgs + ')';
        }
    }

    /**
     * Carries the AppError of a failed operation; two failures are equal when their errors are
     * equal.
     */
    final class Failure implements CouponDetailEvent {
        public final AppError error;

        public Failure(AppError error) {
            this.error = error;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof Failure)) return false;
            Failure otherArgs = (Failure) other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.error, otherArgs.error)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return error.hashCode();
        }

        @Override
        public String toString() {
            return ("Failure(error=" + error + ")");
        }
    }

    final class HoldSuccess implements CouponDetailEvent {
        /**
         * The coupon detail after a successful hold; equality and hashing delegate to
         * CouponDetail.
         */
        public final CouponDetail couponDetail;

        public HoldSuccess(CouponDetail couponDetail) {
            this.couponDetail = couponDetail;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof HoldSuccess)) return false;
            HoldSuccess otherArgs = (HoldSuccess) other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.couponDetail, otherArgs.couponDetail)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return couponDetail.hashCode();
        }

        @Override
        public String toString() {
            return "HoldSuccess(couponDetail=" + couponDetail + ')';
        }
    }

    final class UnHoldSuccess implements CouponDetailEvent {
        /**
         * The coupon detail after a successful release, compared the same way as in HoldSuccess.
         */
        public final CouponDetail couponDetail;

        public UnHoldSuccess(CouponDetail couponDetail) {
            this.couponDetail = couponDetail;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof UnHoldSuccess)) return false;
            UnHoldSuccess otherArgs = (UnHoldSuccess) other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.couponDetail, otherArgs.couponDetail)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return couponDetail.hashCode();
        }

        @Override
        public String toString() {
            return "UnHoldSuccess(couponDetail=" + couponDetail + ')';
        }
    }

    /** The answer of contents/digitalcoupons/stateupdate to a hold from the detail screen. */
    final class HoldCouponResult implements CouponDetailEvent {
        /**
         * The Result holds either a CouponDetailUpdateStatus on success or an AppError on failure.
         */
        public final com.github.michaelbull.result.Result<CouponDetailUpdateStatus, AppError> result;

        public HoldCouponResult(com.github.michaelbull.result.Result<CouponDetailUpdateStatus, AppError> result) {
            this.result = result;
        }

        /**
         * No equals or hashCode override, so two events with the same outcome are still distinct
         * objects.
         */
        @Override
        public String toString() {
            return "HoldCouponResult(result=" + result + ')';
        }
    }

    /** The answer of contents/digitalcoupons/cancel to a release from the detail screen. */
    final class UnHoldCouponResult implements CouponDetailEvent {
        public final com.github.michaelbull.result.Result<CouponDetailUpdateStatus, AppError> result;

        public UnHoldCouponResult(com.github.michaelbull.result.Result<CouponDetailUpdateStatus, AppError> result) {
            this.result = result;
        }

        /**
         * Only toString is overridden; equality is by identity, as in HoldCouponResult.
         */
        @Override
        public String toString() {
            return "UnHoldCouponResult(result=" + result + ')';
        }
    }
}
