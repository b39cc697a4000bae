/*
 * Fetches owned coupons by passing the optional page and size to ApiService.getCouponOwned. An Ok
 * reply is returned as is, and an Err is mapped through errorMapper into a Failure.
 */
package com.torronor.majica.dataremote2.datasource

import com.github.michaelbull.result.Err
import com.torronor.majica.dataremote2.response.coupon.owned.CouponOwnedResponse
import com.torronor.majica.dataremote2.service.ApiService
import com.torronor.majica.domain.model.AppError
import app.mapper2.MapperFunction
import result.Failure
import result.Result2
import com.github.michaelbull.result.Ok

class CouponOwnedDataSourceImpl(
    private val apiService: ApiService,
    private val errorMapper: MapperFunction,
) : CouponOwnedDataSource {

    override suspend fun getCouponOwned(
        page: Int?,
        size: Int?
    ): Result2<CouponOwnedResponse, AppError> {
        // page and size stay nullable and are forwarded as null when absent; what null means is
        // decided by the service, not here.
        return when (val result = apiService.getCouponOwned(page, size)) {
            is Ok -> {
                result
            }

            is Err -> {
                Failure(errorMapper.invoke(result.error))
            }
        }
    }
}
