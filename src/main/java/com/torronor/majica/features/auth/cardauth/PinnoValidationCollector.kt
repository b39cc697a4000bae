/*
 * Turns each upstream PIN string into a PinnoValidationResult holding that same PIN plus an error
 * code, or null when valid.
 */
package com.torronor.majica.features.auth.cardauth

import app.auth.cardauth.PinnoValidationResult
import kotlinx.coroutines.flow.FlowCollector

internal class PinnoValidationCollector(
    private val collector: FlowCollector<PinnoValidationResult>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Hard cast: a non-String value throws ClassCastException, so upstream must already emit
        // plain strings.
        val pinno = value as String
        val error = when {
            pinno.isEmpty() ->
                CardAuthUIState.CardAuthValidationError.EMPTY_PINNO

            // Checked after emptiness, so "" yields EMPTY_PINNO; "123" or "12345" yield
            // INVALID_LENGTH_PINNO, exactly four characters yield null.
            pinno.length != 4 ->
                CardAuthUIState.CardAuthValidationError.INVALID_LENGTH_PINNO

            else -> null
        }
        collector.emit(
            PinnoValidationResult(
                pinno,
                error
            )
        )
    }
}
