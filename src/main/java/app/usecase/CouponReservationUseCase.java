/*
 * Keeps a CouponRepository and defines CouponReservationParams, a value type of coupon ID, store
 * serial ID and reserved ID. None of the three fields is checked, so each may be null, and equals,
 * hashCode and toString all handle null.
 */
package app.usecase;

import app.domain.repository.CouponRepository;

public final class CouponReservationUseCase {

    public final CouponRepository couponRepository;

    public CouponReservationUseCase(CouponRepository couponRepository) {
        this.couponRepository = couponRepository;
    }

    public static final class CouponReservationParams {

        public final String couponId;

        public final Integer serialStoreId;

        public final String reservedId;

        /**
         * Arguments are stored as given, including null.
         */
        public CouponReservationParams(String str, Integer num, String str2) {
            this.couponId = str;
            this.serialStoreId = num;
            this.reservedId = str2;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CouponReservationParams)) {
                return false;
            }
            CouponReservationParams couponReservationParams = (CouponReservationParams) obj;
            // areEqual counts two nulls as equal, so params with the same fields missing still
            // match.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.couponId, couponReservationParams.couponId)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.serialStoreId, couponReservationParams.serialStoreId)) {
                return false;
            }
            return kotlin.jvm.internal.Intrinsics.areEqual(this.reservedId, couponReservationParams.reservedId);
        }

        @Override
        public final int hashCode() {
            String str = this.couponId;
            // Each null field adds 0 before the next multiply by 31. For example, all three null
            // gives 0, and only serialStoreId 5 gives (0+5)*31+0 = 155.
            int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
            Integer num = this.serialStoreId;
            int iHashCode2 = (iHashCode + (num == null ? 0 : num.hashCode())) * 31;
            String str2 = this.reservedId;
            return iHashCode2 + (str2 != null ? str2.hashCode() : 0);
        }

        @Override
        public final String toString() {
            String str = this.couponId;
            Integer num = this.serialStoreId;
            String str2 = this.reservedId;
            // A null field prints as the text null through StringBuilder.append.
            StringBuilder sb = new StringBuilder("Params(couponId=");
            sb.append(str);
            sb.append(", serialStoreId=");
            sb.append(num);
            sb.append(", reservedId=");
            sb.append(str2);
            sb.append(")");
            return sb.toString();
        }
    }
}
