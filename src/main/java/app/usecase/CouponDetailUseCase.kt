/*
 * Reads one coupon's detail by passing the params' store id and coupon id, in that order, to the
 * repository's getCouponStatus and returning its result or error unchanged.
 */
package app.usecase

import app.domain.repository.CouponRepository
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain2.model.coupon.CouponDetail
import result.Result2

class CouponDetailUseCase(val couponRepository: CouponRepository) {

    suspend fun getCouponDetail(params: CouponDetailParams): Result2<CouponDetail, AppError> =
        couponRepository.getCouponStatus(params.serialStoreId, params.couponId)

    /**
     * Example for the hash: a null serialStoreId and a couponId hashing to 5 give 0*31+5 = 5.
     */
    data class CouponDetailParams(
        val serialStoreId: Int?,
        val couponId: String?,
    ) {
        // toString uses the Params label rather than the class name and prints nulls as null.
        override fun toString(): String = "Params(serialStoreId=$serialStoreId, couponId=$couponId)"
    }
}
