/*
 * Adapts the store's flow of OfflineHomeInfoLocal results into domain OfflineHomeInfo results,
 * emitting one value for each upstream value in the same order. Errors pass through unchanged, and
 * a stored null becomes Success(null). Empty image bytes and a non-positive expiry map to null
 * fields, and known stored ranks map one to one onto Majica1.Rank.
 */
package com.torronor.majica.data.repository

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Err
import com.torronor.majica.datalocal.model.OfflineHomeInfoLocal
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.Majica1
import com.torronor.majica.domain.model.OfflineHomeInfo
import java.time.Instant
import java.time.ZoneOffset
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import result.Result2
import result.Success

class OfflineHomeInfoFlowMap(
    private val upstream: Flow<Result2<OfflineHomeInfoLocal?, AppError.LocalStorageException>>
) : Flow<Result2<OfflineHomeInfo?, AppError.LocalStorageException>> {
    /**
     * Nothing runs until the flow is collected. Every collect starts its own collection of
     * upstream and emits from inside it, so a suspending collector also holds back upstream.
     */
    override suspend fun collect(collector: FlowCollector<Result2<OfflineHomeInfo?, AppError.LocalStorageException>>) {
        upstream.collect { result ->
            collector.emit(
                when (result) {
                    is Ok -> Success(result.value?.let { local ->
                        OfflineHomeInfo(
                            barcodeImage = local.barcodeImage.toByteArray().takeIf { it.isNotEmpty() },
                            cardnoImage = local.cardnoImage.toByteArray().takeIf { it.isNotEmpty() },
                            cacheExpire = local.cacheExpire.takeIf { it > 0 }
                                ?.let {
                                    // Reverses the write in HomeInfoSynchronizer: 1000 ms becomes
                                    // the UTC local date-time one second past the epoch.
                                    Instant.ofEpochMilli(it)
                                        .atOffset(ZoneOffset.UTC)
                                        .toLocalDateTime()
                                },
                            currentRank = when (val currentRank = local.currentRank) {
                                OfflineHomeInfoLocal.Rank.REGULAR -> Majica1.Rank.REGULAR
                                OfflineHomeInfoLocal.Rank.BRONZE -> Majica1.Rank.BRONZE
                                OfflineHomeInfoLocal.Rank.SILVER -> Majica1.Rank.SILVER
                                OfflineHomeInfoLocal.Rank.GOLD -> Majica1.Rank.GOLD
                                OfflineHomeInfoLocal.Rank.PLATINUM -> Majica1.Rank.PLATINUM
                                // error throws IllegalStateException, which escapes collect and
                                // ends the flow for the collector instead of emitting a value.
                                OfflineHomeInfoLocal.Rank.NONE,
                                OfflineHomeInfoLocal.Rank.UNRECOGNIZED ->
                                    error("Cannot map $currentRank to Majica1.Rank")
                            }
                        )
                    })

                    is Err -> result
                }
            )
        }
    }

}
