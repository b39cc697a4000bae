/*
 * Fetches, updates and cancels coupons through CouponDataSource. Each call builds a request body
 * from the coupon id and code and runs on the dispatcher provider's default dispatcher. A
 * successful Ok response is converted with CouponDetailMapper.toCouponDetailPopup and wrapped in
 * Success. An Err is returned as it is, so the mapper only ever sees successful responses, and no
 * state is kept between calls.
 */
package com.torronor.majica.data2.repository

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Err
import app.dispatch.DispatcherProvider
import app.mapper2.CouponDetailMapper
import app.domain.repository.CouponRepository
import com.torronor.majica.dataremote2.datasource.CouponDataSource
import com.torronor.majica.dataremote2.request.CancelCouponDetailRequestBody
import com.torronor.majica.dataremote2.request.GetCouponDetailRequestBody
import com.torronor.majica.dataremote2.request.UpdateCouponDetailRequestBody
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain2.model.coupon.CouponDetail
import com.torronor.majica.domain2.model.coupon.CouponDetailUpdateStatus
import result.Failure
import result.Result2
import result.Success
import kotlinx.coroutines.withContext

class CouponRepositoryImpl(
    private val dataSource: CouponDataSource,
    private val dispatchers: DispatcherProvider
) : CouponRepository {

    override suspend fun getCouponStatus(couponId: Int?, code: String?): Result2<CouponDetail, AppError> =
        withContext(dispatchers.default) {
            // Both couponId and code are nullable and are forwarded here without any check, so a
            // call with both null still reaches the data source.
            val params = GetCouponDetailRequestBody(couponId, code)
            when (val res = dataSource.getCoupon(params)) {
                is Ok -> Success(CouponDetailMapper.toCouponDetailPopup(res.value))
                is Err -> res
            }
        }

    override suspend fun updateCoupon(
        couponId: Int?,
        code: String?,
        option1: Int?,
        option2: Int?,
        force: Boolean?
    ): Result2<CouponDetailUpdateStatus, AppError.ApiException> =
        withContext(dispatchers.default) {
            // Only force == true takes the fixed-value branch, where option1 and option2 are
            // ignored; null and false both use the caller's options.
            val body = if (force == true) {
                // Change option to 2
                UpdateCouponDetailRequestBody(couponId, code, 2, 1, 0)
            } else {
                // The third field keeps its default value
                UpdateCouponDetailRequestBody(couponId, code, pickCoupon = option2, digitalCoupon = option1)
            }
            // In the non-forced body, option1 goes into digitalCoupon and option2 into pickCoupon,
            // so the parameter order does not match the field order as written in the call.
            when (val res = dataSource.updateCoupon(body)) {
                is Ok -> Success(CouponDetailMapper.toCouponDetailPopup(res.value))
                is Err -> res
            }
        }

    override suspend fun cancelCoupon(couponId: Int?, code: String?): Result2<CouponDetailUpdateStatus, AppError> =
        withContext(dispatchers.default) {
            // Like getCouponStatus, this passes the nullable id and code straight into the request
            // body and returns any Err without mapping it.
            val params = CancelCouponDetailRequestBody(couponId, code)
            when (val res = dataSource.cancelCoupon(params)) {
                is Ok -> Success(CouponDetailMapper.toCouponDetailPopup(res.value))
                is Err -> res
            }
        }
}
