/*
 * Fetches a page of coupons owned by a member from a remote data source. A successful response is
 * mapped into CouponOwned, and errors pass through unchanged.
 */
package com.torronor.majica.data2.repository

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Err
import app.domain.repository.CouponOwnedRepository
import app.mapper2.CouponOwnedMapper
import result.Result2
import result.Success
import com.torronor.majica.dataremote2.datasource.CouponOwnedDataSource
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain2.model.coupon.owned.CouponOwned
import javax.inject.Inject

internal class CouponOwnedRepositoryImpl @Inject constructor(
    private val dataSource: CouponOwnedDataSource
) : CouponOwnedRepository {

    override suspend fun getCouponOwned(
        page: Int?,
        memberId: Int?
    ): Result2<CouponOwned, AppError> {

        // Both page and memberId may be null and are passed on as given. With no withContext, the
        // call runs on whichever dispatcher the caller uses.
        return when(val result =dataSource.getCouponOwned(page, memberId)){
            is Ok -> Success(CouponOwnedMapper.toCouponOwned(result.value))
            is Err -> result
        }
    }

}
