package app.usecase

import app.domain.repository.CouponRepository
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain2.model.coupon.CouponDetailUpdateStatus
import result.Result2

class CouponDetailUpdateUseCase(val couponRepository: CouponRepository) {

    /**
     * The params are passed to updateCoupon field by field.
     */
    suspend fun execute(params: CouponDetailUpdateParams): Result2<CouponDetailUpdateStatus, AppError> =
        couponRepository.updateCoupon(
            params.serialStoreId,
            params.couponId,
            params.digitalCoupon,
            params.pickCoupon,
            params.isProcess,
        )

    /**
     * Built with the four coupon values only, isProcess is TRUE. isProcess takes part in equality,
     * so params with the same four values but another isProcess are not equal. Null fields count
     * as 0 in the hash, and each step multiplies by 31.
     */
    data class CouponDetailUpdateParams(
        val serialStoreId: Int?,
        val couponId: String?,
        val digitalCoupon: Int?,
        val pickCoupon: Int?,
        val isProcess: Boolean? = true,
    ) {
        override fun toString(): String =
            "Params(serialStoreId=$serialStoreId, couponId=$couponId, digitalCoupon=$digitalCoupon, pickCoupon=$pickCoupon, isProcess=$isProcess)"
    }
}
