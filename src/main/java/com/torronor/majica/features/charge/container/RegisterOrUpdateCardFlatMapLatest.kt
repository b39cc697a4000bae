/*
 * For a RegisterOrUpdateCard action, builds a channel flow driven by RegisterCardProducer and
 * forwards every value it sends into the given collector.
 */
package com.torronor.majica.features.charge.container

import app.charge.AuthResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emitAll

class RegisterOrUpdateCardFlatMapLatest(private val viewModel: ChargeViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        action: AuthResult.RegisterOrUpdateCard
    ) {
        val flow = channelFlow<Any?> {
            RegisterCardProducer(viewModel)(this)
        }
        // emitAll suspends until the channel flow completes, so this call returns only after the
        // producer has finished.
        collector.emitAll(flow)
    }
}
