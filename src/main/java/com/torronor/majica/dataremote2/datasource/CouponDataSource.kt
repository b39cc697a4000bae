/*
 * Declares the coupon-detail calls: one read and two state changes. Each takes its own request
 * body type and returns a Result2.
 */
package com.torronor.majica.dataremote2.datasource

import com.torronor.majica.dataremote2.request.CancelCouponDetailRequestBody
import com.torronor.majica.dataremote2.request.GetCouponDetailRequestBody
import com.torronor.majica.dataremote2.request.UpdateCouponDetailRequestBody
import com.torronor.majica.dataremote2.response.coupon.CouponDetailResponse
import com.torronor.majica.dataremote2.response.coupon.CouponDetailUpdateStatusResponse
import com.torronor.majica.domain.model.AppError
import result.Result2

interface CouponDataSource {
    /**
     * Cancel and update share CouponDetailUpdateStatusResponse.
     */
    suspend fun cancelCoupon(body: CancelCouponDetailRequestBody): Result2<CouponDetailUpdateStatusResponse, AppError.ApiException>

    /**
     * The read returns CouponDetailResponse, and all three methods fail only with ApiException.
     */
    suspend fun getCoupon(body: GetCouponDetailRequestBody): Result2<CouponDetailResponse, AppError.ApiException>

    /**
     * The request body type is the only thing that tells this call apart from cancelCoupon at the
     * type level.
     */
    suspend fun updateCoupon(body: UpdateCouponDetailRequestBody): Result2<CouponDetailUpdateStatusResponse, AppError.ApiException>
}
