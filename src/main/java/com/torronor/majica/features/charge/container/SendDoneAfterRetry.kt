/*
 * On retry, waits 500 ms, then sends Done on the view model's result channel; cancelling during
 * the wait skips the send.
 */
package com.torronor.majica.features.charge.container

import app.charge.AuthResult
import app.charge.ChargeResult
import kotlinx.coroutines.delay

internal class SendDoneAfterRetry (
    private val model: ChargeViewModel) {

    suspend operator fun invoke(retry: AuthResult.Retry) {
        delay(timeMillis = 500)
        model.resultChannel.send(ChargeResult.Done.INSTANCE)
    }
}
