/*
 * Defines event objects that share the CouponListEvent interface, which declares no methods and so
 * serves only as a common type. Each event is a small holder whose public final fields are filled
 * by its constructor. Some constructors reject null through checkNotNullParameter, while
 * FailureEvent and UpdateItemCouponEvent accept any value. Every class except
 * CouponDetailLoadedEvent compares by value using the null-safe
 * kotlin.jvm.internal.Intrinsics.areEqual, and its hashCode uses the same fields.
 */
package app.scroll;

import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.domain2.model.coupon.CouponDetail;
import com.torronor.majica.domain2.model.coupon.CouponDetailUpdateStatus;

public interface CouponListEvent {
    /**
     * This class does not override equals or hashCode, so two events holding equal CouponDetail
     * values are still different unless they are the same instance.
     */
    public static final class CouponDetailLoadedEvent implements CouponListEvent {
        public final CouponDetail couponDetail;

        public CouponDetailLoadedEvent(CouponDetail couponDetail2) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(couponDetail2, "couponDetail");
            this.couponDetail = couponDetail2;
        }
    }

    public static final class FailureEvent implements CouponListEvent {
        public final AppError error;

        /**
         * There is no identity shortcut here; instanceof already rejects null, and then error is
         * compared with a null-safe check, so two events with a null error are equal.
         */
        public final boolean equals(Object obj) {
            AppError appError = this.error;
            return obj instanceof FailureEvent && kotlin.jvm.internal.Intrinsics.areEqual(appError, ((FailureEvent) obj).error);
        }

        public final String toString() {
            return "Failure(error=" + this.error + ")";
        }

        public FailureEvent(AppError appError) {
            this.error = appError;
        }

        /**
         * error must not be null, because error.hashCode is called directly while the constructor
         * accepts null.
         */
        public final int hashCode() {
            return this.error.hashCode();
        }
    }

    /**
     * Wraps a non-null CouponDetailUpdateStatus, and CouponMapper.toCouponDetail can turn that
     * status into a CouponDetail.
     */
    public static final class HoldingEvent implements CouponListEvent {
        public final CouponDetailUpdateStatus couponDetailUpdateStatus;

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof HoldingEvent)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.couponDetailUpdateStatus, ((HoldingEvent) obj).couponDetailUpdateStatus)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            return this.couponDetailUpdateStatus.hashCode();
        }

        public final String toString() {
            return "HoldingEvent(couponDetailUpdateStatus=" + this.couponDetailUpdateStatus + ")";
        }

        public HoldingEvent(CouponDetailUpdateStatus couponDetailUpdateStatus2) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(couponDetailUpdateStatus2, "couponDetailUpdateStatus");
            this.couponDetailUpdateStatus = couponDetailUpdateStatus2;
        }
    }

    /**
     * Counts may each be null. time is passed through kotlin.jvm.internal.Intrinsics.checkNotNullParameter, and the hash starts from it.
     */
    public static final class UpdateCouponCountEvent implements CouponListEvent {
        public final Integer couponCount;
        public final String time;
        public final Integer remnantSoon;
        public final Integer countSoon;

        /**
         * Each null count contributes 0. With couponCount 1, a time hashing to t, remnantSoon null
         * and countSoon 2, the result is ((31 + t)*31 + 0)*31 + 2.
         */
        public final int hashCode() {
            Integer count = this.couponCount;
            int hashCode = (count == null ? 0 : count.hashCode()) * 31;
            int timeHash = (hashCode + this.time.hashCode()) * 31;
            Integer remnant = this.remnantSoon;
            int remnantHash = (timeHash + (remnant == null ? 0 : remnant.hashCode())) * 31;
            Integer soon = this.countSoon;
            return remnantHash + (soon != null ? soon.hashCode() : 0);
        }

        public final String toString() {
            return new StringBuilder("UpdateCouponCountEvent(couponCount=").append(this.couponCount).append(", time=").append(this.time).append(", remnantSoon=")
                    .append(this.remnantSoon).append(", countSoon=").append(this.countSoon).append(")").toString();
        }

        public UpdateCouponCountEvent(Integer couponCount, String time, Integer remnantSoon, Integer countSoon) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(time, "time");
            this.couponCount = couponCount;
            this.time = time;
            this.remnantSoon = remnantSoon;
            this.countSoon = countSoon;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UpdateCouponCountEvent)) {
                return false;
            }
            UpdateCouponCountEvent event = (UpdateCouponCountEvent) obj;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.couponCount, event.couponCount)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.time, event.time)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.remnantSoon, event.remnantSoon)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.countSoon, event.countSoon)) {
                return false;
            }
            return true;
        }
    }

    /**
     * The constructor accepts null, and equals treats two null details as equal.
     */
    public static final class UpdateItemCouponEvent implements CouponListEvent {
        public final CouponDetail couponDetail;

        public final boolean equals(Object obj) {
            CouponDetail detail = this.couponDetail;
            return obj instanceof UpdateItemCouponEvent && kotlin.jvm.internal.Intrinsics.areEqual(detail, ((UpdateItemCouponEvent) obj).couponDetail);
        }

        public UpdateItemCouponEvent(CouponDetail couponDetail2) {
            this.couponDetail = couponDetail2;
        }

        /**
         * couponDetail must not be null, because its hashCode is called directly.
         */
        public final int hashCode() {
            return this.couponDetail.hashCode();
        }

        public final String toString() {
            return "UpdateItemCouponEvent(couponDetail=" + this.couponDetail + ")";
        }
    }
}
