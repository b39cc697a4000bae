package app.domain.repository;

import com.torronor.majica.data2.repository.CouponInfoRepositoryImpl;

public interface CouponInfoSource {

    final class CouponInfoDefaults {
        /**
         * Mask bits map to arguments as follows: 1 is locationId, 4 storeType, 8 priceType, 16
         * userId, 32 handlerService and 1024 chargeToken. Other arguments are not read from the
         * mask.
         */
        public static Object findCouponInfo(
                final CouponInfoSource source,
                final Integer locationId,
                final String location,
                final String storeType,
                final String priceType,
                final Integer userId,
                final Long handlerService,
                final Double couponId,
                final Double couponCode,
                final String couponDescription,
                final String isUserCouponFound,
                final String chargeToken,
                final kotlin.coroutines.Continuation continuation,
                final int bitMask,
                final Object marker) {
            // Arguments whose bit is set in the mask take their default of null.
            final Integer resolvedLocationId = (bitMask & 1) != 0 ? null : locationId;
            final String resolvedStoreType = (bitMask & 4) != 0 ? null : storeType;
            final String resolvedPriceType = (bitMask & 8) != 0 ? null : priceType;
            final Integer resolvedUserId = (bitMask & 16) != 0 ? null : userId;
            final Long resolvedHandlerService = (bitMask & 32) != 0 ? null : handlerService;
            final String resolvedChargeToken = (bitMask & 1024) != 0 ? null : chargeToken;

            // source must be a CouponInfoRepositoryImpl, or this cast throws ClassCastException.
            // The argument order here must match getCouponInformation exactly.
            return ((CouponInfoRepositoryImpl) source).getCouponInformation(resolvedLocationId, null, resolvedStoreType, resolvedPriceType, resolvedUserId, resolvedHandlerService, null, null, null, null, resolvedChargeToken, continuation);
        }
    }
}
