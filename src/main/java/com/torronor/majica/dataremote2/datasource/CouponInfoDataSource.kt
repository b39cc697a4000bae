/*
 * Declares how coupon information is fetched from a remote source, with the outcome being either a
 * CouponInfoResponse or an AppError inside a Result2.
 */
package com.torronor.majica.dataremote2.datasource

import com.torronor.majica.dataremote2.response.coupon.CouponInfoResponse
import com.torronor.majica.domain.model.AppError
import result.Result2

interface CouponInfoDataSource {
    /**
     * Every filter defaults to null, so callers can pass by name only the arguments they need.
     */
    suspend fun getCouponInformation(
        id: Int? = null,
        keyword: String? = null,
        code: String? = null,
        type: String? = null,
        count: Int? = null,
        amount: Long? = null,
        latitude: Double? = null,
        longitude: Double? = null,
        sortKey: String? = null,
        sortOrder: String? = null,
        category: String? = null
    ): Result2<CouponInfoResponse, AppError>
}
