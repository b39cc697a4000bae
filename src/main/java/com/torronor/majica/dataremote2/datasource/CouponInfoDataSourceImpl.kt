/*
 * Implements CouponInfoDataSource by handing all eleven query arguments to
 * ApiService.getCouponInformation and reshaping the outcome: success passes through, and failure
 * is mapped to an AppError.
 */
package com.torronor.majica.dataremote2.datasource

import com.github.michaelbull.result.Err
import com.torronor.majica.dataremote2.response.coupon.CouponInfoResponse
import com.torronor.majica.dataremote2.service.ApiService
import com.torronor.majica.domain.model.AppError
import app.mapper2.MapperFunction
import result.Failure
import result.Result2
import com.github.michaelbull.result.Ok

class CouponInfoDataSourceImpl(
    private val apiService: ApiService,
    private val errorMapper: MapperFunction,
) : CouponInfoDataSource {

    override suspend fun getCouponInformation(
        id: Int?,
        keyword: String?,
        code: String?,
        type: String?,
        count: Int?,
        amount: Long?,
        latitude: Double?,
        longitude: Double?,
        sortKey: String?,
        sortOrder: String?,
        category: String?
    ): Result2<CouponInfoResponse, AppError> {
        // Arguments are passed by position, so adding or reordering one must follow ApiService's
        // parameter order. Neighbours of the same type, such as keyword, code and type (all
        // String?) or latitude and longitude (both Double?), would swap silently without a compile
        // error.
        return when (val result = apiService.getCouponInformation(id, keyword, code, type, count, amount, latitude, longitude, sortKey, sortOrder, category) ) {
            is Ok -> {
                result
            }

            is Err -> {
                // The raw API error never reaches callers; it is replaced by whatever errorMapper
                // returns.
                Failure(errorMapper.invoke(result.error))
            }
        }
    }
}
