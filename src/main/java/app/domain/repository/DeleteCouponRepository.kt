/*
 * Deletes a coupon by coupon code, card number and offer detail id, each nullable. The result is a
 * CouponDetailUpdateStatus or an AppError.
 */
package app.domain.repository

import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain2.model.coupon.CouponDetailUpdateStatus
import result.Result2

/** Deleting a held coupon. */
interface DeleteCouponRepository {
    suspend fun deleteCoupon(couponCode: String?, cardNumber: Int?, offerDetailId: Int?): Result2<CouponDetailUpdateStatus, AppError>
}
