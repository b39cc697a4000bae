package com.torronor.majica.features.home.tabpayment

import com.torronor.majica.mbaas.DeviceTokenDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import com.github.michaelbull.result.Err
import result.Result2
import result.getOrNull
import com.github.michaelbull.result.Ok

class RegisterDeviceTokenFlowLambda(private val viewModel: TabPaymentViewModel) {
    operator fun invoke(result: Result2<Triple<String, String, String>, DeviceTokenDataSource.CannotGetDeviceTokenException>): Flow<Unit?> = suspend register@{
        // A failed fetch emits a single null and skips all alnovan work.
        val triple = result.getOrNull() ?: return@register null
        val hashId = triple.first
        val deviceToken = triple.third
        val repository = viewModel.alnovanRepository
        // Nothing is updated when device token, hash id and alnovan are all already stored.
        if (repository.isMemberRegistered() && repository.hasMemberId() && repository.isRankSaved()) return@register Unit
        // Hash id and alnovan are cleared only after updateAlnovan succeeds; on Failure they stay
        // stored and Unit is still emitted.
        when (repository.registerDeviceToken(deviceToken)) {
            is Ok<*> -> {
                if (!hashId.isBlank()) {
                    repository.clearMember()
                    repository.clearRank()
                }
                if (!deviceToken.isNullOrBlank()) {
                    repository.saveDeviceToken()
                }
            }
            is Err<*> -> Unit
        }
        Unit
    }.asFlow()
}
