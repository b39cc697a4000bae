/*
 * Deletes a coupon remotely by forwarding a DeleteCouponBody to ApiService.deleteCoupon. It
 * implements CouponDeleteDataSource with the same pass-through-or-map error handling as the other
 * coupon data sources.
 */
package com.torronor.majica.dataremote2.datasource

import com.github.michaelbull.result.Err
import com.torronor.majica.dataremote2.request.DeleteCouponBody
import com.torronor.majica.dataremote2.response.coupon.CouponDetailUpdateStatusResponse
import com.torronor.majica.dataremote2.service.ApiService
import com.torronor.majica.domain.model.AppError
import app.mapper2.MapperFunction
import result.Failure
import result.Result2
import com.github.michaelbull.result.Ok

class DeleteCouponRemoteDataSourceImpl(
    private val apiService: ApiService,
    private val errorMapper: MapperFunction,
) : CouponDeleteDataSource {
    /**
     * The reply reuses CouponDetailUpdateStatusResponse, the type that cancel and update return.
     * An Err becomes a Failure holding errorMapper's result.
     */
    override suspend fun deleteCoupon(body: DeleteCouponBody): Result2<CouponDetailUpdateStatusResponse, AppError.ApiException> {
        return when (val res = apiService.deleteCoupon(body)) {
            is Ok -> res
            is Err -> Failure(errorMapper.invoke(res.error))
        }
    }
}
