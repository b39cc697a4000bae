/*
 * Groups three coupon detail operations behind CouponDataSource: cancelling, fetching and updating
 * a coupon. Each method forwards its request body to the matching ApiService call and converts the
 * reply the same way. As a result, every error returned has passed through errorMapper and is
 * wrapped in Failure, while Ok replies pass through untouched.
 */
package com.torronor.majica.dataremote2.datasource

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.torronor.majica.dataremote2.request.CancelCouponDetailRequestBody
import com.torronor.majica.dataremote2.request.GetCouponDetailRequestBody
import com.torronor.majica.dataremote2.request.UpdateCouponDetailRequestBody
import com.torronor.majica.dataremote2.response.coupon.CouponDetailResponse
import com.torronor.majica.dataremote2.response.coupon.CouponDetailUpdateStatusResponse
import com.torronor.majica.dataremote2.service.ApiService
import com.torronor.majica.domain.model.AppError
import app.mapper2.MapperFunction
import result.Failure
import result.Result2
import result.Success

class CouponRemoteDataSourceImpl(
    private val apiService: ApiService,
    private val errorMapper: MapperFunction,
) : CouponDataSource {
    /**
     * Delegates to cancelCouponStatus. Cancel and update both yield
     * CouponDetailUpdateStatusResponse, so callers cannot tell from the type alone which operation
     * produced it.
     */
    override suspend fun cancelCoupon(body: CancelCouponDetailRequestBody): Result2<CouponDetailUpdateStatusResponse, AppError.ApiException> {
        return when (val res = apiService.cancelCouponStatus(body)) {
            is Ok -> res
            is Err -> Failure(errorMapper.invoke(res.error))
        }
    }

    /**
     * Delegates to getCouponDetail, which answers with the full CouponDetailResponse rather than a
     * status response.
     */
    override suspend fun getCoupon(body: GetCouponDetailRequestBody): Result2<CouponDetailResponse, AppError.ApiException> {
        return when (val res = apiService.getCouponDetail(body)) {
            is Ok -> res
            is Err -> Failure(errorMapper.invoke(res.error))
        }
    }

    /**
     * Delegates to updateCouponStatus; the interface name and the service name differ, so search
     * for both when tracing a call.
     */
    override suspend fun updateCoupon(body: UpdateCouponDetailRequestBody): Result2<CouponDetailUpdateStatusResponse, AppError.ApiException> {
        return when (val res = apiService.updateCouponStatus(body)) {
            is Ok -> res
            is Err -> Failure(errorMapper.invoke(res.error))
        }
    }
}
