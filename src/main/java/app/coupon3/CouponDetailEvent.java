/*
 * Defines the events a coupon detail flow emits: a failure, an idle state, a hold status change,
 * navigation to a detail screen, and count or item updates. Each event is a small holder of its
 * data. Most implement value equality and toString, while Idle and OpenCouponDetail keep Object's
 * identity equality, and Idle is shared through its single INSTANCE.
 */
package app.coupon3;

import kotlin.jvm.internal.Intrinsics;

import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.domain2.model.coupon.CouponDetail;
import com.torronor.majica.domain2.model.coupon.CouponDetailUpdateStatus;
import com.torronor.majica.navigator.args.CouponDetailArgs;

public interface CouponDetailEvent {

    /**
     * Wraps an AppError; equality compares the errors null-aware through Intrinsics.areEqual.
     */
    public static final class Failure implements CouponDetailEvent {
        public final AppError error;

        public Failure(AppError appError) {
            this.error = appError;
        }

        @Override
        public final boolean equals(Object other) {
            return other instanceof Failure && Intrinsics.areEqual(this.error, ((Failure) other).error);
        }

        @Override
        public final int hashCode() {
            return this.error.hashCode();
        }

        @Override
        public final String toString() {
            return "Failure(error=" + this.error + ")";
        }
    }

    public static final class Idle implements CouponDetailEvent {
        /**
         * The one shared instance; with no equals override, a comparison against INSTANCE only
         * matches this object, not a freshly constructed Idle.
         */
        public static final Idle INSTANCE = new Idle();
    }

    /**
     * Carries the status produced by a hold change; the constructor rejects null, so hashCode can
     * delegate directly.
     */
    public static final class HoldingEvent implements CouponDetailEvent {
        public final CouponDetailUpdateStatus couponDetailUpdateStatus;

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }

            if (!(other instanceof HoldingEvent)) {
                return false;
            }
            return Intrinsics.areEqual(this.couponDetailUpdateStatus, ((HoldingEvent) other).couponDetailUpdateStatus);
        }

        public HoldingEvent(CouponDetailUpdateStatus couponDetailUpdateStatus) {
            Intrinsics.checkNotNullParameter(couponDetailUpdateStatus, "couponDetailUpdateStatus");
            this.couponDetailUpdateStatus = couponDetailUpdateStatus;
        }

        @Override
        public final int hashCode() {
            return this.couponDetailUpdateStatus.hashCode();
        }

        @Override
        public final String toString() {
            return "HoldingEvent(couponDetailUpdateStatus=" + this.couponDetailUpdateStatus + ")";
        }
    }

    /**
     * Navigation request with its arguments; it keeps identity equality, so two requests with
     * equal args still compare unequal.
     */
    public static final class OpenCouponDetail implements CouponDetailEvent {
        public final CouponDetailArgs args;

        public OpenCouponDetail(CouponDetailArgs couponDetailArgs) {
            this.args = couponDetailArgs;
        }
    }

    /**
     * Count update for the detail screen. The constructor always sets couponCount to null, so
     * equality in practice depends on time, remnantSoon and countSoon; time is checked non-null at
     * construction.
     */
    public static final class UpdateCouponCountEvent implements CouponDetailEvent {
        public final Integer couponCount;
        public final String time;
        public final Integer remnantSoon;
        public final Integer countSoon;

        public UpdateCouponCountEvent(String time, Integer remnantSoon, Integer countSoon) {
            Intrinsics.checkNotNullParameter(time, "time");
            this.couponCount = null;

            this.time = time;
            this.remnantSoon = remnantSoon;
            this.countSoon = countSoon;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UpdateCouponCountEvent)) {
                return false;
            }
            UpdateCouponCountEvent updateCouponCountEvent = (UpdateCouponCountEvent) obj;
            return Intrinsics.areEqual(this.couponCount, updateCouponCountEvent.couponCount) && Intrinsics.areEqual(this.time, updateCouponCountEvent.time) && Intrinsics.areEqual(this.remnantSoon, updateCouponCountEvent.remnantSoon) && Intrinsics.areEqual(this.countSoon, updateCouponCountEvent.countSoon);
        }

        @Override
        public final int hashCode() {
            Integer i = this.couponCount;
            // With couponCount, remnantSoon and countSoon all null, the result is time.hashCode()
            // * 31 * 31, that is time.hashCode() * 961.
            int hash = ((i == null ? 0 : i.hashCode()) * 31 + this.time.hashCode()) * 31;
            Integer i2 = this.remnantSoon;
            int hash2 = (hash + (i2 == null ? 0 : i2.hashCode())) * 31;
            Integer i3 = this.countSoon;
            return hash2 + (i3 != null ? i3.hashCode() : 0);
        }

        @Override
        public final String toString() {
            Integer count = this.couponCount;
            String str = this.time;
            Integer remnant = this.remnantSoon;
            Integer soon = this.countSoon;

            StringBuilder sb = new StringBuilder();
            sb.append("UpdateCouponCountEvent(couponCount=");
            sb.append(count);
            sb.append(", time=");
            sb.append(str);
            sb.append(", remnantSoon=");
            sb.append(remnant);
            sb.append(", countSoon=");
            sb.append(soon);
            sb.append(")");

            return sb.toString();
        }
    }

    /**
     * Carries a refreshed CouponDetail for one item; equality compares it null-aware.
     */
    public static final class UpdateItemCouponEvent implements CouponDetailEvent {
        public final CouponDetail couponDetail;

        public UpdateItemCouponEvent(CouponDetail couponDetail) {
            this.couponDetail = couponDetail;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UpdateItemCouponEvent)) {
                return false;
            }
            return Intrinsics.areEqual(this.couponDetail, ((UpdateItemCouponEvent) obj).couponDetail);
        }

        @Override
        public final int hashCode() {
            return this.couponDetail.hashCode();
        }

        @Override
        public final String toString() {
            return "UpdateItemCouponEvent(couponDetail=" + this.couponDetail + ")";
        }
    }
}
