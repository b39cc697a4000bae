/*
 * Declares coupon deletion, which sends a DeleteCouponBody and gets a
 * CouponDetailUpdateStatusResponse or an ApiException.
 */
package com.torronor.majica.dataremote2.datasource

import com.torronor.majica.dataremote2.datasource.CouponDataSource
import com.torronor.majica.dataremote2.request.DeleteCouponBody
import com.torronor.majica.dataremote2.response.coupon.CouponDetailUpdateStatusResponse
import com.torronor.majica.domain.model.AppError
import result.Result2

interface CouponDeleteDataSource {
    suspend fun deleteCoupon(body: DeleteCouponBody): Result2<CouponDetailUpdateStatusResponse, AppError.ApiException>
}
