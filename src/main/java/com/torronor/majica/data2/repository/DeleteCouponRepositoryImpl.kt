/*
 * Deletes a coupon by sending its code, card number and offer detail id to CouponDeleteDataSource
 * on the default dispatcher. A successful response is mapped with the same CouponDetailMapper
 * function that the coupon repository uses.
 */
package com.torronor.majica.data2.repository

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Err
import app.dispatch.DispatcherProvider
import app.domain.repository.DeleteCouponRepository
import app.mapper2.CouponDetailMapper
import com.torronor.majica.dataremote2.datasource.CouponDeleteDataSource
import com.torronor.majica.dataremote2.request.DeleteCouponBody
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain2.model.coupon.CouponDetailUpdateStatus
import result.Result2
import result.Success
import kotlinx.coroutines.withContext

class DeleteCouponRepositoryImpl(
    private val dataSource: CouponDeleteDataSource,
    private val dispatchers: DispatcherProvider
) : DeleteCouponRepository {

    override suspend fun deleteCoupon(
        couponCode: String?,
        cardNumber: Int?,
        offerDetailId: Int?
    ): Result2<CouponDetailUpdateStatus, AppError> =
        withContext(dispatchers.default) {
            val body = DeleteCouponBody(couponCode, cardNumber, offerDetailId)
            // An Err is returned unchanged and the mapper is not called. The nullable inputs are
            // forwarded as given, so null values reach the data source.
            when (val res = dataSource.deleteCoupon(body)) {
                is Ok -> Success(CouponDetailMapper.toCouponDetailPopup(res.value))
                is Err -> res
            }
        }
}
