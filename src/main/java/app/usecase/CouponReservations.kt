package app.usecase

import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain2.model.coupon.CouponDetailUpdateStatus
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.map
import com.torronor.majica.navigator.args.CouponDetailArgs
import com.torronor.majica.navigator.args.DeepLinkArgs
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

/**
 * Holds the coupon of the detail screen; on success the coupon to read again (store and id), for
 * the screen to show its new state.
 */
suspend fun CouponReservationUseCase.holdCoupon(args: CouponDetailArgs): Result2<DeepLinkArgs, AppError> {
    val coupon = args.coupon ?: return Err(AppError.UnknownException(Throwable("No coupon to hold")))
    return hold(coupon).map { DeepLinkArgs(coupon.serialStoreId, coupon.couponId) }
}

/** Releases the coupon of the detail screen; on success the coupon to read again. */
suspend fun CouponReservationUseCase.unHoldCoupon(args: CouponDetailArgs): Result2<DeepLinkArgs, AppError> {
    val coupon = args.coupon ?: return Err(AppError.UnknownException(Throwable("No coupon to release")))
    return unHold(coupon).map { DeepLinkArgs(coupon.serialStoreId, coupon.couponId) }
}

/**
 * Uses the coupon at the register: stateupdate forced (state 2, pick 1, digital 0), which the
 * four-value params ask for (isProcess true). On success the coupon to read again.
 */
suspend fun CouponDetailUpdateUseCase.useCoupon(args: CouponDetailArgs): Result2<DeepLinkArgs, AppError> {
    val coupon = args.coupon ?: return Err(AppError.UnknownException(Throwable("No coupon to use")))
    val params = CouponDetailUpdateUseCase.CouponDetailUpdateParams(
        coupon.serialStoreId,
        coupon.couponId,
        coupon.digitalCoupon,
        coupon.pickCoupon,
    )
    return execute(params).map { DeepLinkArgs(coupon.serialStoreId, coupon.couponId) }
}
