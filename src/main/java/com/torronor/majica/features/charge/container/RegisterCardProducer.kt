/*
 * Runs one card-registration round trip inside a producer. It reads the card URI from the view
 * model's current charge info, emits a launch event, then waits for the matching launch result
 * from the action flow. A missing URI or a failed launch closes the producer, and a successful
 * launch keeps it open until the consumer cancels.
 */
package com.torronor.majica.features.charge.container

import app.charge.AuthResult
import app.charge.ChargeEvent
import app.charge.isSameUri
import logging.Logger
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.torronor.majica.features.charge.ChargeInfoResult
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first

internal class RegisterCardProducer(private val viewModel: ChargeViewModel) {

    suspend operator fun invoke(producer: ProducerScope<ChargeEvent>) {
        val cartUri = viewModel.chargeInfoResultFlow.value.cardUri
        if (cartUri == null) {
            Logger.tag(viewModel.logTag)
            Logger.log("cartUri is null")
            producer.close()
            return
        }
        // Start listening before the launch event is sent so the result is not missed.
        val deferredResult = producer.async(start = CoroutineStart.UNDISPATCHED) {
            viewModel.actionFlow
                .filterIsInstance<AuthResult.UriLaunchedResult>()
                .first { isSameUri(it.uri, cartUri) }
        }
        producer.send(ChargeEvent.LaunchUri(cartUri))
        when (val launchResult = deferredResult.await().result) {
            is Ok -> {
                // no op
            }

            is Err -> {
                producer.send(ChargeEvent.LaunchUriFailure(cartUri, launchResult.error))
                producer.close()
            }
        }
        producer.awaitClose()
    }
}
