package com.torronor.majica.features.home.tabcoupon.detailprocess

import app.usecase.CouponReservationUseCase
import com.torronor.majica.domain2.model.coupon.CouponDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import ui.Result2

/**
 * Unholds a coupon and retrieves updated coupon details.
 *
 * Performs two-step operation:
 * 1. Cancels the coupon hold through the reservation use case's repository
 * 2. Fetches current coupon details through the coupon detail use case's repository
 *
 * ## Flow Behavior
 *
 * - Emits [Result2.Empty] first to show loading state
 * - On successful cancellation:
 *   - Retrieves updated coupon details
 *   - Emits [Result2.Content] with refreshed coupon data
 * - On cancellation failure:
 *   - Skips detail fetch
 *   - Emits [Result2.Error] with failure details
 *
 * @param params Parameters containing IDs required for both operations:
 *               - `serialStoreId`: Store identifier for cancellation and detail refresh
 *               - `reservedId`: Reservation ID to cancel
 *               - `couponId`: Coupon ID for detail refresh
 *
 * @return Flow emitting:
 *    - [Result2.Empty] during busy state
 *    - [Result2.Content] with updated [CouponDetail] after successful cancellation
 *    - [Result2.Error] if either operation fails
 */
fun CouponDetailProcessViewModel.unHoldCoupon(
    params: CouponReservationUseCase.CouponReservationParams
): Flow<Result2<CouponDetail>> {
    // The flow is cold, so nothing is cancelled until it is collected, and each new collector runs
    // the cancellation again.
    return flow {
        // Empty goes out before any repository call, so the collector can show loading before the
        // network work starts.
        emit(Result2.Empty)
        // A failed cancellation is passed through as the result, which skips the detail fetch and
        // carries the cancel error to Result2.Error.
        val cancelResult = reservationUseCase.couponRepository.cancelCoupon(
            params.serialStoreId,
            params.reservedId
        )
        // The detail is only fetched when the cancellation succeeded
        val result = when (cancelResult) {
            is Ok -> couponDetailUseCase.couponRepository.getCouponStatus(
                params.serialStoreId,
                params.couponId
            )
            is Err -> cancelResult
        }
        // Exactly one Content or Error always follows the single Empty.
        emit(
            when (result) {
                is Ok -> Result2.Content(result.value)
                is Err -> Result2.Error(result.error)
            }
        )
    }
}
