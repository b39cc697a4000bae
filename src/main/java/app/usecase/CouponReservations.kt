package app.usecase

import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain2.model.coupon.CouponDetailUpdateStatus
import com.torronor.majica.navigator.args.CouponDetailArgs
import result.Result2

/**
 * Holds the coupon: contents/digitalcoupons/stateupdate with state 1 and the coupon's own pick
 * and digital flags (not forced, so the coupon is held, not used).
 */
suspend fun CouponReservationUseCase.hold(
    coupon: CouponDetailArgs.CouponInfoItemDataArgs,
): Result2<CouponDetailUpdateStatus, AppError> =
    couponRepository.updateCoupon(coupon.serialStoreId, coupon.couponId, coupon.digitalCoupon, coupon.pickCoupon, false)

/** Releases the coupon's reservation: contents/digitalcoupons/cancel with its reserved id. */
suspend fun CouponReservationUseCase.unHold(
    coupon: CouponDetailArgs.CouponInfoItemDataArgs,
): Result2<CouponDetailUpdateStatus, AppError> =
    couponRepository.cancelCoupon(coupon.serialStoreId, coupon.reservedId)
