/*
 * Deletes a coupon through the repository by passing the params' reversedId, serialStoreId and
 * type, in that order, to deleteCoupon and returning its result unchanged.
 */
package app.usecase

import app.domain.repository.DeleteCouponRepository
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain2.model.coupon.CouponDetailUpdateStatus
import result.Result2

class DeleteCouponUseCase(val deleteCouponRepository: DeleteCouponRepository) {

    /**
     * couponId is not passed to the repository, so it affects only equality, hashing and toString.
     */
    suspend fun execute(params: DeleteCouponParams): Result2<CouponDetailUpdateStatus, AppError> =
        deleteCouponRepository.deleteCoupon(params.reversedId, params.serialStoreId, params.type)

    data class DeleteCouponParams(
        val reversedId: String?,
        val serialStoreId: Int?,
        val couponId: String?,
        val type: Int?,
    ) {
        /**
         * Leaves couponId null.
         */
        constructor(reversedId: String?, serialStoreId: Int?, type: Int?) : this(reversedId, serialStoreId, null, type)

        // Keeps couponId and fixes type at 0, so ("r", 3, "c") gives Params with couponId "c" and
        // type 0.
        constructor(reversedId: String?, serialStoreId: Int?, couponId: String?) : this(reversedId, serialStoreId, couponId, 0)

        override fun toString(): String =
            "Params(reversedId=$reversedId, serialStoreId=$serialStoreId, couponId=$couponId, type=$type)"
    }
}
