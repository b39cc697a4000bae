/*
 * Turns each upstream card-number string into a CardValidationResult holding that same number plus
 * an error code, or null when valid.
 */
package com.torronor.majica.features.auth.cardauth

import app.auth.cardauth.CardValidationResult
import kotlinx.coroutines.flow.FlowCollector

internal class CardNumberValidationCollector(
    private val collector: FlowCollector<CardValidationResult>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Hard cast: a non-String value throws ClassCastException, so upstream must already emit
        // plain strings.
        val cardNumber = value as String
        val error = when {
            cardNumber.isEmpty() ->
                CardAuthUIState.CardAuthValidationError.EMPTY_CARD_NUMBER

            // Checked after emptiness, so "" yields EMPTY_CARD_NUMBER; a 15-character number
            // yields INVALID_LENGTH, exactly 16 yields null.
            cardNumber.length != 16 ->
                CardAuthUIState.CardAuthValidationError.INVALID_LENGTH_CARD_NUMBER

            else -> null
        }
        collector.emit(
            CardValidationResult(
                cardNumber,
                error
            )
        )
    }
}
