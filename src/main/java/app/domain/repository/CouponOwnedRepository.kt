/*
 * Reads the held coupons for a page and member. Both arguments are nullable, and failures come
 * back as AppError.
 */
package app.domain.repository

import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain2.model.coupon.owned.CouponOwned
import result.Result2

/** The coupons the member holds. */
interface CouponOwnedRepository {
    suspend fun getCouponOwned(page: Int?, memberId: Int?): Result2<CouponOwned, AppError>
}
