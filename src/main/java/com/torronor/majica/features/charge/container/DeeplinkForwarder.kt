/*
 * Sends each emitted value to the ChargeResult channel; values must be ChargeResult, since the
 * cast throws otherwise.
 */
package com.torronor.majica.features.charge.container

import app.charge.ChargeResult
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

internal class DeeplinkForwarder(
    private val sendChannel: SendChannel<ChargeResult>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        sendChannel.send(value as ChargeResult)
    }
}
