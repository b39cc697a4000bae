/*
 * Cold flow that runs one coupon detail update through the remote data source and reports it as
 * Result2 values, carrying the list position along unchanged.
 */
package com.torronor.majica.features.home.tabcoupon.list.favorite

import app.usecase.CouponDetailUpdateUseCase.CouponDetailUpdateParams
import com.torronor.majica.domain2.model.coupon.CouponDetailUpdateStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import ui.Result2

internal class HoldCouponUpdateFlow(
    private val viewModel: FavoriteListViewModel,
    private val pair: Pair<CouponDetailUpdateParams, Int>,
) : Flow<Result2<Pair<CouponDetailUpdateStatus, Int>>> {

    override suspend fun collect(
        collector: FlowCollector<Result2<Pair<CouponDetailUpdateStatus, Int>>>
    ) {
        // Empty goes out before the remote call, so the reducer can show loading while the call
        // runs.
        collector.emit(Result2.Empty)
        // The result is mapped into Content with the status and position, or into Error with the
        // failure.
        val state = when (val c = viewModel.couponRemoteDataSource.execute(pair.first)) {
            is Ok -> Result2.Content(c.value to pair.second)
            is Err -> Result2.Error(c.error)
        }
        collector.emit(state)
    }
}
