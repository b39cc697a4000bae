package app.usecase;

import app.domain.repository.CouponRepository;
import com.torronor.majica.data2.repository.CouponRepositoryImpl;
import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.domain2.model.coupon.CouponDetail;

public final class CouponDetailUseCase {

    public final CouponRepository couponRepository;

    /**
     * Passes serialStoreId and then couponId, and either may be null.
     */
    public final Object execute(CouponDetailParams params, kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<CouponDetail, ? extends AppError>> continuation) {
        CouponRepository repository = this.couponRepository;
        Integer serialStoreId = params.serialStoreId;
        String couponId = params.couponId;
        // Throws ClassCastException unless the repository is a CouponRepositoryImpl.
        return ((CouponRepositoryImpl) repository).getCouponStatus(serialStoreId, couponId, continuation);
    }

    public CouponDetailUseCase(CouponRepository couponRepository) {
        this.couponRepository = couponRepository;
    }

    public static final class CouponDetailParams {

        public final Integer serialStoreId;

        public final String couponId;

        public CouponDetailParams(Integer num, String str) {
            this.serialStoreId = num;
            this.couponId = str;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CouponDetailParams)) {
                return false;
            }
            CouponDetailParams couponDetailParams = (CouponDetailParams) obj;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.serialStoreId, couponDetailParams.serialStoreId)) {
                return false;
            }
            return kotlin.jvm.internal.Intrinsics.areEqual(this.couponId, couponDetailParams.couponId);
        }

        @Override
        public final int hashCode() {
            Integer num = this.serialStoreId;
            // Example: a null serialStoreId and a couponId hashing to 5 give 0*31+5 = 5.
            int iHashCode = (num == null ? 0 : num.hashCode()) * 31;
            String str = this.couponId;
            return iHashCode + (str != null ? str.hashCode() : 0);
        }

        @Override
        public final String toString() {
            Integer num = this.serialStoreId;
            String str = this.couponId;
            StringBuilder sb = new StringBuilder("Params(serialStoreId=");
            sb.append(num);
            sb.append(", couponId=");
            sb.append(str);
            sb.append(")");
            return sb.toString();
        }
    }
}
