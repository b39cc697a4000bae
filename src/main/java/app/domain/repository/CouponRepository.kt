/*
 * The three suspend calls identify a coupon by a nullable couponId and code. getCouponStatus
 * returns a CouponDetail, while updateCoupon and cancelCoupon return a CouponDetailUpdateStatus.
 */
package app.domain.repository

import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain2.model.coupon.CouponDetail
import com.torronor.majica.domain2.model.coupon.CouponDetailUpdateStatus
import result.Result2

/** A coupon's detail, and holding, using or releasing it. */
interface CouponRepository {
    suspend fun getCouponStatus(couponId: Int?, code: String?): Result2<CouponDetail, AppError>

    /**
     * Only this call narrows its failure to AppError.ApiException; its options and force flag are
     * all nullable.
     */
    suspend fun updateCoupon(couponId: Int?, code: String?, option1: Int?, option2: Int?, force: Boolean?): Result2<CouponDetailUpdateStatus, AppError.ApiException>

    suspend fun cancelCoupon(couponId: Int?, code: String?): Result2<CouponDetailUpdateStatus, AppError>
}
