package app.usecase;

import app.domain.repository.DeleteCouponRepository;
import com.torronor.majica.data2.repository.DeleteCouponRepositoryImpl;
import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.domain2.model.coupon.CouponDetailUpdateStatus;

public final class DeleteCouponUseCase {

    public final DeleteCouponRepository deleteCouponRepository;

    /**
     * Only reversedId, serialStoreId and type reach the repository; couponId is never passed on.
     */
    public final Object execute(DeleteCouponParams params, kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<CouponDetailUpdateStatus, ? extends AppError>> continuation) {
        DeleteCouponRepository repository = this.deleteCouponRepository;
        String reversedId = params.reversedId;
        Integer serialStoreId = params.serialStoreId;
        Integer type = params.type;
        // The repository must be a DeleteCouponRepositoryImpl, or this cast throws
        // ClassCastException.
        return ((DeleteCouponRepositoryImpl) repository).deleteCoupon(reversedId, serialStoreId, type, continuation);
    }

    public DeleteCouponUseCase(DeleteCouponRepository deleteCouponRepository) {
        this.deleteCouponRepository = deleteCouponRepository;
    }

    public static final class DeleteCouponParams {

        public final String reversedId;

        public final Integer serialStoreId;

        public final String couponId;

        public final Integer type;

        /**
         * Leaves couponId null. A literal null third argument matches both constructors and needs
         * a cast to compile.
         */
        public DeleteCouponParams(String str, Integer num, Integer num2) {
            this.reversedId = str;
            this.serialStoreId = num;
            this.couponId = null;
            this.type = num2;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DeleteCouponParams)) {
                return false;
            }
            DeleteCouponParams deleteCouponParams = (DeleteCouponParams) obj;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.reversedId, deleteCouponParams.reversedId)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.serialStoreId, deleteCouponParams.serialStoreId)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.couponId, deleteCouponParams.couponId)) {
                return false;
            }
            return kotlin.jvm.internal.Intrinsics.areEqual(this.type, deleteCouponParams.type);
        }

        @Override
        public final int hashCode() {
            String str = this.reversedId;
            int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
            Integer num = this.serialStoreId;
            int iHashCode2 = (iHashCode + (num == null ? 0 : num.hashCode())) * 31;
            String str2 = this.couponId;
            // couponId is part of the hash and of equality, even though execute does not send it.
            int iHashCode3 = (iHashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
            Integer num2 = this.type;
            return iHashCode3 + (num2 != null ? num2.hashCode() : 0);
        }

        @Override
        public final String toString() {
            String str = this.reversedId;
            Integer num = this.serialStoreId;
            String str2 = this.couponId;
            Integer num2 = this.type;
            StringBuilder sb = new StringBuilder("Params(reversedId=");
            sb.append(str);
            sb.append(", serialStoreId=");
            sb.append(num);
            sb.append(", couponId=");
            sb.append(str2);
            sb.append(", type=");
            sb.append(num2);
            sb.append(")");
            return sb.toString();
        }

        /**
         * Fixes type at 0 and keeps couponId, which then affects only equals, hashCode and
         * toString.
         */
        public DeleteCouponParams(String str, Integer num, String str2) {
            Integer num2 = 0;
            this.reversedId = str;
            this.serialStoreId = num;
            this.couponId = str2;
            this.type = num2;
        }
    }
}
