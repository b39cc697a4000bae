/*
 * Looks up coupon details by passing optional coupon, location and contact fields to a remote data
 * source. A successful response is mapped into a CouponInfo, and errors pass through as they are.
 */
package com.torronor.majica.data2.repository

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Err
import app.domain.repository.CouponInfoSource
import app.mapper2.CouponMapperKt
import result.Result2
import result.Success
import com.torronor.majica.dataremote2.datasource.CouponInfoDataSource
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain2.model.coupon.CouponInfo
import javax.inject.Inject

internal class CouponInfoRepositoryImpl @Inject constructor(
    private val dataSource: CouponInfoDataSource

) : CouponInfoSource {
    override suspend fun findCouponInfo(
        couponId: Int?,
        couponTitle: String?,
        couponDescription: String?,
        couponImageUrl: String?,
        totalCount: Int?,
        endTimestamp: Long?,
        latitude: Double?,
        longitude: Double?,
        restaurantAddress: String?,
        phoneNumber: String?,
        role: String?
    ): Result2<CouponInfo, AppError> {

        // All eleven arguments are passed on in the same order and may each be null, and no
        // defaults or checks are applied here. Unlike the other repositories here, this call has
        // no withContext, so it runs on the caller's dispatcher.
        return when(val result = dataSource.getCouponInformation(
           couponId,couponTitle,couponDescription,couponImageUrl,totalCount,endTimestamp,latitude,longitude,restaurantAddress,phoneNumber,role
        )){
            is Ok -> Success(CouponMapperKt.toCouponInfo(result.value))
            is Err -> result
        }
    }
}
