package com.torronor.majica.features.home.tabcoupon.detailprocess

import com.torronor.majica.domain2.model.coupon.CouponDetail
import coupon.detail.CouponDetailProcessState
import kotlinx.coroutines.flow.update
import app.util2.AppUtils
import ui.Result2

/**
 * Processes the outcome of a coupon hold cancellation operation.
 *
 * ## State Handling
 *
 * - **Content**:
 * - Updates coupon detail arguments
 * - Sets the coupon detail flag
 * - Emits success effect with updated coupon data
 *
 * - **Error**:
 * - Hides loading indicator
 * - Emits failure effect
 *
 * - **Empty**:
 * - Shows loading indicator
 *
 * ## State Updates
 * ```
 * // Success case:
 * isLoading = false
 * isCouponDetail = true
 * couponDetailArgs = [converted coupon detail]
 *
 * // Failure case:
 * isLoading = false
 * ```
 *
 * @param result The [Result2] from the hold cancellation operation:
 *               - [Result2.Content]: Successful cancellation with updated coupon (`content`)
 *               - [Result2.Error]: Cancellation failed (`error`)
 *               - [Result2.Empty]: Operation in progress
 */
internal suspend fun CouponDetailProcessViewModel.onUnHoldResult(
    result: Result2<CouponDetail>,
) {
    when (result) {
        is Result2.Content -> {
            mutableStateFlow.update {
                it.copy(
                    isLoading = false,
                    isCouponDetail = true,
                    couponDetailArgs = AppUtils.toCouponDetailArgs(result.content)
                )
            }
            // State is updated before the effect is sent, so whoever handles UnHoldSuccess already
            // sees isLoading false and the new couponDetailArgs.
            eventChannel.send(CouponDetailProcessState.UnHoldSuccess(result.content))
        }

        is Result2.Error -> {
            // Only the loading flag changes on error; couponDetailArgs and isCouponDetail keep
            // their previous values.
            mutableStateFlow.update { it.copy(isLoading = false,) }
            eventChannel.send(CouponDetailProcessState.Failure(result.error))
        }

        Result2.Empty -> {
            // Loading is raised here and cleared again by the Content or Error that follows.
            mutableStateFlow.update { it.copy(isLoading = true) }
        }
    }
}
