package app.usecase;

import app.async.Completion;
import kotlin.jvm.internal.Intrinsics;
import app.domain.repository.CouponRepository;
import app.internal.DefaultMarker;
import app.result.Result2;
import com.torronor.majica.data2.repository.CouponRepositoryImpl;
import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.domain2.model.coupon.CouponDetailUpdateStatus;

public final class CouponDetailUpdateUseCase {
    public final CouponRepository couponRepository;

    /**
     * The params are passed to updateCoupon field by field. The cast means couponRepository must
     * be a CouponRepositoryImpl, or a ClassCastException is thrown. The result reaches the caller
     * through completion.
     */
    public final Object execute(CouponDetailUpdateParams params, Completion<? super Result2<CouponDetailUpdateStatus, ? extends AppError>> completion) {
        return ((CouponRepositoryImpl) this.couponRepository).updateCoupon(params.serialStoreId, params.couponId, params.digitalCoupon, params.pickCoupon, params.isProcess, completion);
    }

    public CouponDetailUpdateUseCase(CouponRepository couponRepository) {
        this.couponRepository = couponRepository;
    }

    public static final class CouponDetailUpdateParams {
        public final Integer serialStoreId;
        public final String couponId;
        public final Integer digitalCoupon;
        public final Integer pickCoupon;
        public final Boolean isProcess;

        public CouponDetailUpdateParams(Integer serialStoreId, String couponId, Integer digitalCoupon, Integer pickCoupon, Boolean isProcess, int mask, DefaultMarker constructor) {
            // the passed isProcess is ignored; this form always marks the coupon as not processed
            this.serialStoreId = serialStoreId;
            this.couponId = couponId;
            this.digitalCoupon = digitalCoupon;
            this.pickCoupon = pickCoupon;
            this.isProcess = Boolean.FALSE;
        }

        @Override
        public final String toString() {
            StringBuilder builder = new StringBuilder("Params(serialStoreId=").append(serialStoreId).append(", couponId=").append(couponId).append(", digitalCoupon=");
            builder.append(digitalCoupon).append(", pickCoupon=").append(pickCoupon).append(", isProcess=");
            return builder.append(isProcess).append(")").toString();
        }

        /**
         * This four-argument form is the only one that sets isProcess to TRUE.
         */
        public CouponDetailUpdateParams(Integer serialStoreId, String couponId, Integer digitalCoupon, Integer pickCoupon) {
            this.serialStoreId = serialStoreId;
            this.couponId = couponId;
            this.digitalCoupon = digitalCoupon;
            this.pickCoupon = pickCoupon;
            this.isProcess = Boolean.TRUE;
        }

        /**
         * isProcess takes part in equality, so params built with the same four values through the
         * two constructors are not equal.
         */
        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof CouponDetailUpdateParams)) {
                return false;
            }
            CouponDetailUpdateParams other = (CouponDetailUpdateParams) o;
            if (!Intrinsics.areEqual(serialStoreId, other.serialStoreId)) {
                return false;
            }
            if (!Intrinsics.areEqual(couponId, other.couponId)) {
                return false;
            }
            if (!Intrinsics.areEqual(digitalCoupon, other.digitalCoupon)) {
                return false;
            }
            if (!Intrinsics.areEqual(pickCoupon, other.pickCoupon)) {
                return false;
            }
            if (!Intrinsics.areEqual(isProcess, other.isProcess)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Null fields count as 0, and each step multiplies by 31. With only isProcess = TRUE
            // set, the hash is Boolean.TRUE.hashCode(), which is 1231.
            int result = (serialStoreId == null ? 0 : serialStoreId.hashCode()) * 31;
            result = (result + (couponId == null ? 0 : couponId.hashCode())) * 31;
            result = (result + (digitalCoupon == null ? 0 : digitalCoupon.hashCode())) * 31;
            result = (result + (pickCoupon == null ? 0 : pickCoupon.hashCode())) * 31;
            return result + (isProcess != null ? isProcess.hashCode() : 0);
        }
    }
}
