/*
 * Declares fetching owned coupons; page and size may be null, and a failure can be any AppError.
 */
package com.torronor.majica.dataremote2.datasource

import com.torronor.majica.dataremote2.response.coupon.owned.CouponOwnedResponse
import com.torronor.majica.domain.model.AppError
import result.Result2

interface CouponOwnedDataSource {
    suspend fun getCouponOwned(page: Int?, size: Int?): Result2<CouponOwnedResponse, AppError>
}
