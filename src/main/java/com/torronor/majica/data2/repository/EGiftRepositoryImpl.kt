/*
 * Confirms and integrates e-gifts by id through EGiftDataSource, running each call on the default
 * dispatcher. Both methods follow the same shape: an Ok response is converted by the matching
 * EGiftMapper function and wrapped in Success, and an Err is passed back unchanged.
 */
package com.torronor.majica.data2.repository

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Err
import app.dispatch.DispatcherProvider
import app.domain.repository.CardInfoRepository
import app.mapper2.EGiftMapper
import com.torronor.majica.dataremote2.datasource.EGiftDataSource
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain2.model.gift.EGift
import com.torronor.majica.domain2.model.gift.EGiftIntegration
import result.Failure
import result.Result2
import result.Success
import kotlinx.coroutines.withContext

class EGiftRepositoryImpl(
    private val dataSource: EGiftDataSource,
    private val dispatchers: DispatcherProvider
) : CardInfoRepository {

    override suspend fun getEGiftConfirm(eGiftId: String): Result2<EGift, AppError> =
        withContext(dispatchers.default) {
            when (val res = dataSource.getEGiftConfirm(eGiftId)) {
                is Ok -> Success(EGiftMapper.toEGift(res.value))
                is Err -> res
            }
        }

    /**
     * This is an independent call: nothing in this class requires getEGiftConfirm to have run
     * first for the same id.
     */
    override suspend fun integrateEGift(eGiftId: String): Result2<EGiftIntegration, AppError> =
        withContext(dispatchers.default) {
            when (val res = dataSource.integrateEGift(eGiftId)) {
                is Ok -> Success(EGiftMapper.toEGiftIntegration(res.value))
                is Err -> res
            }
        }
}
