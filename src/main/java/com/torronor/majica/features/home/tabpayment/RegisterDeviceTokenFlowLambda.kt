package com.torronor.majica.features.home.tabpayment

import com.torronor.majica.mbaas.DeviceTokenDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import com.github.michaelbull.result.Err
import result.Result2
import com.github.michaelbull.result.Ok

class RegisterDeviceTokenFlowLambda(private val viewModel: TabPaymentViewModel) {
    operator fun invoke(result: Result2<Triple<String, String, String>, DeviceTokenDataSource.CannotGetDeviceTokenException>): Flow<Unit?> = suspend<Unit?> {
        // A failed fetch emits a single null and skips all alnovan work.
        val triple = result.getOrNull() ?: return@suspend null
        val hashId = triple.first
        val deviceToken = triple.third
        val repository = viewModel.alnovanRepository
        // Nothing is updated when device token, hash id and alnovan are all already stored.
        if (repository.hasDeviceToken() && repository.hasHashId() && repository.hasAlnovan()) return@suspend Unit
        // Hash id and alnovan are cleared only after updateAlnovan succeeds; on Failure they stay
        // stored and Unit is still emitted.
        when (repository.updateAlnovan(deviceToken)) {
            is Ok -> {
                if (!hashId.isBlank()) {
                    repository.clearHashId()
                    repository.clearHashIdState()
                }
                if (!deviceToken.isNullOrBlank()) {
                    repository.clearAlnovan()
                }
            }
            is Err -> Unit
        }
        Unit
    }.asFlow()
}
